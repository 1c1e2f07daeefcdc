/*
 * Renders the bill summary of an order: order id, items total, discount, optional delivery
 * charges, grand total, payment mode and total savings. bindViews reads every value from the
 * orderDetails attribute, and joinWithSpace puts a rupee symbol string and a space in front of
 * each amount. The private format helpers convert the amount strings before display.
 * showDeliveryCharges decides whether the delivery row and its label appear at all.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.accounts.orderdetails.network.model.OrderDetails;

import in.pkd.easyday.futuregroup.R;

import java.text.DecimalFormat;

public abstract class OrderDetailsModel extends EpoxyModelWithHolder<OrderDetailsModel.Holder> {

    /**
     * When false, both the delivery amount and its label view are hidden and no delivery text is
     * set.
     */
    @EpoxyAttribute
    boolean showDeliveryCharges;

    @EpoxyAttribute
    OrderDetails orderDetails;

    /**
     * Binding routes to bindViews.
     */
    @Override
    public void bind(OrderDetailsModel.Holder holder) {
        bindViews((Holder) holder);
    }

    public void bindViews(Holder holder) {
        super.bind(holder);
        // Shows the order_id_text string, a space, then orderDetails.orderId().
        holder.orderId.setText(formatWithOrderId(holder.orderId.getContext().getString(R.string.order_id_text)));
        holder.tvItemsTotal.setText(joinWithSpace(holder.tvItemsTotal.getContext().getString(R.string.rupee_symbol), formatItemsTotal()));
        // The discount row and the total savings row show the same value from formatTotalSavings
        // and differ only in their prefix string.
        holder.tvDiscount.setText(joinWithSpace(holder.tvDiscount.getContext().getString(R.string.rupee_symbol_with_minus), formatTotalSavings()));
        holder.tvPaymentMode.setText(orderDetails.paymentMode());


        if (showDeliveryCharges) {
            holder.tvDeliveryCharges.setVisibility(View.VISIBLE);
            holder.tvDeliveryChargesHolder.setVisibility(View.VISIBLE);
            holder.tvDeliveryCharges.setText(formatDeliveryCharges(holder.tvDeliveryCharges.getContext().getString(R.string.rupee_symbol)));
        } else {
            holder.tvDeliveryCharges.setVisibility(View.GONE);
            holder.tvDeliveryChargesHolder.setVisibility(View.GONE);
        }

        holder.tvTotal.setText(joinWithSpace(holder.tvTotal.getContext().getString(R.string.rupee_symbol), orderDetails.totalBill()));
        holder.tvPaymentMode.setText(orderDetails.paymentMode());

        holder.tvTotalSavings.setText(joinWithSpace(holder.tvDiscount.getContext().getString(R.string.rupee_symbol),
                formatTotalSavings()));
    }

    private String formatWithOrderId(String text) {
        return text + " " + orderDetails.orderId();
    }

    private String joinWithSpace(String symbol, String amount) {
        return symbol + " " + amount;
    }

    /**
     * Removes commas from both strings, parses each as a float, adds them and formats the sum with
     * exactly two decimals. For example, discount "1,200.5" and loyalty "30" sum to 1230.5 and
     * render as "1230.50" in a locale that uses a dot. A null or non-numeric value throws from
     * Float.valueOf.
     */
    private String formatTotalSavings() {
        float orderDiscount = Float.valueOf(orderDetails.discount().replace(",", ""));
        float loyaltyDiscount = Float.valueOf(orderDetails.loyaltyDiscount().replace(",", ""));
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return String.valueOf(decimalFormat.format(orderDiscount + loyaltyDiscount));
    }



    /**
     * Parses the amount and renders it again, so "120" becomes "120.0"; commas are not stripped
     * here, so the value must already be a plain number.
     */
    private String formatItemsTotal() {
        return String.valueOf(Float.valueOf(orderDetails.totalItemsAmount()));
    }

    /**
     * Only a charge above zero shows an amount, and it shows the original string rather than the
     * parsed float; zero or less, such as "0.00", yields the literal "Free".
     */
    private String formatDeliveryCharges(String symbol) {
        if (Float.valueOf(orderDetails.shippingCharges()) > 0) {
            return symbol + " " + orderDetails.shippingCharges();
        } else {
            return "Free";
        }
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.tv_order_id)
        AppCompatTextView orderId;
        @BindView(R.id.tv_items_total)
        AppCompatTextView tvItemsTotal;
        @BindView(R.id.tv_discount)
        AppCompatTextView tvDiscount;
        @BindView(R.id.tv_delivery_charges)
        AppCompatTextView tvDeliveryCharges;
        @BindView(R.id.tv_delivery_charges_text)
        AppCompatTextView tvDeliveryChargesHolder;
        @BindView(R.id.tv_total)
        AppCompatTextView tvTotal;
        @BindView(R.id.tv_payment_modes)
        AppCompatTextView tvPaymentMode;

        @BindView(R.id.tv_total_saving)
        AppCompatTextView tvTotalSavings;
    }
}
