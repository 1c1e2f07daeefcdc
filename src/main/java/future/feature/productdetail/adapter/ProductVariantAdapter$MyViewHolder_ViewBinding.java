/*
 * Connects ProductVariantAdapter.MyViewHolder fields to the views in a variant row. The
 * constructor looks up each id in the source view and assigns it, cast to the expected type, to
 * the matching field. unbind sets every one of those fields back to null.
 * Utils.findRequiredViewAsType fails with the field name in its message when an id is absent or
 * its view has a different type. One instance serves one holder, and unbind may run only once.
 */
package future.feature.productdetail.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.internal.FlowLayout;

import in.pkd.easyday.futuregroup.R;

public class ProductVariantAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind clears it so that a second call can be detected.
   */
  private ProductVariantAdapter.MyViewHolder target;

  public ProductVariantAdapter$MyViewHolder_ViewBinding(
      ProductVariantAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the id is missing or has the
    // wrong type.
    target.productVariantImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productVariantImage'", AppCompatImageView.class);
    target.productVariant = Utils.findRequiredViewAsType(source, R.id.product_detail_variant, "field 'productVariant'", AppCompatTextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_detail_price, "field 'productPrice'", AppCompatTextView.class);
    target.productMrp = Utils.findRequiredViewAsType(source, R.id.product_detail_mrp, "field 'productMrp'", AppCompatTextView.class);
    target.tlPromotions = Utils.findRequiredViewAsType(source, R.id.tl_promotions, "field 'tlPromotions'", FlowLayout.class);
    target.llCartQuantity = Utils.findRequiredViewAsType(source, R.id.ll_cart_quantity, "field 'llCartQuantity'", LinearLayout.class);
    target.ivCartMinus = Utils.findRequiredViewAsType(source, R.id.iv_cart_minus, "field 'ivCartMinus'", AppCompatImageView.class);
    target.ivCartPlus = Utils.findRequiredViewAsType(source, R.id.iv_cart_plus, "field 'ivCartPlus'", AppCompatImageView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", AppCompatTextView.class);
    target.btnAddToCart = Utils.findRequiredViewAsType(source, R.id.btn_add_to_cart, "field 'btnAddToCart'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ProductVariantAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer references the holder.
    this.target = null;

    target.productVariantImage = null;
    target.productVariant = null;
    target.productPrice = null;
    target.productMrp = null;
    target.tlPromotions = null;
    target.llCartQuantity = null;
    target.ivCartMinus = null;
    target.ivCartPlus = null;
    target.tvQuantity = null;
    target.btnAddToCart = null;
  }
}
