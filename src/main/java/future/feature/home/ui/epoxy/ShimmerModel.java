/*
 * Epoxy model that inflates a ShimmerFrameLayout from the layout passed to its constructor and
 * starts the shimmer animation each time it is bound.
 */
package future.feature.home.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerModel extends EpoxyModel<ShimmerFrameLayout> {
    /**
     * Layout resource for this model, fixed at construction.
     */
    private final int layoutRes;

    @Override
    public void bind(ShimmerFrameLayout view) {
        bindAndStart(view);
    }

    public ShimmerModel(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void bindAndStart( ShimmerFrameLayout view) {
        super.bind(view);
        view.startShimmer();
    }

    @Override
    protected int getDefaultLayout() {
        return layoutRes;
    }
}
