/*
 * Fills RealBrandsView's rvBrands and rootLayout fields from the views with ids rv_brands and
 * root_layout in a source view; unbind clears both and may run only once.
 */
package future.feature.categorylisting.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealBrandsView_ViewBinding implements Unbinder {
    private RealBrandsView target;

    public RealBrandsView_ViewBinding(RealBrandsView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if either view is absent or has another type, so the
        // layout must contain both.
        target.rvBrands = Utils.findRequiredViewAsType(source, R.id.rv_brands, "field 'rvBrands'", RecyclerView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RealBrandsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBrands = null;
        target.rootLayout = null;
    }
}
