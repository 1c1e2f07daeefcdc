/*
 * Connects a horizontal-list row holder to its layout. The constructor looks up the image view and
 * the cancelled-label view by id in the source view and stores them in the holder's fields; unbind
 * clears those fields again.
 */
package future.feature.deliveryitemshorizontal.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class DeliveryItemHorizontalAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DeliveryItemHorizontalAdapter.MyViewHolder target;

  public DeliveryItemHorizontalAdapter$MyViewHolder_ViewBinding(
      DeliveryItemHorizontalAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from the row or holds a different widget class; the
    // quoted text names the field in that error.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", AppCompatImageView.class);
    target.itemCancelled = Utils.findRequiredViewAsType(source, R.id.item_cancelled, "field 'itemCancelled'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DeliveryItemHorizontalAdapter.MyViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.itemCancelled = null;
  }
}
