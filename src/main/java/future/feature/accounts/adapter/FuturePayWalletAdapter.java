/*
 * Shows wallet transactions in a RecyclerView, each row able to expand to reveal type, time and
 * id. onCreateViewHolder inflates the row layout and ButterKnife fills the holder.
 * onBindViewHolder first forces the row into its collapsed look, so a recycled holder never keeps
 * another row's expanded state, then fills texts and colours from the item at that position. A
 * click on the row's parent layout switches between collapseItem and expandItem, reading the
 * current state from the visibility of the expanded section rather than from stored data.
 */
package future.feature.accounts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import future.commons.listener.LifecycleDebounceClickListener;
import future.feature.accounts.network.model.TransactionHistoryItem;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FuturePayWalletAdapter extends RecyclerView.Adapter<FuturePayWalletAdapter.MyViewHolder> {

    private final Context                         context;
    /**
     * A private copy of the caller's list, so later changes to that list do not reach the adapter;
     * its size is the item count.
     */
    private final List<TransactionHistoryItem> items;
    private boolean expanded = false;

    public FuturePayWalletAdapter(Context context, List<TransactionHistoryItem> items) {
        this.items = new ArrayList<>();
        this.items.addAll(items);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void bindItem(MyViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        TransactionHistoryItem item = items.get(position);
        // Resets the expanded section and every colour before the item's own values are applied,
        // because a recycled holder may still show a previous row expanded.
        collapseItem(holder, false, item);
        holder.membershipTransactionDivider.setVisibility(View.GONE);
        // The amount is first rendered with two decimals in the default locale, e.g. 150.5 becomes
        // "150.50" where the locale uses a point, then passed to AppUtils.formatAmount.
        holder.transactionAmount.setText(AppUtils.formatAmount(context, String.format(Locale.getDefault(), "%.2f", item.getAmount())));
        holder.transactionDate.setText(AppUtils.dashesToSlashes(item.getTransDate()));
        // The sub type is matched against the localised "paid" and "added" string resources, and
        // any other non-null value is shown as refunded. With a null sub type the amount keeps the
        // colour collapseItem just gave it, which is green.
        if (item.getTransSubType() != null) {
            if (item.getTransSubType().equals(context.getResources().getString(R.string.paid))) {
                holder.transactionDescription.setText(context.getResources().getString(R.string.paid_for_order));
                holder.transactionAmount.setTextColor(context.getResources().getColor(R.color.colorTextStandard));
            } else if (item.getTransSubType().equals(context.getResources().getString(R.string.added))) {
                holder.transactionDescription.setText(context.getResources().getString(R.string.added));
                holder.transactionAmount.setTextColor(context.getResources().getColor(R.color.colorTextGreen));

            } else {
                holder.transactionDescription.setText(context.getResources().getString(R.string.refunded));
                holder.transactionAmount.setTextColor(context.getResources().getColor(R.color.colorTextGreen));
            }
        }
        // The date view gets the converted date, while the time view gets the raw trans date
        // string.
        if (holder.transactionTime != null) {
            holder.transactionTime.setText(item.getTransDate());
        }
        if (holder.transactionType != null) {
            holder.transactionType.setText(item.getTransType());
        }
        if (holder.transactionId != null) {
            holder.transactionId.setText(item.getID());
        }

        // The listener reads whether this row's details are shown when clicked and captures this
        // row's holder and item.
        if(holder.parentLayout != null) {
            holder.parentLayout.setOnClickListener(new LifecycleDebounceClickListener() {
                @Override
                public void handleClick(View v) {
                    // Trace: on a collapsed row the expanded layout is GONE, so false is passed
                    // and expandItem runs; the next click passes true and collapseItem runs. If
                    // expandedLayout is null the check is false, so every click expands.
                    toggleExpansion(holder, holder.expandedLayout != null
                            && holder.expandedLayout.getVisibility() == View.VISIBLE, item);
                }
            });
        }
    }


    /**
     * The flag names the state the row is in now, so true leads to collapsing and false to
     * expanding.
     */
    private void toggleExpansion(MyViewHolder holder, boolean expanded, TransactionHistoryItem item) {
        if (expanded) {
            collapseItem(holder, false, item);
        } else {
            expandItem(holder, true);
        }
    }

    /**
     * Hides the details and shows the add icon on a white row with dark text. The amount colour
     * follows bindItem's rule: standard for the paid sub type, green for everything else including
     * null.
     */
    private void collapseItem(MyViewHolder holder, boolean expanded, TransactionHistoryItem item) {
        this.expanded = expanded;
        if (holder.expandedLayoutDivider != null) {
            holder.expandedLayoutDivider.setVisibility(View.GONE);
        }
        if (holder.expandedLayout != null) {
            holder.expandedLayout.setVisibility(View.GONE);
        }
        if (holder.expandIcon != null) {
            holder.expandIcon.setImageResource(R.drawable.svg_add);
        }

        if(holder.parentLayout != null) {
            holder.parentLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        holder.transactionDate.setTextColor(context.getResources().getColor(R.color.colorTextStandard));
        if(item.getTransSubType() != null && item.getTransSubType().equals(context.getResources().getString(R.string.paid))) {
            holder.transactionAmount.setTextColor(context.getResources().getColor(R.color.colorTextStandard));
        } else {
            holder.transactionAmount.setTextColor(context.getResources().getColor(R.color.colorTextGreen));
        }
        holder.transactionDescription.setTextColor(context.getResources().getColor(R.color.colorTextStandard));
        if (holder.expandIcon != null) {
            holder.expandIcon.setColorFilter(context.getResources().getColor(R.color.colorAccent));
        }
    }

    /**
     * Shows the details, switches to the remove icon and paints the row in the accent colour with
     * all text and the icon white. Only collapseItem, on the next collapse or rebind, undoes these
     * colours.
     */
    private void expandItem(MyViewHolder holder, boolean expanded) {
        this.expanded = expanded;
        if (holder.expandedLayoutDivider != null) {
            holder.expandedLayoutDivider.setVisibility(View.VISIBLE);
        }
        if (holder.expandedLayout != null) {
            holder.expandedLayout.setVisibility(View.VISIBLE);
        }
        if (holder.expandIcon != null) {
            holder.expandIcon.setImageResource(R.drawable.svg_remove);
        }

        if(holder.parentLayout != null) {
            holder.parentLayout.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }

        holder.transactionDate.setTextColor(context.getResources().getColor(R.color.white));
        holder.transactionAmount.setTextColor(context.getResources().getColor(R.color.white));
        holder.transactionDescription.setTextColor(context.getResources().getColor(R.color.white));
        if (holder.expandIcon != null) {
            holder.expandIcon.setColorFilter(context.getResources().getColor(R.color.white));
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The viewType is ignored, so every row inflates the same layout; attachToRoot is false
     * because RecyclerView attaches the row itself.
     */
    public FuturePayWalletAdapter.MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_future_pay_transaction, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.transaction_date)
        AppCompatTextView transactionDate;
        @BindView(R.id.transaction_description)
        AppCompatTextView transactionDescription;
        @BindView(R.id.transaction_amount)
        AppCompatTextView transactionAmount;
        @BindView(R.id.membership_transaction_divider)
        View membershipTransactionDivider;
        @BindView(R.id.parent_layout)
        LinearLayoutCompat parentLayout;
        @BindView(R.id.expand_icon)
        AppCompatImageView expandIcon;
        @BindView(R.id.transaction_type)
        AppCompatTextView transactionType;
        @BindView(R.id.transaction_time)
        AppCompatTextView transactionTime;
        @BindView(R.id.transaction_id)
        AppCompatTextView transactionId;
        @BindView(R.id.wallet_history_expanded_item)
        LinearLayoutCompat expandedLayout;

        @BindView(R.id.expanded_layout_divider)
        View expandedLayoutDivider;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
