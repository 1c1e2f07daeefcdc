/*
 * Looks up the address row's title, detail, divider and pickup title and detail views inside a
 * root view and stores them on the holder. unbind nulls them again and may run only once per
 * binding. Any missing id stops the constructor with an exception.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class OrderAddressModel$Holder_ViewBinding implements Unbinder {
  private OrderAddressModel.Holder target;

  public OrderAddressModel$Holder_ViewBinding(OrderAddressModel.Holder target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'textViewTitle'", AppCompatTextView.class);
    target.textViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'textViewDetail'", AppCompatTextView.class);
    // The divider is fetched with findRequiredView and no type check because the holder field is a
    // plain View.
    target.dividerView = Utils.findRequiredView(source, R.id.divider, "field 'dividerView'");
    target.textViewPickupTitle = Utils.findRequiredViewAsType(source, R.id.tv_pickup_address_title, "field 'textViewPickupTitle'", AppCompatTextView.class);
    target.textViewPickupDetail = Utils.findRequiredViewAsType(source, R.id.tv_pickup_address_details, "field 'textViewPickupDetail'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OrderAddressModel.Holder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewDetail = null;
    target.dividerView = null;
    target.textViewPickupTitle = null;
    target.textViewPickupDetail = null;
  }
}
