/*
 * Connects RealAllCategoriesView's rvCategoryL1 field to the RecyclerView with id rv_category_l1
 * in a source view, and later clears that field.
 */
package future.feature.categorylisting.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealAllCategoriesView_ViewBinding implements Unbinder {
    private RealAllCategoriesView target;

    public RealAllCategoriesView_ViewBinding(RealAllCategoriesView target, View source) {
        this.target = target;

        target.rvCategoryL1 = Utils.findRequiredViewAsType(source, R.id.rv_category_l1, "field 'rvCategoryL1'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RealAllCategoriesView target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCategoryL1 = null;
    }
}
