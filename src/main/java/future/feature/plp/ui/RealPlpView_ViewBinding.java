/*
 * Binds the four annotated views of RealPlpView by id from the given root and clears them again on
 * unbind. The constructor fails if any view is missing or of the wrong type. unbind nulls the
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package future.feature.plp.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import in.pkd.easyday.futuregroup.R;

public class RealPlpView_ViewBinding implements Unbinder {
    private RealPlpView target;

    public RealPlpView_ViewBinding(RealPlpView target, View source) {
        this.target = target;

        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs_product_list, "field 'tabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_product_list, "field 'viewPager'", ViewPager.class);
        target.proceedToBasket = Utils.findRequiredViewAsType(source, R.id.go_to_basket, "field 'proceedToBasket'", AppCompatButton.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        RealPlpView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any later unbind fail at the check above
        // instead of running again.
        this.target = null;

        target.tabs = null;
        target.viewPager = null;
        target.proceedToBasket = null;
        target.toolbar = null;
    }
}
