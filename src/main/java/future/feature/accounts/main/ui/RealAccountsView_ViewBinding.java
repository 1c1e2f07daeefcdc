/*
 * Attaches the recycler view, found by id in the inflated layout, to the view's field and clears
 * it on unbind. A second unbind throws because the target reference is cleared first.
 */
package future.feature.accounts.main.ui;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import in.pkd.easyday.futuregroup.R;

public class RealAccountsView_ViewBinding implements Unbinder {
  private RealAccountsView target;

  public RealAccountsView_ViewBinding(RealAccountsView target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id or the view found is not an EpoxyRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.epoxy_recycler, "field 'recyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealAccountsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
