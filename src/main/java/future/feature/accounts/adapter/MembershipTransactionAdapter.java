/*
 * Lists membership transactions in a RecyclerView, one row per item showing the date, the store
 * name and the signed invoice amount. Each holder remembers the amount view's original text
 * colours when it is created. bindItem then either paints the amount green or restores those
 * colours, so a recycled row never keeps a previous row's green.
 */
package future.feature.accounts.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import future.feature.accounts.network.model.MembershipTransactionList;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MembershipTransactionAdapter extends RecyclerView.Adapter<MembershipTransactionAdapter.MyViewHolder> {

    private final Context context;
    /**
     * Copied from the caller's list at construction, so later changes to that list are not seen.
     */
    private final List<MembershipTransactionList> items;


    public MembershipTransactionAdapter(Context context, List<MembershipTransactionList> items) {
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
        MembershipTransactionList item = items.get(position);
        // Only the date part before the first space is shown
        String[] date = item.getTransactionDate().split(" ");
        // A value with no space is kept whole, since split then yields a single element.
        holder.transactionDate.setText(AppUtils.dashesToSlashes(date[0]));
        holder.transactionDescription.setText(item.getStoreName());
        // The amount gets two decimals in the default locale, e.g. -40 becomes "-40.00" where the
        // locale uses a point, before it is passed to AppUtils.formatSignedAmount.
        holder.transactionAmount.setText(AppUtils.formatSignedAmount(context, String.format(Locale.getDefault(), "%.2f", item.getInvoiceAmount())));
        // Only positive amounts are recoloured green here; others get the layout's original colours.
        if(item.getInvoiceAmount() > 0) {
            holder.transactionAmount.setTextColor(context.getResources().getColor(R.color.colorTextGreen));
        } else {
            // Zero and negative amounts land here, e.g. 0.0 gets the original colours back.
            holder.transactionAmount.setTextColor(holder.amountColors);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public MembershipTransactionAdapter.MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_transaction_history, parent, false);
        return new MyViewHolder(itemView);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.transaction_date)
        AppCompatTextView transactionDate;
        @BindView(R.id.transaction_description)
        AppCompatTextView transactionDescription;
        @BindView(R.id.transaction_amount)
        AppCompatTextView transactionAmount;
        /**
         * Captured once per holder, before bindItem ever changes the colour.
         */
        final ColorStateList amountColors;
        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            amountColors = transactionAmount.getTextColors();
        }
    }
}
