/*
 * Connects the seven fields of OrderItemsModel.Holder to views of the ordered-item row and
 * detaches them. The constructor looks up each id under source, the image as AppCompatImageView
 * and the rest as AppCompatTextView, and stores it. unbind nulls each field and then the target.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class OrderItemsModel$Holder_ViewBinding implements Unbinder {
  private OrderItemsModel.Holder target;

  public OrderItemsModel$Holder_ViewBinding(OrderItemsModel.Holder target, View source) {
    this.target = target;

    // Every lookup throws IllegalStateException naming the field if its id is not in source or the
    // view's type does not match.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", AppCompatImageView.class);
    target.itemCancelled = Utils.findRequiredViewAsType(source, R.id.item_cancelled, "field 'itemCancelled'", AppCompatTextView.class);
    target.offerApplied = Utils.findRequiredViewAsType(source, R.id.offer_applied, "field 'offerApplied'", AppCompatTextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", AppCompatTextView.class);
    target.itemWeight = Utils.findRequiredViewAsType(source, R.id.item_weight, "field 'itemWeight'", AppCompatTextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", AppCompatTextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OrderItemsModel.Holder target = this.target;
    // A repeated unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.itemCancelled = null;
    target.offerApplied = null;
    target.itemName = null;
    target.itemWeight = null;
    target.itemCount = null;
    target.productPrice = null;
  }
}
