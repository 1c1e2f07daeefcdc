/*
 * Looks up the four views of an order-items row inside a source view and stores them in the
 * holder's fields. unbind nulls the same fields again. The constructor must run before the
 * holder's views are read, and unbind is valid only once for each binding object.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class OrderItemsStandard$Holder_ViewBinding implements Unbinder {
  private OrderItemsStandard.Holder target;

  /**
   * Each lookup throws an exception that names the field if the id is missing or the view has
   * another type, so a layout that drops one of these ids fails here instead of later in bind.
   */
  public OrderItemsStandard$Holder_ViewBinding(OrderItemsStandard.Holder target, View source) {
    this.target = target;

    target.deliveryTypeHeader = Utils.findRequiredViewAsType(source, R.id.delivery_type, "field 'deliveryTypeHeader'", AppCompatTextView.class);
    target.deliveryCount = Utils.findRequiredViewAsType(source, R.id.delivery_item_count, "field 'deliveryCount'", AppCompatTextView.class);
    target.viewAllBtn = Utils.findRequiredViewAsType(source, R.id.delivery_view_all_btn, "field 'viewAllBtn'", AppCompatButton.class);
    target.appCompatTextViewItemName = Utils.findRequiredViewAsType(source, R.id.appCompatTextViewItemName, "field 'appCompatTextViewItemName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OrderItemsStandard.Holder target = this.target;
    // The target reference is dropped on the first call, so a second unbind finds it null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryTypeHeader = null;
    target.deliveryCount = null;
    target.viewAllBtn = null;
    target.appCompatTextViewItemName = null;
  }
}
