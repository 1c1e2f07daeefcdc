/*
 * Binds the five view fields of RealCategoriesView (tab strip, pager, toolbar, error panel and
 * content panel) to their ids in a source view; unbind sets them back to null.
 */
package future.feature.categorylisting.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import in.pkd.easyday.futuregroup.R;

public class RealCategoriesView_ViewBinding implements Unbinder {
    private RealCategoriesView target;

    public RealCategoriesView_ViewBinding(RealCategoriesView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // a layout change fails here at binding time rather than later.
        target.tabsCategories = Utils.findRequiredViewAsType(source, R.id.tabs_categories, "field 'tabsCategories'", TabLayout.class);
        target.vpCategories = Utils.findRequiredViewAsType(source, R.id.vp_categories, "field 'vpCategories'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.llErrorState = Utils.findRequiredViewAsType(source, R.id.ll_error_state, "field 'llErrorState'", LinearLayout.class);
        target.llCategories = Utils.findRequiredViewAsType(source, R.id.ll_categories, "field 'llCategories'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RealCategoriesView target = this.target;
        // Guards against a second unbind, since after the first one target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabsCategories = null;
        target.vpCategories = null;
        target.toolbar = null;
        target.llErrorState = null;
        target.llCategories = null;
    }
}
