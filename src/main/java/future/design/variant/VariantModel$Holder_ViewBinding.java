/*
 * Connects a VariantModel.Holder to the views of an inflated variant row. The constructor fills
 * ten holder fields from source by id, and unbind sets the same ten fields back to null. The
 * holder is kept only between those two calls. A view field added to the holder needs a matching
 * lookup and a matching clear here.
 */
package future.design.variant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class VariantModel$Holder_ViewBinding implements Unbinder {
    private VariantModel.Holder target;

    public VariantModel$Holder_ViewBinding(VariantModel.Holder target, View source) {
        this.target = target;
        // Each lookup requires the id to be present in source with the given view type. If it is
        // not, ButterKnife's error names the quoted field.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
        target.tvPackSize = Utils.findRequiredViewAsType(source, R.id.tv_pack_size, "field 'tvPackSize'", AppCompatTextView.class);
        target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
        target.btnAddToCart = Utils.findRequiredViewAsType(source, R.id.btn_add_to_cart, "field 'btnAddToCart'", AppCompatButton.class);
        target.tvRemoveProduct = Utils.findRequiredViewAsType(source, R.id.tv_remove_product, "field 'tvRemoveProduct'", AppCompatTextView.class);
        target.tvAddProduct = Utils.findRequiredViewAsType(source, R.id.tv_add_product, "field 'tvAddProduct'", AppCompatTextView.class);
        target.llCartQuantity = Utils.findRequiredViewAsType(source, R.id.ll_cart_quantity, "field 'llCartQuantity'", LinearLayout.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", AppCompatTextView.class);
        target.offerText = Utils.findRequiredViewAsType(source, R.id.tv_offer_text, "field 'offerText'", AppCompatTextView.class);
        target.moreOfferText = Utils.findRequiredViewAsType(source, R.id.tv_offer_more_text, "field 'moreOfferText'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VariantModel.Holder target = this.target;
        // Guards against a second unbind, since target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this, any bind against the holder meets null views until a new binding fills them.
        target.tvPrice = null;
        target.tvPackSize = null;
        target.ivProductImage = null;
        target.btnAddToCart = null;
        target.tvRemoveProduct = null;
        target.tvAddProduct = null;
        target.llCartQuantity = null;
        target.tvQuantity = null;
        target.offerText = null;
        target.moreOfferText = null;
    }
}
