/*
 * Connects the need-help and cancel-order views to OrderFooterModel.Holder and detaches them
 * again. The constructor looks both up by id under source, and unbind nulls them and the target.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class OrderFooterModel$Holder_ViewBinding implements Unbinder {
  private OrderFooterModel.Holder target;

  public OrderFooterModel$Holder_ViewBinding(OrderFooterModel.Holder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if either id is missing or its view is not an
    // AppCompatTextView.
    target.needHelp = Utils.findRequiredViewAsType(source, R.id.order_need_help, "field 'needHelp'", AppCompatTextView.class);
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.order_cancel, "field 'cancelOrder'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OrderFooterModel.Holder target = this.target;
    // A second unbind fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.needHelp = null;
    target.cancelOrder = null;
  }
}
