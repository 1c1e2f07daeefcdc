/*
 * Connects a slider holder to its layout by finding the pager and the dots tab strip by ID and
 * storing them in the holder's two fields. unbind clears both fields once and throws if it is
 * called again.
 */
package future.feature.basket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import future.design.R;
import future.feature.util.viewpager.AutoScrollViewPager;

public class SliderModel$Holder_ViewBinding implements Unbinder {
    private SliderModel.Holder target;

    public SliderModel$Holder_ViewBinding(SliderModel.Holder target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", AutoScrollViewPager.class);
        target.dots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'dots'", TabLayout.class);
    }

    @Override
    public void unbind() {
        SliderModel.Holder target = this.target;
        // Throws on a second unbind, when the stored target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.dots = null;
    }
}
