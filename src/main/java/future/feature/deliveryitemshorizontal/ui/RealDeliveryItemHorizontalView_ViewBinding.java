/*
 * Fills the five view fields of the horizontal delivery-items view from a source layout and clears
 * them on unbind. The constructor looks each field up by id and expected class. A layout that
 * lacks one of these ids, or holds a different widget there, therefore fails when binding rather
 * than later on first use. The binding keeps its target until unbind, which drops both the target
 * reference and every field.
 */
package future.feature.deliveryitemshorizontal.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealDeliveryItemHorizontalView_ViewBinding implements Unbinder {
  private RealDeliveryItemHorizontalView target;

  public RealDeliveryItemHorizontalView_ViewBinding(RealDeliveryItemHorizontalView target,
      View source) {
    this.target = target;

    target.deliveryTypeHeader = Utils.findRequiredViewAsType(source, R.id.delivery_type, "field 'deliveryTypeHeader'", AppCompatTextView.class);
    target.deliveryCount = Utils.findRequiredViewAsType(source, R.id.delivery_item_count, "field 'deliveryCount'", AppCompatTextView.class);
    target.viewAllBtn = Utils.findRequiredViewAsType(source, R.id.delivery_view_all_btn, "field 'viewAllBtn'", AppCompatButton.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.delivery_item_list, "field 'recycler'", RecyclerView.class);
    target.appCompatTextViewItemName = Utils.findRequiredViewAsType(source, R.id.appCompatTextViewItemName, "field 'appCompatTextViewItemName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RealDeliveryItemHorizontalView target = this.target;
    // A second unbind throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryTypeHeader = null;
    target.deliveryCount = null;
    target.viewAllBtn = null;
    target.recycler = null;
    target.appCompatTextViewItemName = null;
  }
}
