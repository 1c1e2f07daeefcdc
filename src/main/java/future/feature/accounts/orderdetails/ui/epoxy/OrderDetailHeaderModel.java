/*
 * Epoxy row for the top of an order's details, showing the order id, amounts paid and saved,
 * payment mode, store and customer address, a localized status title and an optional delivery or
 * pickup slot. bindHeaderViews caches the context and currency symbol on the first bind and then
 * fills every view from header. Shipping ids "1" and "6" are treated as pickup, which hides the
 * customer address and switches both the store label and the slot prefix. setOrderStatusText and
 * formatDeliverySlot use the cached context, so they depend on bindHeaderViews having set it.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.commons.listener.LifecycleDebounceClickListener;
import future.feature.accounts.myorder.OrderStatus;
import future.feature.accounts.orderdetails.network.model.OrderDetailHeader;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

public abstract class OrderDetailHeaderModel extends EpoxyModelWithHolder<OrderDetailHeaderModel.Holder> {

    /**
     * Must be set before binding, because every bind dereferences it.
     */
    OrderDetailHeader header;
    /**
     * Both caches are filled from the first holder this model binds and reused on later binds of
     * the same model instance.
     */
    private String rupeeSymbol;
    private Context context;
    /**
     * Both pickup ids are compared with equals in bindHeaderViews and in formatDeliverySlot, so
     * the two places stay in step.
     */
    public static String pickupShippingIdOne = "1";
    public static String pickupShippingIdTwo = "6";
    public static String deliveryStoreLabel = "Delivery Store";
    public static String pickupStoreLabel = "Pickup Store";

    @Override
    public void bind(Holder holder) {
        bindHeaderViews(holder);
    }

    static class Holder extends BaseEpoxyHolder {

        @BindView(R.id.header_title)
        TextView headerTitle;

        @BindView(R.id.order_id)
        TextView orderId;

        @BindView(R.id.order_time)
        TextView orderTime;

        @BindView(R.id.paid_text)
        TextView paidText;

        @BindView(R.id.savings_value)
        TextView savingValue;

        @BindView(R.id.payment_text)
        TextView paymentText;

        @BindView(R.id.pick_store_text)
        TextView pickStoreText;

        @BindView(R.id.pick_store_header)
        AppCompatTextView pickupStoreHeader;

        @BindView(R.id.your_address_header)
        AppCompatTextView yourAddressHeader;

        @BindView(R.id.your_address_text)
        AppCompatTextView yourAddress;

        @BindView(R.id.directions_button)
        LinearLayoutCompat directionsButton;

    }

    public void bindHeaderViews(Holder holder) {
        super.bind(holder);
        if (this.context == null) {
            this.context = holder.headerTitle.getContext();
        }
        if (this.rupeeSymbol == null) {
            this.rupeeSymbol = this.context.getString(R.string.rupee_symbol);
        }

        holder.orderId.setText(this.header.orderId());

        // The amount follows the currency symbol and one space, so a paid amount of "250" shows as
        // the symbol, then " 250". A null amount makes concat throw.
        holder.paidText.setText(this.rupeeSymbol.concat(" ").concat(this.header.paidAmount()));
        holder.savingValue.setText(this.rupeeSymbol.concat(" ").concat(this.header.savedAmount()));
        holder.paymentText.setText(this.header.paymentMode());
        // A null shipping id falls to the delivery branch. Both branches set visibility
        // explicitly, so a reused holder does not keep the other layout's hidden address.
        if (this.header.shippingId() != null && (this.header.shippingId().equals(pickupShippingIdOne) || this.header.shippingId().equals(pickupShippingIdTwo))) {
            holder.pickupStoreHeader.setText(pickupStoreLabel);
            holder.yourAddress.setVisibility(View.GONE);
            holder.yourAddressHeader.setVisibility(View.GONE);
        } else {
            holder.pickupStoreHeader.setText(deliveryStoreLabel);
            holder.yourAddress.setVisibility(View.VISIBLE);
            holder.yourAddressHeader.setVisibility(View.VISIBLE);
        }

        holder.pickStoreText.setText(this.header.storeAddress());
        holder.yourAddress.setText(this.header.customerAddress());

        holder.directionsButton.setOnClickListener(new LifecycleDebounceClickListener() {
            @Override
            public void handleClick(View v) {
            }
        });
        // The status title is rewritten only when the status resolves, otherwise the view keeps
        // its previous text.
        setOrderStatusText(holder.headerTitle, this.header.orderStatus());

        // The time row is hidden for a null or empty slot and shown with its prefix otherwise.
        if (this.header.deliverySlot() != null && !this.header.deliverySlot().isEmpty()) {
            holder.orderTime.setText(formatDeliverySlot(this.header.deliverySlot()));
            holder.orderTime.setVisibility(View.VISIBLE);
        } else {
            holder.orderTime.setVisibility(View.GONE);
        }

    }

    /**
     * The raw status is resolved once, and then its getText() is resolved again to pick the case.
     * placed and orderPlaced share one string, and a resolved status without a matching case sets
     * an empty title.
     */
    private void setOrderStatusText(TextView headerTitle, String orderStatus) {
        String statusHeader = "";
        OrderStatus status = OrderStatus.fromString(orderStatus);
        if (status != null && status.getText() != null) {
            String statusName = status.getText();
            switch (OrderStatus.fromString(statusName)) {
                case awaiting_payment:
                    statusHeader = this.context.getString(R.string.order_state_awaiting_payment);
                    break;
                case placed:
                    statusHeader = this.context.getString(R.string.order_state_placed);
                    break;
                case awaiting_dispatch:
                    statusHeader = this.context.getString(R.string.order_state_awaiting_dispatch);
                    break;
                case transit:
                    statusHeader = this.context.getString(R.string.order_state_awaiting_in_transit);
                    break;
                case canceled:
                    statusHeader = this.context.getString(R.string.order_state_canceled);
                    break;
                case delivered:
                    statusHeader = this.context.getString(R.string.order_state_delivered);
                    break;
                case returned:
                    statusHeader = this.context.getString(R.string.order_state_returned);
                    break;
                case refunded:
                    statusHeader = this.context.getString(R.string.order_state_refunded);
                    break;
                case shipped:
                    statusHeader = this.context.getString(R.string.order_state_shipped);
                    break;
                case orderPlaced:
                    statusHeader = this.context.getString(R.string.order_state_placed);
                    break;
                case confirmed:
                    statusHeader = this.context.getString(R.string.order_state_confirmed);
                    break;
                case contact_customer_service:
                    statusHeader = this.context.getString(R.string.order_state_contact_customer_service);
                    break;
                default:
                    break;
            }
            headerTitle.setText(statusHeader);
        }
    }


    /**
     * Builds "<pickup or delivery label> - <formatted slot>", using the same pickup-id test as the
     * header label, so a pickup order with id "6" gets the pickup prefix.
     */
    private String formatDeliverySlot(String deliverySlot) {
        StringBuilder timeText = new StringBuilder();
        if (this.header.shippingId() != null && (this.header.shippingId().equals(pickupShippingIdOne) || this.header.shippingId().equals(pickupShippingIdTwo))) {
            timeText.append(this.context.getString(R.string.txt_pickup_time));
        } else {
            timeText.append(this.context.getString(R.string.txt_delivery_time));
        }
        timeText.append(" - ");
        timeText.append(AppUtils.formatBookingDate(deliverySlot));
        return timeText.toString();
    }


}
