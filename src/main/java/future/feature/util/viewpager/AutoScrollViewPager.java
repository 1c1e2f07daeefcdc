/*
 * Runs scrollOnce through a main-looper Handler: startAutoScroll sets the flag and posts it after
 * interval milliseconds, and each step that moves a page posts the next one. stopAutoScroll and
 * detaching from the window remove the pending step. dispatchTouchEvent pauses on a finger down
 * only if scrolling was running, and resumes on up or cancel only if that touch had paused it.
 */
package future.feature.util.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves to the next page every interval while auto scroll is on. With cycle on,
 * the last page is followed by the first; otherwise scrolling stops at the last page. A touch
 * pauses the scrolling until the finger lifts, unless stopScrollWhenTouch is off.
 */
public class AutoScrollViewPager extends ViewPager {

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable scrollTask = this::scrollOnce;
  /**
   * Delay in milliseconds between page moves; a new value applies from the next post.
   */
  private long interval = 1500;
  private boolean cycle = true;
  private boolean stopScrollWhenTouch = true;
  private boolean autoScroll;
  private boolean stoppedByTouch;

  public AutoScrollViewPager(Context context) {
    super(context);
  }

  public AutoScrollViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void startAutoScroll() {
    autoScroll = true;
    schedule();
  }

  public void stopAutoScroll() {
    autoScroll = false;
    handler.removeCallbacks(scrollTask);
  }

  public void setInterval(long interval) {
    this.interval = interval;
  }

  public void setCycle(boolean cycle) {
    this.cycle = cycle;
  }

  public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
    this.stopScrollWhenTouch = stopScrollWhenTouch;
  }

  private void schedule() {
    // Removing first keeps at most one pending step, so repeated starts do not speed up the
    // scrolling.
    handler.removeCallbacks(scrollTask);
    handler.postDelayed(scrollTask, interval);
  }

  private void scrollOnce() {
    PagerAdapter adapter = getAdapter();
    int count = adapter == null ? 0 : adapter.getCount();
    // With zero or one page there is nothing to scroll; returning without scheduling ends the
    // chain until startAutoScroll is called again.
    if (!autoScroll || count <= 1) {
      return;
    }
    int next = getCurrentItem() + 1;
    if (next < count) {
      setCurrentItem(next, true);
    } else if (cycle) {
      // Jumps back without animation rather than sweeping through every page, e.g. with 5 pages,
      // page 4 gives next 5, which equals count, so it goes straight to page 0.
      setCurrentItem(0, false);
    } else {
      // Without cycle the chain ends at the last page and nothing is rescheduled.
      return;
    }
    schedule();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (stopScrollWhenTouch) {
      int action = ev.getActionMasked();
      // Checking autoScroll means a touch never starts scrolling that was off.
      if (action == MotionEvent.ACTION_DOWN && autoScroll) {
        stoppedByTouch = true;
        stopAutoScroll();
      } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
        stoppedByTouch = false;
        startAutoScroll();
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  protected void onDetachedFromWindow() {
    // Leaves autoScroll set, so after reattaching a new startAutoScroll call is needed to scroll
    // again.
    handler.removeCallbacks(scrollTask);
    super.onDetachedFromWindow();
  }
}
