/*
 * Abstract order row model: binding fills the holder's number, status, date and amount TextViews
 * from the Order and attaches the click listener to the whole row. The format strings are read
 * from resources once per model and then kept.
 */
package future.feature.accounts.myorder.ui.epoxy;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.squareup.phrase.Phrase;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.accounts.myorder.network.uimodel.Order;

import in.pkd.easyday.futuregroup.R;

public abstract class OrderItem extends EpoxyModelWithHolder<OrderItem.Holder> {

    /**
     * OrderItemModel sets these fields; order must be non-null at bind time, because bindHolder
     * reads it without a check.
     */
    Order order;
    View.OnClickListener clickListener;
    private Context context;
    private String amountFormat;
    private String orderIdFormat;

    @Override
    public void bind(OrderItem.Holder holder) {
        bindHolder((Holder) holder);
    }

    public void bindHolder(Holder holder) {
        super.bind(holder);

        // The context and both format strings come from the first holder this model binds and are
        // kept for the model's lifetime.
        if (context == null) {
            context = holder.amount.getContext();
        }

        if (amountFormat == null) {
            amountFormat = context.getString(R.string.amount);
        }

        if (orderIdFormat == null) {
            orderIdFormat = context.getString(R.string.order_id_with_colon);
        }

        // Phrase needs the order_id_with_colon template to contain exactly the order_id key, and
        // throws if that key is missing or another key is left unfilled; the amount template
        // follows the same rule with amount. The row shows orderNumber, not the orderId used as
        // the model id.
        holder.orderId.setText(Phrase.from(orderIdFormat)
                .put("order_id", order.orderNumber())
                .format().toString());
        holder.status.setText(order.orderStatus());
        holder.time.setText(order.orderDate());
        holder.amount.setText(Phrase.from(amountFormat)
                .put("amount", order.orderAmount()).format().toString());
        // A null clickListener removes any listener left on this reused row view from an earlier
        // bind.
        holder.itemView.setOnClickListener(clickListener);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.order_time) TextView time;
        @BindView(R.id.order_status) TextView status;
        @BindView(R.id.order_id) TextView orderId;
        @BindView(R.id.order_amount) TextView amount;
    }
}
