/*
 * An Epoxy model that renders a cart's bill: item total, offer and membership discounts, subtotal,
 * delivery charge, final total and a shop-more disclaimer. bind delegates to bindHolder.
 * bindHolder reads the Cart's price strings, which may contain commas, parses them to floats and
 * formats them with two decimals and a rupee prefix from resources. Discount rows show or hide
 * depending on whether the text is exactly "0.00"; the delivery rows depend on whether the
 * shipment charges parse above zero. cart and showSavings must be set before binding, and a tap on
 * the disclaimer goes to ShopMoreListener.
 */
package future.feature.basket;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.core.resources.R;
import future.design.BaseHolder;
import future.feature.cart.network.model.Cart;

import java.text.DecimalFormat;

public abstract class BasketBillModel extends EpoxyModelWithHolder<BasketBillModel.Holder> {
    /**
     * The cart to render. It must be set before bind, because bindHolder dereferences it on every
     * line.
     */
    Cart cart;
    private final ShopMoreListener listener;
    /**
     * Captured from the holder on each bind. formatRupee returns "" while it is null, and
     * formatDiscount needs it non-null.
     */
    private Context context;

    /**
     * Decides whether the savings text and the shop-more disclaimer may appear.
     */
    public boolean showSavings;
    /**
     * Always two decimals and no grouping: 1234.5 becomes "1234.50".
     */
    DecimalFormat formatter = new DecimalFormat("0.00");

