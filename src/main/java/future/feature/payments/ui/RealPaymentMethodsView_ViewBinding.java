/*
 * Butter Knife binding that fills the three view fields of RealPaymentMethodsView from a source
 * view and clears them again on unbind.
 */
package future.feature.payments.ui;

import androidx.annotation.CallSuper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

import in.pkd.easyday.futuregroup.R;

public class RealPaymentMethodsView_ViewBinding implements Unbinder {
  private RealPaymentMethodsView target;

  public RealPaymentMethodsView_ViewBinding(RealPaymentMethodsView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in its message, when the id is
    // missing from source.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.payment_recycler, "field 'recyclerView'", EpoxyRecyclerView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.includeShimmerPayments, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.includedPaymentLayout = Utils.findRequiredViewAsType(source, R.id.includedPaymentLayout, "field 'includedPaymentLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealPaymentMethodsView target = this.target;
    // A second unbind throws. Clearing this.target first means the binding keeps no reference to
    // the view object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.shimmerFrameLayout = null;
    target.includedPaymentLayout = null;
  }
}
