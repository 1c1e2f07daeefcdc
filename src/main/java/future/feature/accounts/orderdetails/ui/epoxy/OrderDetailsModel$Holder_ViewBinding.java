/*
 * Connects the eight text fields of OrderDetailsModel.Holder to views of the bill-summary layout,
 * and later detaches them. The constructor finds each view by id under source and assigns it to
 * its field. unbind clears every field and the stored target, so the holder no longer refers to
 * the views.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class OrderDetailsModel$Holder_ViewBinding implements Unbinder {
  private OrderDetailsModel.Holder target;

  public OrderDetailsModel$Holder_ViewBinding(OrderDetailsModel.Holder target, View source) {
    this.target = target;

    // Each call throws IllegalStateException naming the field if its id is missing from source or
    // the view is not an AppCompatTextView; tvDeliveryChargesHolder maps to the
    // tv_delivery_charges_text view.
    target.orderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'orderId'", AppCompatTextView.class);
    target.tvItemsTotal = Utils.findRequiredViewAsType(source, R.id.tv_items_total, "field 'tvItemsTotal'", AppCompatTextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", AppCompatTextView.class);
    target.tvDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charges, "field 'tvDeliveryCharges'", AppCompatTextView.class);
    target.tvDeliveryChargesHolder = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charges_text, "field 'tvDeliveryChargesHolder'", AppCompatTextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", AppCompatTextView.class);
    target.tvPaymentMode = Utils.findRequiredViewAsType(source, R.id.tv_payment_modes, "field 'tvPaymentMode'", AppCompatTextView.class);
    target.tvTotalSavings = Utils.findRequiredViewAsType(source, R.id.tv_total_saving, "field 'tvTotalSavings'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsModel.Holder target = this.target;
    // Unbinding twice is rejected because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderId = null;
    target.tvItemsTotal = null;
    target.tvDiscount = null;
    target.tvDeliveryCharges = null;
    target.tvDeliveryChargesHolder = null;
    target.tvTotal = null;
    target.tvPaymentMode = null;
    target.tvTotalSavings = null;
  }
}
