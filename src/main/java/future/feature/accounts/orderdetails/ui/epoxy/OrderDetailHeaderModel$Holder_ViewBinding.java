/*
 * Looks up the eleven views of the order detail header, covering title, id, time, amounts,
 * payment, store and address texts and the directions button, inside a root view and stores them
 * on the holder. The constructor throws at the first id that is missing or of the wrong type.
 * unbind nulls every field and may run only once per binding.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class OrderDetailHeaderModel$Holder_ViewBinding implements Unbinder {
  private OrderDetailHeaderModel.Holder target;

  public OrderDetailHeaderModel$Holder_ViewBinding(OrderDetailHeaderModel.Holder target,
      View source) {
    this.target = target;

    // Each lookup checks the view against the class passed in. Most fields accept any TextView,
    // while the store and address ones must be AppCompatTextView and the directions button a
    // LinearLayoutCompat.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.paidText = Utils.findRequiredViewAsType(source, R.id.paid_text, "field 'paidText'", TextView.class);
    target.savingValue = Utils.findRequiredViewAsType(source, R.id.savings_value, "field 'savingValue'", TextView.class);
    target.paymentText = Utils.findRequiredViewAsType(source, R.id.payment_text, "field 'paymentText'", TextView.class);
    target.pickStoreText = Utils.findRequiredViewAsType(source, R.id.pick_store_text, "field 'pickStoreText'", TextView.class);
    target.pickupStoreHeader = Utils.findRequiredViewAsType(source, R.id.pick_store_header, "field 'pickupStoreHeader'", AppCompatTextView.class);
    target.yourAddressHeader = Utils.findRequiredViewAsType(source, R.id.your_address_header, "field 'yourAddressHeader'", AppCompatTextView.class);
    target.yourAddress = Utils.findRequiredViewAsType(source, R.id.your_address_text, "field 'yourAddress'", AppCompatTextView.class);
    target.directionsButton = Utils.findRequiredViewAsType(source, R.id.directions_button, "field 'directionsButton'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    OrderDetailHeaderModel.Holder target = this.target;
    // Calling unbind again after the fields are cleared throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.orderId = null;
    target.orderTime = null;
    target.paidText = null;
    target.savingValue = null;
    target.paymentText = null;
    target.pickStoreText = null;
    target.pickupStoreHeader = null;
    target.yourAddressHeader = null;
    target.yourAddress = null;
    target.directionsButton = null;
  }
}
