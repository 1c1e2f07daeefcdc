package future.feature.payments.ui;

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

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.payment_recycler, "field 'recyclerView'", EpoxyRecyclerView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.includeShimmerPayments, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.includedPaymentLayout = Utils.findRequiredViewAsType(source, R.id.includedPaymentLayout, "field 'includedPaymentLayout'", ConstraintLayout.class);
  }
}
