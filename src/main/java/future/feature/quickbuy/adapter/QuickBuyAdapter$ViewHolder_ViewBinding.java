/*
 * Finds each of the product row's fourteen views in the inflated row by id, checks its type and
 * stores it in the matching field of the row holder; unbind sets the same fields back to null. The
 * constructor and unbind share one piece of state, the target reference: the constructor sets it,
 * and unbind clears it. So unbind works only once after construction, and any later call fails.
 */
package future.feature.quickbuy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class QuickBuyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuickBuyAdapter.ViewHolder target;

  public QuickBuyAdapter$ViewHolder_ViewBinding(QuickBuyAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when an id is missing from
    // the row or the view has a different type, so a layout mismatch shows up when the holder is
    // created.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.quick_product_img, "field 'productImage'", AppCompatImageView.class);
    target.deliveryType = Utils.findRequiredViewAsType(source, R.id.quick_buy_delivery_type, "field 'deliveryType'", AppCompatImageView.class);
    target.productPriceView = Utils.findRequiredViewAsType(source, R.id.quick_price_lay, "field 'productPriceView'", RelativeLayout.class);
    target.productCartView = Utils.findRequiredViewAsType(source, R.id.quick_add_cart_lay, "field 'productCartView'", LinearLayout.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", AppCompatTextView.class);
    target.productMrp = Utils.findRequiredViewAsType(source, R.id.product_mrp, "field 'productMrp'", AppCompatTextView.class);
    target.productQuantity = Utils.findRequiredViewAsType(source, R.id.product_quantity, "field 'productQuantity'", AppCompatTextView.class);
    target.removeProduct = Utils.findRequiredViewAsType(source, R.id.quick_remove_product, "field 'removeProduct'", AppCompatImageButton.class);
    target.addProduct = Utils.findRequiredViewAsType(source, R.id.quick_add_product, "field 'addProduct'", AppCompatImageButton.class);
    target.productCount = Utils.findRequiredViewAsType(source, R.id.quick_product_count, "field 'productCount'", AppCompatTextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.quick_buy_radio_button, "field 'radioButton'", AppCompatCheckBox.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", AppCompatTextView.class);
    target.productOffer = Utils.findRequiredViewAsType(source, R.id.product_offer, "field 'productOffer'", AppCompatTextView.class);
    target.productOfferMore = Utils.findRequiredViewAsType(source, R.id.product_more, "field 'productOfferMore'", AppCompatTextView.class);
  }

  public void unbind() {
    QuickBuyAdapter.ViewHolder target = this.target;
    // Reading and then clearing the target first makes a repeated unbind fail instead of quietly
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here in the same order; a view added there
    // needs a matching line here.
    target.productImage = null;
    target.deliveryType = null;
    target.productPriceView = null;
    target.productCartView = null;
    target.productPrice = null;
    target.productMrp = null;
    target.productQuantity = null;
    target.removeProduct = null;
    target.addProduct = null;
    target.productCount = null;
    target.radioButton = null;
    target.productName = null;
    target.productOffer = null;
    target.productOfferMore = null;
  }
}
