package future.commons.tooltip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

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
    container.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
    container.layout(0, 0, 400, 400);
    anchor.layout(300, 100, 350, 150);
    TextView content = new TextView(activity);
    content.setText("Applies to the whole basket");

    Tooltip tooltip = new Tooltip.Builder(activity)
        .anchor(anchor, Gravity.LEFT)
        .content(content)
        .container(container)
        .outside(true)
        .build();

    assertSame(container, content.getParent());
    assertEquals(300f, content.getTranslationX() + content.getMeasuredWidth(), 0.5f);

    long now = SystemClock.uptimeMillis();
    container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 390, 0));
    assertNull(content.getParent());
  }
}
