/*
 * Looks up each view of a product row by its ID and stores it on a ProductT6EpoxyModel.Holder,
 * then clears those fields on unbind. Every lookup uses findRequiredViewAsType, which throws if
 * the ID is missing from the layout or the view has another type; the message names the field. The
 * binding keeps the holder in target until unbind, which may succeed only once.
 */
package future.design.template.t6.epoxy;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class ProductT6EpoxyModel$Holder_ViewBinding implements Unbinder {
  private ProductT6EpoxyModel.Holder target;

  /**
   * The quoted field descriptions only feed error messages, so a layout without iv_dropdown, for
   * example, fails here when the holder is bound.
   */
  public ProductT6EpoxyModel$Holder_ViewBinding(ProductT6EpoxyModel.Holder target, View source) {
    this.target = target;

    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", AppCompatImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", AppCompatTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvVariant = Utils.findRequiredViewAsType(source, R.id.tv_variant, "field 'tvVariant'", AppCompatTextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", AppCompatTextView.class);
    target.btnAddToCart =
        Utils.findRequiredViewAsType(source, R.id.btn_add_to_cart, "field 'btnAddToCart'", AppCompatButton.class);
    target.tvRemoveProduct =
        Utils.findRequiredViewAsType(source, R.id.tv_remove_product, "field 'tvRemoveProduct'", AppCompatTextView.class);
    target.tvAddProduct =
        Utils.findRequiredViewAsType(source, R.id.tv_add_product, "field 'tvAddProduct'", AppCompatTextView.class);
    target.llCartQuantity =
        Utils.findRequiredViewAsType(source, R.id.ll_cart_quantity, "field 'llCartQuantity'", LinearLayout.class);
    target.tvPreviouslyBought =
        Utils.findRequiredViewAsType(source, R.id.tv_previously_bought, "field 'tvPreviouslyBought'", AppCompatTextView.class);
    target.variantContainer =
        Utils.findRequiredViewAsType(source, R.id.variant_container, "field 'variantContainer'", ConstraintLayout.class);
    target.ivDropDown =
        Utils.findRequiredViewAsType(source, R.id.iv_dropdown, "field 'ivDropDown'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductT6EpoxyModel.Holder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer references the row's views once unbound.
    target.ivProduct = null;
    target.tvBrand = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvVariant = null;
    target.tvQuantity = null;
    target.btnAddToCart = null;
    target.tvRemoveProduct = null;
    target.tvAddProduct = null;
    target.llCartQuantity = null;
    target.tvPreviouslyBought = null;
    target.variantContainer = null;
    target.ivDropDown = null;
  }
}
