/*
 * Assigns and clears the header TextView of an OrderHeader.Holder, and fails with an error naming
 * the field if order_title is missing or is not a TextView.
 */
package future.feature.accounts.myorder.ui.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class OrderHeader$Holder_ViewBinding implements Unbinder {
  private OrderHeader.Holder target;

  public OrderHeader$Holder_ViewBinding(OrderHeader.Holder target, View view) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(view, R.id.order_title, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderHeader.Holder target = this.target;
    if (target == null) {
      return;
    }
    // Because target is nulled first, any repeated unbind call returns early.
    this.target = null;

    target.header = null;
  }
}
