package future.commons.tooltip;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A content view laid over a container next to an anchor view. It is shown when built and stays
 * until dismissed, or until a touch in the container outside it when outside(true) was set.
 */
public class Tooltip {

  private final ViewGroup container;
  private final View content;
  private final View overlay;

  private Tooltip(Builder builder) {
    container = builder.container;
    content = builder.content;
    Style style = builder.style;
    if (style != null) {
      GradientDrawable background = new GradientDrawable();
      background.setColor(style.color);
      background.setCornerRadius(style.radius * builder.context.getResources().getDisplayMetrics().density);
      content.setBackground(background);
      content.setPadding(style.paddingHorizontal, style.paddingVertical, style.paddingHorizontal, style.paddingVertical);
    }
    container.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    place(builder.anchor, builder.gravity);
    overlay = builder.dismissOnOutsideTouch ? new View(builder.context) : null;
    if (overlay != null) {
      // The container sees only touches no child takes; the overlay, on top, sees every touch.
      container.setOnTouchListener(this::onContainerTouch);
      overlay.setOnTouchListener(this::onContainerTouch);
      container.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
  }

  /**
   * Gravity.LEFT/RIGHT put the content beside the anchor, centred on it; Gravity.TOP/BOTTOM put it
   * above or below. Positions are taken relative to the container.
   */
  private void place(View anchor, int gravity) {
    int[] anchorAt = new int[2];
    int[] containerAt = new int[2];
    anchor.getLocationInWindow(anchorAt);
    container.getLocationInWindow(containerAt);
    int anchorX = anchorAt[0] - containerAt[0];
    int anchorY = anchorAt[1] - containerAt[1];
    content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    int width = content.getMeasuredWidth();
    int height = content.getMeasuredHeight();
    int x = anchorX + (anchor.getWidth() - width) / 2;
    int y = anchorY + (anchor.getHeight() - height) / 2;
    switch (gravity) {
      case Gravity.LEFT:
        x = anchorX - width;
        break;
      case Gravity.RIGHT:
        x = anchorX + anchor.getWidth();
        break;
      case Gravity.TOP:
        y = anchorY - height;
        break;
      case Gravity.BOTTOM:
        y = anchorY + anchor.getHeight();
        break;
    }
    content.setTranslationX(x);
    content.setTranslationY(y);
  }

  private boolean onContainerTouch(View view, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      float x = event.getX() - content.getTranslationX();
      float y = event.getY() - content.getTranslationY();
      if (x < 0 || y < 0 || x > content.getWidth() || y > content.getHeight()) {
        dismiss();
      }
    }
    return false;
  }

  public void dismiss() {
    container.setOnTouchListener(null);
    if (overlay != null) {
      // Removed once the touch that may be passing through it has been dispatched.
      container.post(() -> container.removeView(overlay));
    }
    container.removeView(content);
  }

  /**
   * Padding in pixels, background colour, corner radius in dp.
   */
  public static class Style {
    final int paddingHorizontal;
    final int paddingVertical;
    final int color;
    final int radius;

    public Style(int paddingHorizontal, int paddingVertical, int color, int radius) {
      this.paddingHorizontal = paddingHorizontal;
      this.paddingVertical = paddingVertical;
      this.color = color;
      this.radius = radius;
    }
  }

  public static class Builder {
    private final Context context;
    private View anchor;
    private int gravity;
    private View content;
    private Style style;
    private ViewGroup container;
    private boolean dismissOnOutsideTouch;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder anchor(View anchor, int gravity) {
      this.anchor = anchor;
      this.gravity = gravity;
      return this;
    }

    public Builder content(View content) {
      this.content = content;
      return this;
    }

    public Builder style(Style style) {
      this.style = style;
      return this;
    }

    public Builder container(ViewGroup container) {
      this.container = container;
      return this;
    }

    public Builder outside(boolean dismissOnOutsideTouch) {
      this.dismissOnOutsideTouch = dismissOnOutsideTouch;
      return this;
    }

    public Tooltip build() {
      return new Tooltip(this);
    }
  }
}
