/*
 * Shows a refund summary row. bind writes the original grand total as received and the refund-due
 * and refund-initiated amounts reformatted to two decimals, each prefixed with the rupee symbol
 * and a space. It also wires the track-refund text so that a click passes the detail's refund
 * status list to refundStatusListener. refundDetail is read during bind and refundStatusListener
 * on click, both without null checks.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.accounts.orderdetails.network.model.RefundDetail;
import future.feature.accounts.orderdetails.ui.epoxy.refunds.RefundItemsListener;

import in.pkd.easyday.futuregroup.R;

import java.text.DecimalFormat;

public abstract class RefundDetailsModel extends EpoxyModelWithHolder<RefundDetailsModel.Holder> {
  RefundDetail refundDetail;

  DecimalFormat decimalFormat = new DecimalFormat("0.00");

  @Override
  public void bind(Holder holder) {
    super.bind(holder);
    String rupeeSymbol = holder.tvOriginalGrandTotalValue.getContext().getResources().getString(R.string.rupee_symbol);
    // The grand total text is shown unchanged, unlike the two amounts below.
    holder.tvOriginalGrandTotalValue.setText(rupeeSymbol.concat(" ").concat(refundDetail.originalGrandTotal()));
    // The amount text is parsed as a float and formatted with the pattern "0.00", so "150" shows
    // as 150.00 and "12.5" as 12.50. Text that is not a number makes parseFloat throw.
    holder.tvTotalRefundDueValue.setText(rupeeSymbol.concat(" ").concat(decimalFormat.format(Float.parseFloat(refundDetail.totalRefundDue()))));
    holder.tvTotalRefundInitiatedValue.setText(rupeeSymbol.concat(" ").concat(decimalFormat.format(Float.parseFloat(refundDetail.totalRefundInitiated()))));
    holder.tvTrackRefundStatus.setOnClickListener(this::onTrackRefundClicked);
  }

  RefundItemsListener refundStatusListener;

  private void onTrackRefundClicked(View view) {
    refundStatusListener.setRefundItems(refundDetail.refundStatusList());
  }

  static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.tv_original_grand_total_value)
    AppCompatTextView tvOriginalGrandTotalValue;

    @BindView(R.id.tv_total_refund_due_value)
    AppCompatTextView tvTotalRefundDueValue;

    @BindView(R.id.tv_total_refund_initiated_value)
    AppCompatTextView tvTotalRefundInitiatedValue;

    @BindView(R.id.tv_track_refund_status)
    AppCompatTextView tvTrackRefundStatus;
  }
}
