/*
 * Links the ten view fields of a BasketItemModel.Holder to views found under a row's root view,
 * and clears them again on unbind. The constructor looks up each id with findRequiredViewAsType,
 * which fails if the id is missing or the view has another type, so the row layout must contain
 * all these ids with matching view types.
 */
package future.feature.basket;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class BasketItemModel$Holder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind is detected.
   */
  private BasketItemModel.Holder target;

  public BasketItemModel$Holder_ViewBinding(BasketItemModel.Holder target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the lookup fails.
    target.ivBasket = Utils.findRequiredViewAsType(source, R.id.iv_basket, "field 'ivBasket'", AppCompatImageView.class);
    target.tvOffers = Utils.findRequiredViewAsType(source, R.id.tv_offers, "field 'tvOffers'", AppCompatTextView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_basket_product, "field 'tvProduct'", AppCompatTextView.class);
    target.tvPackSize = Utils.findRequiredViewAsType(source, R.id.tv_packsize, "field 'tvPackSize'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvPriceOriginal = Utils.findRequiredViewAsType(source, R.id.tv_price_original, "field 'tvPriceOriginal'", AppCompatTextView.class);
    target.ivCartMinus = Utils.findRequiredViewAsType(source, R.id.iv_cart_minus, "field 'ivCartMinus'", AppCompatImageView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", AppCompatTextView.class);
    target.ivCartPlus = Utils.findRequiredViewAsType(source, R.id.iv_cart_plus, "field 'ivCartPlus'", AppCompatImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    BasketItemModel.Holder target = this.target;
    // Unbinding twice is an error, not something that is quietly skipped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.ivBasket = null;
    target.tvOffers = null;
    target.tvProduct = null;
    target.tvPackSize = null;
    target.tvPrice = null;
    target.tvPriceOriginal = null;
    target.ivCartMinus = null;
    target.tvQuantity = null;
    target.ivCartPlus = null;
    target.ivDelete = null;
  }
}
