/*
 * Connects a product-list view holder to its row layout by finding each required view by ID,
 * casting it to the expected widget type and storing it in the matching holder field. unbind later
 * clears the same twelve fields and forgets the holder, so it can be called only once.
 */
package future.feature.basket;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class ProductListAdapter$ViewHolderProductList_ViewBinding implements Unbinder {
    private ProductListAdapter.ViewHolderProductList target;

    /**
     * findRequiredViewAsType fails fast with a message naming the field if a view ID is missing
     * from the row or has the wrong type, so layout and field changes must be kept in step here.
     */
    public ProductListAdapter$ViewHolderProductList_ViewBinding(ProductListAdapter.ViewHolderProductList target, View source) {
        this.target = target;

        target.productImage = Utils.findRequiredViewAsType(source, R.id.iv_product_plp, "field 'productImage'", AppCompatImageView.class);
        target.tvPackSize = Utils.findRequiredViewAsType(source, R.id.item_product_variant, "field 'tvPackSize'", AppCompatTextView.class);
        target.variantSpinner = Utils.findRequiredViewAsType(source, R.id.item_product_variant_spinner, "field 'variantSpinner'", AppCompatSpinner.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_product_mrp, "field 'tvOriginalPrice'", AppCompatTextView.class);
        target.tvOfferPrice = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'tvOfferPrice'", AppCompatTextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.item_product_name, "field 'tvProductName'", AppCompatTextView.class);
        target.tvOffer = Utils.findRequiredViewAsType(source, R.id.item_offers, "field 'tvOffer'", AppCompatTextView.class);
        target.buttonAdd = Utils.findRequiredViewAsType(source, R.id.btn_add_to_cart, "field 'buttonAdd'", AppCompatTextView.class);
        target.llCartQuantity = Utils.findRequiredViewAsType(source, R.id.ll_cart_quantity, "field 'llCartQuantity'", LinearLayout.class);
        target.ivCartMinus = Utils.findRequiredViewAsType(source, R.id.iv_cart_minus, "field 'ivCartMinus'", AppCompatImageView.class);
        target.ivCartPlus = Utils.findRequiredViewAsType(source, R.id.iv_cart_plus, "field 'ivCartPlus'", AppCompatImageView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ProductListAdapter.ViewHolderProductList target = this.target;
        // A second unbind reaches this check with a null target and throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so the binding no longer refers to
        // the holder once unbind returns.
        this.target = null;

        target.productImage = null;
        target.tvPackSize = null;
        target.variantSpinner = null;
        target.tvOriginalPrice = null;
        target.tvOfferPrice = null;
        target.tvProductName = null;
        target.tvOffer = null;
        target.buttonAdd = null;
        target.llCartQuantity = null;
        target.ivCartMinus = null;
        target.ivCartPlus = null;
        target.tvQuantity = null;
    }
}
