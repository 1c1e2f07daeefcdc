/*
 * RecyclerView adapter that shows a fixed list of refunds, one row per item. Each row's five
 * TextViews are looked up once in the holder and filled at bind time from the RefundItemModel at
 * that position. The adapter never changes the list and handles no clicks. A null list shows as
 * zero rows.
 */
package future.feature.accounts.orderdetails.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import future.feature.accounts.orderdetails.network.model.RefundItemModel;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

/**
 * One row per refund: mode, amount, reference number, initiated date and expected date.
 */
public class OrderRefundStatusAdapter extends RecyclerView.Adapter<OrderRefundStatusAdapter.RefundViewHolder> {

    private final List<RefundItemModel> refundItems;

    public OrderRefundStatusAdapter(List<RefundItemModel> refundItems) {
        this.refundItems = refundItems;
    }

    @Override
    public RefundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_status, parent, false);
        return new RefundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RefundViewHolder holder, int position) {
        RefundItemModel item = refundItems.get(position);
        holder.mode.setText(item.modeOfRefund());
        // The text is the rupee_symbol string resource, a space, then the amount as given: an
        // amount of "250.00" shows as the symbol followed by " 250.00".
        holder.amount.setText(holder.amount.getContext().getString(R.string.rupee_symbol).concat(" ").concat(item.amount()));
        // The reference number is shown exactly as given.
        holder.arn.setText(item.arn());
        holder.initiatedDate.setText(item.refundInitiatedDate());
        holder.expectedBy.setText(item.refundExpectedBy());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return refundItems == null ? 0 : refundItems.size();
    }

    static class RefundViewHolder extends RecyclerView.ViewHolder {
        final TextView mode;
        final TextView amount;
        final TextView arn;
        final TextView initiatedDate;
        final TextView expectedBy;

        /**
         * Looks up the five views once per holder, so binding only sets their text.
         */
        RefundViewHolder(View itemView) {
            super(itemView);
            mode = itemView.findViewById(R.id.tv_refund_mode);
            amount = itemView.findViewById(R.id.tv_refund_amount);
            arn = itemView.findViewById(R.id.tv_refund_arn);
            initiatedDate = itemView.findViewById(R.id.tv_refund_initiated_date);
            expectedBy = itemView.findViewById(R.id.tv_refund_expected_by);
        }
    }
}
