/*
 * Makes a ViewPager wrap around: releasing a drag on the first page smooth-scrolls to the last
 * page, and releasing on the last page scrolls back to the first. onPageSelected stores the
 * selected page index, and onPageScrollStateChanged compares each new scroll state with the
 * previous one before choosing a jump.
 */
package future.feature.util.viewpager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LoopPageChangeListener implements ViewPager.OnPageChangeListener {
  private final ViewPager viewPager;
  /**
   * Holds the index of the most recently selected page, not a scroll state.
   */
  private int scrollState;
  /**
   * Holds the previous scroll state (0 idle, 1 dragging, 2 settling), not a page index.
   */
  private int currentPosition;

  public LoopPageChangeListener(ViewPager viewPager) {
    this.viewPager = viewPager;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageScrollStateChanged(int i) {
    handlePageSelected(i);
    // Stored only after the check, so handlePageSelected still sees the previous state.
    currentPosition = i;
  }

  @Override
  public void onPageSelected(int state) {
    scrollState = state;
  }

  // Going idle right after a drag wraps the pager around at the first or last page.
  private void handlePageSelected(int position) {
    if (position == 0 && currentPosition == 1) {
      wrapIfNeeded();
    }
  }

  private void wrapIfNeeded() {
    if (!isSettling()) {
      jumpToEdge();
    }
  }

  private boolean isSettling() {
    return currentPosition == 2;
  }

  private void jumpToEdge() {
    PagerAdapter adapter = viewPager.getAdapter();
    final int lastIndex = adapter.getCount() - 1;
    if (scrollState == 0) {
      // With 5 pages, releasing on page 0 animates to page 4; with one page, lastIndex is 0 and
      // this branch reselects page 0.
      viewPager.setCurrentItem(lastIndex,true);
    } else if (scrollState == lastIndex) {
      viewPager.setCurrentItem(0,true);
    }
  }
}
