/*
 * Lengthens or shortens every scroll animation by multiplying its requested duration by a factor;
 * the default of 1.0 leaves durations unchanged.
 */
package future.feature.util.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScrollFactorScroller extends Scroller {

    private double scrollFactor = 1.0;

    public ScrollFactorScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Only scrolls started after this call use the new factor.
     */
    public void setScrollFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is cut to an int, so a factor of 0.5 on 251 ms gives 125 ms.
        super.startScroll(startX,
                startY,
                dx,
                dy,
                (int)(duration * scrollFactor));
    }
}
