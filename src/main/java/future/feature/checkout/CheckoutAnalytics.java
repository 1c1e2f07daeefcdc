/*
 * Sends checkout analytics events through the event tracker for three steps: choosing the delivery
 * mode, changing the address, and moving on to payment. Each track method builds a fresh Bundle
 * and logs it under a fixed event name. Store code and name come from the user's preferred store.
 * Cart prices are strings that parsePrice turns into doubles.
 */
package future.feature.checkout;

import android.os.Bundle;

import future.commons.analytics.EventTrackerImpl;
import future.feature.cart.network.model.Cart;
import future.feature.userrespository.UserRepository;

public class CheckoutAnalytics {

    private final EventTrackerImpl eventTracker;
    private final UserRepository userRepository;

    public CheckoutAnalytics(EventTrackerImpl eventTracker, UserRepository userRepository) {
        this.eventTracker = eventTracker;
        this.userRepository = userRepository;
    }

    void trackDeliveryModeSelection(Cart cart, boolean isHomeDelivery) {
        Bundle bundle = buildDeliveryModeBundle(cart, isHomeDelivery);
        eventTracker.logEventWithParams("delivery_mode_selection", bundle);
    }

    private Bundle buildDeliveryModeBundle(Cart cart, boolean isHomeDelivery) {
        Bundle bundle = new Bundle();
        bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
        bundle.putString("store_name", userRepository.getPreferredStore().getStoreName());
        bundle.putDouble("basket_value", parsePrice(cart.finalCartPrice()));
        bundle.putDouble("delivery_charge", parsePrice(cart.shipmentCharges()));
        bundle.putInt("basket_size", cart.cartQuantityCount());
        bundle.putString("channel", "Android App");
        if (isHomeDelivery) {
            bundle.putString("delivery_mode", "homedelivery");
        } else {
            bundle.putString("delivery_mode", "storepickup");
        }
        // Basket type follows the two shipment lists. Both non-empty gives mixed, and only
        // standard gives superstore. Anything else, including express only or both empty, gives
        // instore.
        if (!cart.cartShipmentType().express().isEmpty() && !cart.cartShipmentType().standard().isEmpty()) {
            bundle.putString("basket_type", "mixed");
        } else if (!cart.cartShipmentType().standard().isEmpty()) {
            bundle.putString("basket_type", "superstore");
        } else {
            bundle.putString("basket_type", "instore");
        }
        return bundle;
    }

    /**
     * Drops thousands separators before parsing, so "1,250.50" becomes 1250.5. A string that is
     * still not a number after that throws NumberFormatException.
     */
    private Double parsePrice(String price) {
        return Double.parseDouble(price.replace(",", ""));
    }

    void trackChangeAddress(boolean isHomeDelivery) {
        Bundle bundle = buildChangeAddressBundle(isHomeDelivery);
        eventTracker.logEventWithParams("change_address", bundle);
    }

    /**
     * Carries no cart figures, only the store, the delivery mode and the fixed slotselection page.
     */
    private Bundle buildChangeAddressBundle(boolean isHomeDelivery) {
        Bundle bundle = new Bundle();
        bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
        bundle.putString("store_name", userRepository.getPreferredStore().getStoreName());
        if (isHomeDelivery) {
            bundle.putString("delivery_mode", "homedelivery");
        } else {
            bundle.putString("delivery_mode", "storepickup");
        }
        bundle.putString("page_selection", "slotselection");
        bundle.putString("channel", "Android App");
        return bundle;
    }

    /**
     * inStoreDelivery picks the slot type independently of isHomeDelivery, which only sets
     * delivery_mode.
     */
    void trackProceedToPayment(boolean isHomeDelivery, boolean inStoreDelivery, String slotData, Cart cart) {
        Bundle bundle = buildPaymentBundle(isHomeDelivery, inStoreDelivery, slotData, cart);
        eventTracker.logEventWithParams("proceed_to_payment", bundle);
    }

    private Bundle buildPaymentBundle(boolean isHomeDelivery, boolean inStoreDelivery, String slotData, Cart cart) {
        Bundle bundle = new Bundle();
        bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
        bundle.putString("store_name", userRepository.getPreferredStore().getStoreName());
        bundle.putDouble("basket_value", parsePrice(cart.finalCartPrice()));
        bundle.putDouble("delivery_charge", parsePrice(cart.shipmentCharges()));
        bundle.putInt("basket_size", cart.cartQuantityCount());
        bundle.putString("channel", "Android App");
        if (isHomeDelivery) {
            bundle.putString("delivery_mode", "homedelivery");
        } else {
            bundle.putString("delivery_mode", "storepickup");
        }
        // slotData goes under a key that depends on the slot type, so each bundle holds exactly
        // one of in_store_slot_details and super_store_slot_details.
        if (inStoreDelivery) {
            bundle.putString("slot_type", "instore");
            bundle.putString("in_store_slot_details", slotData);
        } else {
            bundle.putString("slot_type", "superstore");
            bundle.putString("super_store_slot_details", slotData);
        }
        // Same basket-type rule as the delivery-mode bundle.
        if (!cart.cartShipmentType().express().isEmpty() && !cart.cartShipmentType().standard().isEmpty()) {
            bundle.putString("basket_type", "mixed");
        } else if (!cart.cartShipmentType().standard().isEmpty()) {
            bundle.putString("basket_type", "superstore");
        } else {
            bundle.putString("basket_type", "instore");
        }
        return bundle;
    }
}
