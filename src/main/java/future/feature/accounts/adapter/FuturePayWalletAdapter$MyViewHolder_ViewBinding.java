/*
 * Looks up each view of a wallet transaction row by id and stores it in the matching field of a
 * FuturePayWalletAdapter.MyViewHolder; unbind later nulls those same eleven fields. The holder's
 * constructor creates this binding through ButterKnife.bind, so every field is assigned before the
 * adapter first binds the row.
 */
package future.feature.accounts.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class FuturePayWalletAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here afterwards marks the bindings as cleared.
   */
  private FuturePayWalletAdapter.MyViewHolder target;

  public FuturePayWalletAdapter$MyViewHolder_ViewBinding(FuturePayWalletAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The required lookups throw if an id is missing from the row layout or has a different view
    // type, and the quoted field name appears in that error message.
    target.transactionDate = Utils.findRequiredViewAsType(source, R.id.transaction_date, "field 'transactionDate'", AppCompatTextView.class);
    target.transactionDescription = Utils.findRequiredViewAsType(source, R.id.transaction_description, "field 'transactionDescription'", AppCompatTextView.class);
    target.transactionAmount = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'transactionAmount'", AppCompatTextView.class);
    // Both dividers are plain View lookups, so no type is checked for them.
    target.membershipTransactionDivider = Utils.findRequiredView(source, R.id.membership_transaction_divider, "field 'membershipTransactionDivider'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayoutCompat.class);
    target.expandIcon = Utils.findRequiredViewAsType(source, R.id.expand_icon, "field 'expandIcon'", AppCompatImageView.class);
    target.transactionType = Utils.findRequiredViewAsType(source, R.id.transaction_type, "field 'transactionType'", AppCompatTextView.class);
    target.transactionTime = Utils.findRequiredViewAsType(source, R.id.transaction_time, "field 'transactionTime'", AppCompatTextView.class);
    target.transactionId = Utils.findRequiredViewAsType(source, R.id.transaction_id, "field 'transactionId'", AppCompatTextView.class);
    target.expandedLayout = Utils.findRequiredViewAsType(source, R.id.wallet_history_expanded_item, "field 'expandedLayout'", LinearLayoutCompat.class);
    target.expandedLayoutDivider = Utils.findRequiredView(source, R.id.expanded_layout_divider, "field 'expandedLayoutDivider'");
  }

  @Override
  public void unbind() {
    FuturePayWalletAdapter.MyViewHolder target = this.target;
    // A second unbind fails here because the first one already nulled the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references keeps the holder from pinning the row's views.
    target.transactionDate = null;
    target.transactionDescription = null;
    target.transactionAmount = null;
    target.membershipTransactionDivider = null;
    target.parentLayout = null;
    target.expandIcon = null;
    target.transactionType = null;
    target.transactionTime = null;
    target.transactionId = null;
    target.expandedLayout = null;
    target.expandedLayoutDivider = null;
  }
}
