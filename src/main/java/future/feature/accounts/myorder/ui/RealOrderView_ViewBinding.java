/*
 * Assigns RealOrderView's recycler and toolbar fields from a view tree and clears them again on
 * unbind.
 */
package future.feature.accounts.myorder.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import in.pkd.easyday.futuregroup.R;

public class RealOrderView_ViewBinding implements Unbinder {
  private RealOrderView target;

  public RealOrderView_ViewBinding(RealOrderView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has a different type.
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'orderRecyclerView'", EpoxyRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    RealOrderView target = this.target;
    if (target == null) {
      return;
    }
    // Because target is cleared first, a second unbind call returns early and does nothing.
    this.target = null;

    target.orderRecyclerView = null;
    target.toolbar = null;
  }

}
