/*
 * Renders the header of an order: a formatted amount, a localized status title and the order date.
 * bindViews takes all its values from the headerDetail attribute. AppUtils.formatOrderAmount
 * formats the amount with the view's context, and setOrderStatusText sets the title. The date row
 * is hidden when there is no date. The status resolves through OrderStatus, whose constants select
 * one of the order_state string resources.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.accounts.myorder.OrderStatus;
import future.feature.accounts.orderdetails.network.model.HeaderDetail;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

public abstract class OrderHeaderModel extends EpoxyModelWithHolder<OrderHeaderModel.Holder> {

    /**
     * Must be set before binding, since every value bindViews shows comes from it.
     */
    @EpoxyAttribute
    HeaderDetail headerDetail;

    /**
     * Binding routes to bindViews.
     */
    @Override
    public void bind(OrderHeaderModel.Holder holder) {
        bindViews((Holder) holder);
    }

    public void bindViews(Holder holder) {
        super.bind(holder);
        holder.orderAmount.setText(AppUtils.formatOrderAmount(holder.orderAmount.getContext(), headerDetail.orderAmount()));
        setOrderStatusText(holder.headerTitle, headerDetail.orderStatus(), holder.headerTitle.getContext());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the time row; a
        // non-empty date is shown as given, without reformatting.
        if (TextUtils.isEmpty(headerDetail.orderDate())) {
            holder.orderTime.setVisibility(View.GONE);
        } else {
            holder.orderTime.setText(headerDetail.orderDate());
            // Visibility is set back to VISIBLE because a recycled holder may have been hidden by
            // an earlier header that had no date.
            holder.orderTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The raw status is parsed, its display text is parsed again into OrderStatus, and that
     * second value picks the localized label. If the first parse gives null or no text, the title
     * keeps whatever text it already had.
     */
    private void setOrderStatusText(TextView textView, String orderStatus, Context context) {
        // Stays empty when a resolved status matches none of the cases, so the setText below then
        // clears the title.
        String statusString = "";
        OrderStatus statusCode = OrderStatus.fromString(orderStatus);
        if (statusCode != null && statusCode.getText() != null) {
            String statusText = statusCode.getText();
            OrderStatus displayStatus = OrderStatus.fromString(statusText);
            switch (displayStatus) {
                // orderPlaced and placed share one label.
                case orderPlaced:
                case placed: {
                    statusString = context.getString(R.string.order_state_placed);
                    break;
                }
                case canceled: {
                    statusString = context.getString(R.string.order_state_canceled);
                    break;
                }
                case confirmed: {
                    statusString = context.getString(R.string.order_state_confirmed);
                    break;
                }
                // transit shows the packed label, not a label of its own.
                case transit: {
                    statusString = context.getString(R.string.order_state_packed);
                    break;
                }
                case awaiting_payment: {
                    statusString = context.getString(R.string.order_state_awaiting_payment);
                    break;
                }
                case delivered: {
                    statusString = context.getString(R.string.order_state_delivered);
                    break;
                }
                case shipped: {
                    statusString = context.getString(R.string.order_state_shipped);
                    break;
                }
                case returned: {
                    statusString = context.getString(R.string.order_state_returned);
                    break;
                }
                case refunded: {
                    statusString = context.getString(R.string.order_state_refunded);
                    break;
                }
                case contact_customer_service: {
                    statusString = context.getString(R.string.order_state_contact_customer_service);
                    break;
                }
                case awaiting_dispatch: {
                    statusString = context.getString(R.string.order_state_awaiting_dispatch);
                    break;
                }
            }
            textView.setText(statusString);
        }
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.header_title)
        AppCompatTextView headerTitle;
        @BindView(R.id.order_amount)
        AppCompatTextView orderAmount;
        @BindView(R.id.order_time)
        AppCompatTextView orderTime;
    }
}
