/*
 * Connects the four fields of OrderItemsExpress.Holder to views of the delivery-group layout and
 * detaches them. The constructor looks up each id under source, one as an AppCompatButton and the
 * rest as AppCompatTextView. unbind nulls all four fields and the stored target.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class OrderItemsExpress$Holder_ViewBinding implements Unbinder {
  private OrderItemsExpress.Holder target;

  public OrderItemsExpress$Holder_ViewBinding(OrderItemsExpress.Holder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has a different type.
    target.deliveryTypeHeader = Utils.findRequiredViewAsType(source, R.id.delivery_type, "field 'deliveryTypeHeader'", AppCompatTextView.class);
    target.deliveryCount = Utils.findRequiredViewAsType(source, R.id.delivery_item_count, "field 'deliveryCount'", AppCompatTextView.class);
    target.viewAllBtn = Utils.findRequiredViewAsType(source, R.id.delivery_view_all_btn, "field 'viewAllBtn'", AppCompatButton.class);
    target.appCompatTextViewItemName = Utils.findRequiredViewAsType(source, R.id.appCompatTextViewItemName, "field 'appCompatTextViewItemName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OrderItemsExpress.Holder target = this.target;
    // Unbinding twice fails because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryTypeHeader = null;
    target.deliveryCount = null;
    target.viewAllBtn = null;
    target.appCompatTextViewItemName = null;
  }
}
