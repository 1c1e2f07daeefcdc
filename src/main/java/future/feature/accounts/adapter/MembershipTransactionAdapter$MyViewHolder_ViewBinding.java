/*
 * Assigns the three text views of a membership transaction row to a
 * MembershipTransactionAdapter.MyViewHolder and clears them on unbind; a lookup throws if an id is
 * missing or belongs to a view of another type.
 */
package future.feature.accounts.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class MembershipTransactionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MembershipTransactionAdapter.MyViewHolder target;

  public MembershipTransactionAdapter$MyViewHolder_ViewBinding(
      MembershipTransactionAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.transactionDate = Utils.findRequiredViewAsType(source, R.id.transaction_date, "field 'transactionDate'", AppCompatTextView.class);
    target.transactionDescription = Utils.findRequiredViewAsType(source, R.id.transaction_description, "field 'transactionDescription'", AppCompatTextView.class);
    target.transactionAmount = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'transactionAmount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MembershipTransactionAdapter.MyViewHolder target = this.target;
    // The target is nulled before the fields, so any later unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the holder no longer references the row's views.
    target.transactionDate = null;
    target.transactionDescription = null;
    target.transactionAmount = null;
  }
}
