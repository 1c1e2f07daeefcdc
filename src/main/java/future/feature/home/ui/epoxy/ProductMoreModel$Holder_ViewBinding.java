/*
 * Connects the root and label views of the view-all tile layout to ProductMoreModel.Holder fields
 * and clears them on unbind. No click listener is bound here, because ProductMoreModel installs
 * one itself.
 */
package future.feature.home.ui.epoxy;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import in.pkd.easyday.futuregroup.R;

public class ProductMoreModel$Holder_ViewBinding implements Unbinder {
    private ProductMoreModel.Holder target;

    public ProductMoreModel$Holder_ViewBinding(ProductMoreModel.Holder target, View view) {
        this.target = target;

        target.rootView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.root, "field 'rootView'", ConstraintLayout.class);
        target.productTypeView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.product_type, "field 'productTypeView'", TextView.class);
    }

    /**
     * Only nulls the holder's fields, so repeated calls do no harm.
     */
    @Override
    public void unbind() {
        ProductMoreModel.Holder target = this.target;

        target.rootView = null;
        target.productTypeView = null;
    }
}
