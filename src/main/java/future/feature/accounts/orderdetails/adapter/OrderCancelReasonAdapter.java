/*
 * RecyclerView adapter for a single-choice list of reasons, built on the platform's single-choice
 * list row. It remembers one selected position. A click updates that position, rebinds every row
 * so only that row stays checked, then passes the reason text to the listener. A null reasons list
 * shows as zero rows.
 */
package future.feature.accounts.orderdetails.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Single-choice list of cancel reasons. Tapping a row checks it, unchecks the others and hands its
 * text to the ReasonListener.
 */
public class OrderCancelReasonAdapter extends RecyclerView.Adapter<OrderCancelReasonAdapter.ReasonViewHolder> {

    private final List<String> reasons;
    private final ReasonListener listener;
    /**
     * NO_POSITION means nothing is checked yet, so every row binds unchecked at first.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public OrderCancelReasonAdapter(List<String> reasons, ReasonListener listener) {
        this.reasons = reasons;
        this.listener = listener;
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        return new ReasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder holder, int position) {
        holder.reason.setText(reasons.get(position));
        holder.reason.setChecked(position == selectedPosition);
        // The position is read when the click happens rather than taken from the bind, because the
        // bound position can be stale by then.
        holder.reason.setOnClickListener(v -> onReasonClick(holder.getAdapterPosition()));
    }

    private void onReasonClick(int position) {
        // A holder that is no longer placed reports NO_POSITION; the check drops that click
        // instead of indexing the list with it.
        if (position == RecyclerView.NO_POSITION) return;
        selectedPosition = position;
        // Rebinds every row, which unchecks the previously selected row and checks the new one.
        notifyDataSetChanged();
        // Runs after the selection is stored, so the listener sees the adapter already showing the
        // new choice.
        listener.onReasonSelected(reasons.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return reasons == null ? 0 : reasons.size();
    }

    static class ReasonViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView reason;

        ReasonViewHolder(View itemView) {
            super(itemView);
            reason = itemView.findViewById(android.R.id.text1);
        }
    }

    public interface ReasonListener {
        void onReasonSelected(String reason);
    }
}
