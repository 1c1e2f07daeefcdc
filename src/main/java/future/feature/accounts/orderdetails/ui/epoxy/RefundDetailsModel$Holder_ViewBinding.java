/*
 * Fills the four text-view fields of a refund-details holder. The constructor looks up each view
 * by id inside the given source view and stores it in the holder, failing with a message naming
 * the field if a view is missing or of another type. unbind sets all four fields back to null.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RefundDetailsModel$Holder_ViewBinding implements Unbinder {
  private RefundDetailsModel.Holder holder;

  public RefundDetailsModel$Holder_ViewBinding(RefundDetailsModel.Holder holder, View source) {
    this.holder = holder;
    holder.tvOriginalGrandTotalValue = Utils.findRequiredViewAsType(source,
        R.id.tv_original_grand_total_value,"field 'tvOriginalGrandTotalValue'",AppCompatTextView.class);
    holder.tvTotalRefundDueValue = Utils.findRequiredViewAsType(source,
        R.id.tv_total_refund_due_value,"field 'tvTotalRefundDueValue'",AppCompatTextView.class);
    holder.tvTotalRefundInitiatedValue = Utils.findRequiredViewAsType(source,
        R.id.tv_total_refund_initiated_value,"field 'tvTotalRefundInitiatedValue'",AppCompatTextView.class);
    holder.tvTrackRefundStatus = Utils.findRequiredViewAsType(source,
        R.id.tv_track_refund_status,"field 'tvTrackRefundStatus'",AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RefundDetailsModel.Holder holder = this.holder;
    // A second call finds the holder already null and returns, so unbinding twice does nothing.
    if (holder == null) {
      return;
    }
    this.holder = null;
    holder.tvOriginalGrandTotalValue = null;
    holder.tvTotalRefundDueValue = null;
    holder.tvTotalRefundInitiatedValue = null;
    holder.tvTrackRefundStatus = null;
  }
}
