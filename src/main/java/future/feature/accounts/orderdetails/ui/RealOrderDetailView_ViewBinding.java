/*
 * Binds the order detail screen's toolbar, action button, tab layout, Epoxy list and help link by
 * id into its fields, and clears them on unbind.
 */
package future.feature.accounts.orderdetails.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;

import in.pkd.easyday.futuregroup.R;

public class RealOrderDetailView_ViewBinding implements Unbinder {
  private RealOrderDetailView target;

  public RealOrderDetailView_ViewBinding(RealOrderDetailView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or has another view type, so all five of
    // these views are required in the layout.
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.btnReorder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_reorder, "field 'btnReorder'", TextView.class);
    target.tabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tab_order_status, "field 'tabLayout'", TabLayout.class);
    target.orderRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.order_detail_recycler, "field 'orderRecyclerView'", EpoxyRecyclerView.class);
    target.needHelp = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.order_need_help, "field 'needHelp'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RealOrderDetailView target = this.target;
    // A second unbind throws because target is cleared first; the fields are then nulled so the
    // screen object no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnReorder = null;
    target.tabLayout = null;
    target.orderRecyclerView = null;
    target.needHelp = null;
  }
}
