/*
 * Binds RealHomeView's three view fields from the inflated layout and clears them again on unbind.
 */
package future.feature.home.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import in.pkd.easyday.futuregroup.R;

public class RealHomeView_ViewBinding implements Unbinder {
  private RealHomeView target;

  public RealHomeView_ViewBinding(RealHomeView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is of another type.
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'homeRecyclerView'", EpoxyRecyclerView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.home_progress, "field 'progressView'", RelativeLayout.class);
    target.scheduledOrdersRecyclerView = Utils.findRequiredViewAsType(source, R.id.scheduled_orders_recycler, "field 'scheduledOrdersRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
    RealHomeView target = this.target;
    // unbind works once: target is nulled before the fields, so a second call throws here instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecyclerView = null;
    target.progressView = null;
    target.scheduledOrdersRecyclerView = null;
  }
}
