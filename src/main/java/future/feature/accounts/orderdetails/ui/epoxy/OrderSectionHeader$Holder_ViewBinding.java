/*
 * Binds the single section-header text view of an OrderSectionHeader holder from a source view,
 * and releases it on unbind.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class OrderSectionHeader$Holder_ViewBinding implements Unbinder {
  private OrderSectionHeader.Holder target;

  public OrderSectionHeader$Holder_ViewBinding(OrderSectionHeader.Holder target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.order_section_header, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSectionHeader.Holder target = this.target;
    // The first unbind drops the target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
  }
}
