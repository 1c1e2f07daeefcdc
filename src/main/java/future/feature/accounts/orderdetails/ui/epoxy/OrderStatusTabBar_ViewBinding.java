/*
 * Binds the tab strip and divider fields of an OrderStatusTabBar from a source view, and nulls
 * both on unbind. A second unbind throws because the target has already been dropped.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import in.pkd.easyday.futuregroup.R;

public class OrderStatusTabBar_ViewBinding implements Unbinder {
  private OrderStatusTabBar target;

  public OrderStatusTabBar_ViewBinding(OrderStatusTabBar target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_order, "field 'tabLayout'", TabLayout.class);
    // The divider is bound as a plain View with no type check.
    target.divider = Utils.findRequiredView(source, R.id.section_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    OrderStatusTabBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.divider = null;
  }
}
