/*
 * Checks Tooltip built with a left anchor, a TextView as content, the container and outside(true).
 * It checks where the content is placed and that a touch outside removes it. The second test also
 * checks that the tap still reaches a clickable view beside the tooltip. Both tests lay out a 400
 * x 400 FrameLayout and then place the anchor by hand at x 300 to 350 and y 100 to 150 before
 * showing the tooltip.
 */
package future.commons.tooltip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TooltipTest {

  @Test
  public void showsLeftOfTheAnchorAndGoesOnATouchOutside() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FrameLayout container = new FrameLayout(activity);
    View anchor = new View(activity);
    container.addView(anchor, new FrameLayout.LayoutParams(50, 50));
    activity.setContentView(container);
    layOut(container);
    // Runs after layOut, because laying out the container would put the anchor back at its default
    // top-left place.
    anchor.layout(300, 100, 350, 150);
    TextView content = showLeftOf(anchor, container);

    // The content is added straight into the given container.
    assertSame(container, content.getParent());
    // The content's right edge, translationX plus measured width, must meet the anchor's left edge
    // at 300, within half a pixel.
    assertEquals(300f, content.getTranslationX() + content.getMeasuredWidth(), 0.5f);

    long now = SystemClock.uptimeMillis();
    // A down event at (5, 390), well away from the anchor, is enough to remove the content.
    container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 390, 0));
    assertNull(content.getParent());
  }

  @Test
  public void goesOnATapOnAClickableViewBesideItAndThatViewStillGetsTheTap() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FrameLayout container = new FrameLayout(activity);
    View anchor = new View(activity);
    container.addView(anchor, new FrameLayout.LayoutParams(50, 50));
    TextView apply = new TextView(activity);
    apply.setText("Apply");
    boolean[] applied = {false};
    apply.setOnClickListener(v -> applied[0] = true);
    container.addView(apply, new FrameLayout.LayoutParams(100, 50));
    activity.setContentView(container);
    layOut(container);
    anchor.layout(300, 100, 350, 150);
    // Puts Apply at x 0 to 100 and y 340 to 390, so the touch below lands on it.
    apply.layout(0, 340, 100, 390);
    TextView content = showLeftOf(anchor, container);
    // Runs work the tooltip posted when shown, then lays out again and puts Apply back, since the
    // container layout moves it.
    shadowOf(Looper.getMainLooper()).idle();
    layOut(container);
    apply.layout(0, 340, 100, 390);

    long now = SystemClock.uptimeMillis();
    // A full down and up pair inside Apply is needed for a click; a down alone would not trigger
    // its listener.
    container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 365, 0));
    container.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 365, 0));
    // The view posts its click after ACTION_UP, so the looper must run before the listener's flag
    // is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(content.getParent());
    assertTrue(applied[0]);
  }

  /** Measures and lays the container out at 400 x 400. */
  private static void layOut(FrameLayout container) {
    // EXACTLY fixes both sides at 400 whatever the children ask for.
    container.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
    container.layout(0, 0, 400, 400);
  }

  /** Shows a tooltip left of the anchor that a touch outside closes; returns its content. */
  private static TextView showLeftOf(View anchor, FrameLayout container) {
    TextView content = new TextView(container.getContext());
    content.setText("Applies to the whole basket");
    // The built tooltip is not kept; the tests find it only through the content's parent.
    new Tooltip.Builder(container.getContext())
        .anchor(anchor, Gravity.LEFT)
        .content(content)
        .container(container)
        .outside(true)
        .build();
    return content;
  }
}
