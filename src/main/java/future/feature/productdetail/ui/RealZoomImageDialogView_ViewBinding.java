/*
 * Assigns the zoom view's close button, pager, dot panel and header fields from an inflated
 * layout. It throws if any id is missing or has the wrong type, and unbind clears the fields
 * again.
 */
package future.feature.productdetail.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealZoomImageDialogView_ViewBinding implements Unbinder {
    private RealZoomImageDialogView target;

    public RealZoomImageDialogView_ViewBinding(RealZoomImageDialogView target, View source) {
        this.target = target;

        target.closeZoomPageButton = Utils.findRequiredViewAsType(source, R.id.imageViewCloseFullScreen, "field 'closeZoomPageButton'", AppCompatImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        target.sliderDotsPanel = Utils.findRequiredViewAsType(source, R.id.slider_dots, "field 'sliderDotsPanel'", LinearLayoutCompat.class);
        target.tvToolbarHeader = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_header, "field 'tvToolbarHeader'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        RealZoomImageDialogView target = this.target;
        // Clearing the target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeZoomPageButton = null;
        target.viewPager = null;
        target.sliderDotsPanel = null;
        target.tvToolbarHeader = null;
    }
}
