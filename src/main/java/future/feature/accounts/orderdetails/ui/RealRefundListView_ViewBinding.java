/*
 * Binds the refund list's toolbar and recycler by id into its fields, and clears them on unbind.
 */
package future.feature.accounts.orderdetails.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.pkd.easyday.futuregroup.R;

public class RealRefundListView_ViewBinding implements Unbinder {
  private RealRefundListView target;

  public RealRefundListView_ViewBinding(RealRefundListView target, View source) {
    this.target = target;

    // Both lookups throw when the id is missing or the view has another type.
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.all_item_toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RealRefundListView target = this.target;
    // A repeated unbind throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycler = null;
  }
}
