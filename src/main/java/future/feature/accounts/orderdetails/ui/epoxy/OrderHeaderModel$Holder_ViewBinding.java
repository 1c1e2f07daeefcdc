/*
 * Connects the amount, title and time views of OrderHeaderModel.Holder to the header layout and
 * detaches them. The constructor finds each view by id under source, and unbind clears the three
 * fields and the target reference.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class OrderHeaderModel$Holder_ViewBinding implements Unbinder {
  private OrderHeaderModel.Holder target;

  public OrderHeaderModel$Holder_ViewBinding(OrderHeaderModel.Holder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if an id is absent or its view is not an
    // AppCompatTextView.
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'orderAmount'", AppCompatTextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", AppCompatTextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OrderHeaderModel.Holder target = this.target;
    // Calling unbind again fails because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderAmount = null;
    target.headerTitle = null;
    target.orderTime = null;
  }
}