    public BasketBillModel(ShopMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(Holder holder) {
        bindHolder(holder);
    }

    public void bindHolder(Holder holder) {
        super.bind(holder);
        context = holder.tvDisclaimer.getContext();

        // Example: "1,234.5" parses to 1234.5, formats to "1234.50", and gets the rupee symbol
        // prepended.
        holder.tvItemsTotal.setText(formatRupee(formatter.format(parsePrice(cart.totalCartPrice()))));

        holder.offerDiscount.setText(formatDiscount(cart.discountAmount()));

        // The match is on the exact text "0.00", so a zero written another way, such as "0", still
        // shows the row.
        if (cart.discountAmount().equalsIgnoreCase("0.00")) {
            holder.offerDiscount.setVisibility(View.GONE);
            holder.offerDiscountText.setVisibility(View.GONE);
        } else {
            holder.offerDiscount.setVisibility(View.VISIBLE);
            holder.offerDiscountText.setVisibility(View.VISIBLE);
        }

        holder.membershipDiscount.setText(formatDiscount(cart.memberShipDiscount()));

        // The resource flag hides the membership row whatever the amount is.
        if (context.getResources().getBoolean(R.bool.membership_disabled)) {
            holder.membershipDiscount.setVisibility(View.GONE);
            holder.membershipDiscountText.setVisibility(View.GONE);
        } else if (cart.memberShipDiscount().equalsIgnoreCase("0.00")) {
            holder.membershipDiscount.setVisibility(View.GONE);
            holder.membershipDiscountText.setVisibility(View.GONE);
        } else {
            holder.membershipDiscount.setVisibility(View.VISIBLE);
            holder.membershipDiscountText.setVisibility(View.VISIBLE);
        }
        // Sets the subtotal rows and the savings text; the free-delivery branch below hides the
        // subtotal group and the savings text again.
        updateSavingsVisibility(cart, holder);
        holder.tvTotal.setText(formatRupee(formatter.format(parsePrice(cart.finalCartPrice()))));

        assert context != null;

        // A charge above zero takes the paid path; zero or less shows the "free" label instead.
        if (parsePrice(cart.shipmentCharges()) > 0) {
            bindDeliveryCharge(holder);

        } else {
            // With free delivery, the subtotal group, savings text and disclaimer are hidden
            // regardless of the earlier settings.
            holder.subTotalGroup.setVisibility(View.GONE);
            holder.tvExpandDeliveryCharge.setText(
                    context.getString(R.string.free));
            holder.tvExpandDeliveryCharge.setTextColor(ContextCompat.getColor(context, R.color.color_0b));
            holder.tvTotalSavings.setVisibility(View.GONE);
            holder.tvDisclaimer.setVisibility(View.GONE);
        }
    }

    private void updateSavingsVisibility(Cart cart, Holder holder) {
        // The subtotal rows appear when either discount differs from "0.00".
        if (cart.memberShipDiscount().contentEquals("0.00") && cart.discountAmount().contentEquals("0.00")) {
            holder.subTotalText.setVisibility(View.GONE);
            holder.subTotal.setVisibility(View.GONE);
            holder.subTotalGroup.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.subTotalText.setVisibility(View.VISIBLE);
            holder.subTotal.setVisibility(View.VISIBLE);
            holder.subTotalGroup.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        if ("easyday".contentEquals("foodhall")) {
            holder.tvTotalSavings.setVisibility(View.GONE);
        } else if (!showSavings) {
            holder.tvTotalSavings.setVisibility(View.GONE);
        } else {
            holder.tvTotalSavings.setVisibility(View.VISIBLE);

        }
    }

    private void bindDeliveryCharge(Holder holder) {
        // Here the savings view shows the delivery-charge message, filled with the raw shipment
        // charge string.
        holder.tvTotalSavings.setText(String.format(this.context.getString(R.string.delivery_charges_amount), cart.shipmentCharges()));
        // An empty charge is shown as "0.00" instead of being parsed.
        holder.tvExpandDeliveryCharge.setText(
                formatRupee(TextUtils.isEmpty(cart.shipmentCharges()) ? "0.00" :
                        formatter.format(
                                parsePrice(cart.shipmentCharges()))));

        holder.tvExpandDeliveryCharge.setTextColor(ContextCompat.getColor(this.context, R.color.color_33));

        // The disclaimer appears only when cart.next() is true and savings are enabled; otherwise
        // it is hidden.
        if (cart.next() && showSavings) {
            // An empty slot charge counts as 0. Thousands separators are stripped before parsing.
            float slotCharge = TextUtils.isEmpty(cart.slotCharges()) ? 0F : parsePrice(cart.slotCharges());
            // A tap on the disclaimer reaches listener.shopMore through onShopMoreClick.
            holder.tvDisclaimer.setOnClickListener(this::onShopMoreClick);
            holder.tvDisclaimer.setVisibility(View.VISIBLE);
            holder.tvDisclaimer.setVisibility(View.VISIBLE);
            // A positive slot charge selects the template that names both the remaining amount and
            // the slot charge.
            if (slotCharge > 0) {
                holder.tvDisclaimer.setText(String.format(this.context.getString(R.string.cart_disclaimer_charges), cart.remainingAmount(), cart.slotCharges()));
            } else {
                holder.tvDisclaimer.setText(String.format(this.context.getString(R.string.cart_disclaimer), cart.remainingAmount()));
            }
        } else {
            holder.tvDisclaimer.setVisibility(View.GONE);
        }
        // The subtotal is the final price minus shipping: "550.00" and "50.00" give 500.0, shown
        // as "500.00".
        Float total = parsePrice(cart.finalCartPrice()) - parsePrice(cart.shipmentCharges());
        holder.subTotal.setText(formatRupee(formatter.format(total)));
    }


    private void onShopMoreClick(View view) {
        listener.shopMore();
    }

    /**
     * Example: "1,299.00" becomes 1299.0. Empty or non-numeric text throws NumberFormatException,
     * and null throws NullPointerException.
     */
    private Float parsePrice(String priceStr) {
        return Float.parseFloat(priceStr.replace(",", ""));
    }

    /**
     * Places the two-decimal amount into the discount_price string template.
     */
    private String formatDiscount(String discount) {
        return String.format(context.getString(R.string.discount_price),
                formatter.format(parsePrice(discount)));
    }

    /**
     * With no context the whole price text becomes "", not just the symbol.
     */
    private String formatRupee(String price) {
        if (context != null) {
            return context.getString(R.string.rupee_symbol) + price;
        }
        return "";
    }

    /**
     * Implemented by the owner to react to taps on the disclaimer.
     */
    interface ShopMoreListener {
        void shopMore();
    }

    /**
     * The views filled in by BasketBillModel$Holder_ViewBinding; its ids must stay in step with
     * these annotations.
     */
    static class Holder extends BaseHolder {
        @BindView(R.id.tv_items_total)
        AppCompatTextView tvItemsTotal;
        @BindView(R.id.tv_discount_text)
        AppCompatTextView offerDiscountText;
        @BindView(R.id.tv_discount)
        AppCompatTextView offerDiscount;
        @BindView(R.id.tv_membership_discount_text)
        AppCompatTextView membershipDiscountText;
        @BindView(R.id.tv_membership_discount)
        AppCompatTextView membershipDiscount;
        @BindView(R.id.tv_total)
        AppCompatTextView tvTotal;
        @BindView(R.id.tv_total_saving_text)
        AppCompatTextView tvTotalSavings;
        @BindView(R.id.tv_disclaimer)
        AppCompatTextView tvDisclaimer;
        @BindView(R.id.tv_delivery_charge_cart)
        AppCompatTextView tvExpandDeliveryCharge;
        @BindView(R.id.tv_delivery)
        AppCompatTextView tvExpandDelivery;
        @BindView(R.id.tv_sub_total_text)
        AppCompatTextView subTotalText;
        @BindView(R.id.tv_sub_total)
        AppCompatTextView subTotal;
        @BindView(R.id.sub_total_group)
        Group subTotalGroup;
        @BindView(R.id.view_0)
        View dividerView;
    }

}
