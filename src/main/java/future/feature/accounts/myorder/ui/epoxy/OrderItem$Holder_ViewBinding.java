/*
 * Assigns the four TextViews of an OrderItem.Holder from a row view and clears them on unbind.
 * Each lookup fails with an error naming the field if its id is missing or holds a different view
 * type.
 */
package future.feature.accounts.myorder.ui.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class OrderItem$Holder_ViewBinding implements Unbinder {
  private OrderItem.Holder target;

  public OrderItem$Holder_ViewBinding(OrderItem.Holder target, View view) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(view, R.id.order_time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(view, R.id.order_status, "field 'status'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(view, R.id.order_id, "field 'orderId'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(view, R.id.order_amount, "field 'amount'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderItem.Holder target = this.target;
    if (target == null) {
      return;
    }
    // Because target is cleared first, a repeated unbind returns at once and the fields are nulled
    // only once.
    this.target = null;

    target.time = null;
    target.status = null;
    target.orderId = null;
    target.amount = null;
  }
}
