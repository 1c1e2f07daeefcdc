/*
 * Inflates the delivery-type panel and decides whether home delivery and store pickup are each
 * tappable or show a red error text. The constructor stores the cart data and flags, then runs
 * updateView once, so the panel's state is fixed at construction. When cart limits are given, each
 * item's type selects the option it governs; without them, only the slot flags decide. Taps are
 * forwarded to the DeliveryTypeListener.
 */
package future.feature.checkout.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import future.commons.factory.ListenerBase;
import future.design.ui.R;
import future.feature.cart.network.model.CartMinMaxItem;

import java.text.DecimalFormat;
import java.util.List;

public class DeliveryTypeView extends ListenerBase<Object> implements CheckoutDeliveryView {

    private final RelativeLayout homeDeliveryLayout;
    private final RelativeLayout storePickupLayout;
    private final AppCompatTextView homeDeliveryChargeText;
    private final AppCompatTextView storeDeliveryChargeText;
    /**
     * Per-option minimum and maximum cart totals; null switches updateView to the branch that
     * checks only the flags.
     */
    private final List<CartMinMaxItem> cartItems;
    private final double cartTotal;
    /**
     * A false flag means that option has no slots: it shows the no-slots text and gets no click
     * listener.
     */
    private final boolean homeDeliveryEnabled, storePickupEnabled;
    private final DeliveryTypeListener listener;
    /**
     * Formats amounts to two decimals, for example 79.5 becomes 79.50.
     */
    private final DecimalFormat priceFormat = new DecimalFormat("0.00");

    /**
     * deliveryCharge must parse as a number, because updateHomeDeliveryCharge passes it to
     * Float.valueOf; the two boolean arguments are the slot-availability flags.
     */
    public DeliveryTypeView(LayoutInflater inflater, ViewGroup container,
                            String deliveryCharge,
                            List<CartMinMaxItem> cartItems,
                            double cartTotal,
                            boolean homeDeliveryCharge,
                            boolean storePickupCharge,
                            final DeliveryTypeListener listener) {
        View rootView = inflater.inflate(R.layout.view_delivery_type, container, false);
        setRootView(rootView);
        homeDeliveryLayout = rootView.findViewById(R.id.home_delivery);
        storePickupLayout = rootView.findViewById(R.id.store_pickup);
        homeDeliveryChargeText = rootView.findViewById(R.id.home_delivery_charge);
        storeDeliveryChargeText = rootView.findViewById(R.id.store_delivery_charge);
        this.cartItems = cartItems;
        this.cartTotal = cartTotal;
        this.homeDeliveryEnabled = homeDeliveryCharge;
        this.storePickupEnabled = storePickupCharge;
        this.listener = listener;
        updateView(deliveryCharge);
    }

    private void updateView(String deliveryCharge) {
        int color = ContextCompat.getColor(getContext(), R.color.error_coupon);
        // Items of type PICK_UP govern store pickup, and every other type governs home delivery.
        // An empty list leaves both options unclickable with their texts unchanged, and without a
        // PICK_UP item store pickup never gets a listener.
        if (cartItems != null) {
            // An option only becomes clickable when slots exist and the cart total is within its limits
            for (CartMinMaxItem item : cartItems) {
                if ("PICK_UP".equalsIgnoreCase(item.type)) {
                    if (!storePickupEnabled) {
                        storeDeliveryChargeText.setTextColor(color);
                        storeDeliveryChargeText.setText(getString(R.string.no_slots_text));
                    } else if (item.min > cartTotal) {
                        storeDeliveryChargeText.setTextColor(color);
                        storeDeliveryChargeText.setText(String.format(getString(R.string.min_cart_error), priceFormat.format(item.min - cartTotal)));
                    } else if (item.max < cartTotal) {
                        storeDeliveryChargeText.setTextColor(color);
                        storeDeliveryChargeText.setText(String.format(getString(R.string.max_cart_error), priceFormat.format(cartTotal - item.max)));
                    } else {
                        storePickupLayout.setOnClickListener(this::onStorePickupClicked);
                    }
                } else {
                    if (!homeDeliveryEnabled) {
                        homeDeliveryChargeText.setTextColor(color);
                        homeDeliveryChargeText.setText(getString(R.string.no_slots_text));
                    } else if (item.min > cartTotal) {
                        homeDeliveryChargeText.setTextColor(color);
                        homeDeliveryChargeText.setText(String.format(getString(R.string.min_cart_error), priceFormat.format(item.min - cartTotal)));
                    } else if (item.max < cartTotal) {
                        homeDeliveryChargeText.setTextColor(color);
                        homeDeliveryChargeText.setText(String.format(getString(R.string.max_cart_error), priceFormat.format(cartTotal - item.max)));
                    } else {
                        // The charge text is written only in the enabled case, so it never
                        // overwrites an error text set above.
                        updateHomeDeliveryCharge(deliveryCharge);
                        homeDeliveryLayout.setOnClickListener(this::onHomeDeliveryClicked);
                    }
                }
            }
        } else {
            // The charge is written first so that, if home delivery has no slots, the no-slots
            // text set below replaces it.
            updateHomeDeliveryCharge(deliveryCharge);
            if (!storePickupEnabled) {
                storeDeliveryChargeText.setTextColor(color);
                storeDeliveryChargeText.setText(getString(R.string.no_slots_text));
            } else {
                storePickupLayout.setOnClickListener(this::onStorePickupTapped);
            }
            if (!homeDeliveryEnabled) {
                homeDeliveryChargeText.setTextColor(color);
                homeDeliveryChargeText.setText(getString(R.string.no_slots_text));
            } else {
                homeDeliveryLayout.setOnClickListener(this::onHomeDeliveryTapped);
            }
        }
    }

    private void onStorePickupClicked(View view) {
        listener.onStorePickupSelected();
    }

    private void onHomeDeliveryClicked(View view) {
        listener.onHomeDeliverySelected();
    }

    private void onStorePickupTapped(View view) {
        listener.onStorePickupSelected();
    }

    private void onHomeDeliveryTapped(View view) {
        listener.onHomeDeliverySelected();
    }

    /**
     * Any value above zero shows the built charge text, and zero or below shows the free label; a
     * null or non-numeric string makes Float.valueOf throw.
     */
    private void updateHomeDeliveryCharge(String deliveryCharge) {
        if (Float.valueOf(deliveryCharge) > 0) {
            homeDeliveryChargeText.setText(buildDeliveryCharge(deliveryCharge));
        } else {
            homeDeliveryChargeText.setText(getString(R.string.free));
        }
    }

    /**
     * Joins the localized words with single spaces and puts the amount directly after the rupee
     * symbol with no space, so a charge of 30 ends in the symbol followed by 30.
     */
    private String buildDeliveryCharge(String deliveryCharge) {
        String deliveryText = getString(R.string.delivery_charges);
        String ofText = getString(R.string.of);
        String rupeeSymbol = getString(R.string.rupee_symbol);
        return deliveryText
                .concat(" ")
                .concat(ofText)
                .concat(" ")
                .concat(rupeeSymbol)
                .concat(deliveryCharge);
    }

    /**
     * Implemented by the caller, which is told when the user taps an enabled option.
     */
    public interface DeliveryTypeListener {
        void onHomeDeliverySelected();

        void onStorePickupSelected();
    }

}
