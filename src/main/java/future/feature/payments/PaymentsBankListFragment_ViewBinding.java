/*
 * Binds the fragment's recyclerView field to the recycler_view view on construction and clears it
 * on unbind. A second unbind throws IllegalStateException because the first one nulls the target.
 */
package future.feature.payments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class PaymentsBankListFragment_ViewBinding implements Unbinder {
  private PaymentsBankListFragment target;

  public PaymentsBankListFragment_ViewBinding(PaymentsBankListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  public void unbind() {
    PaymentsBankListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
