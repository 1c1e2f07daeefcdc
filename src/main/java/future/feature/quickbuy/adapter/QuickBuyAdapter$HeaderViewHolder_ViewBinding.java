/*
 * Finds the header row's message text view in the inflated view by id, checks its type and stores
 * it in the header holder's field; unbind clears that field again.
 */
package future.feature.quickbuy.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class QuickBuyAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private QuickBuyAdapter.HeaderViewHolder target;

  public QuickBuyAdapter$HeaderViewHolder_ViewBinding(QuickBuyAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.headerMessage = Utils.findRequiredViewAsType(source, R.id.header_message, "field 'headerMessage'", AppCompatTextView.class);
  }

  public void unbind() {
    QuickBuyAdapter.HeaderViewHolder target = this.target;
    // The target reference is cleared on the first unbind, so a second call fails here instead of
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerMessage = null;
  }
}
