/*
 * Connects a vertical-list row holder to its layout. The constructor finds seven views by id
 * (image, cancelled label, offer label, name, weight, count and price), checks each view's class
 * and stores it in the holder. unbind clears all seven.
 */
package future.feature.deliveryitemsvertical.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class DeliveryItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DeliveryItemAdapter.MyViewHolder target;

  public DeliveryItemAdapter$MyViewHolder_ViewBinding(DeliveryItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // If any of these ids is missing from the row layout, or holds a different widget class, the
    // lookup throws and names the field in its message.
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
    DeliveryItemAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, the holder no longer references the row's views until a new binding
    // fills them again.
    target.itemImage = null;
    target.itemCancelled = null;
    target.offerApplied = null;
    target.itemName = null;
    target.itemWeight = null;
    target.itemCount = null;
    target.productPrice = null;
  }
}
