/*
 * Turns payment-flow events into named analytics events. Each public method fills an Android
 * Bundle and passes it, with an event name, to the EventTrackerImpl given at construction. Cart
 * events share buildCartBundle, which counts items and quantities across the express and standard
 * shipment lists and parses price strings. Order events share one rule for choosing order_channel,
 * and createPageBundle seeds their page_selection key.
 */
package future.feature.payments.util;

import android.os.Bundle;
import android.text.TextUtils;

import future.commons.analytics.EventTrackerImpl;
import future.commons.network.model.HttpError;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartItem;
import future.feature.payments.PaymentsIntentFactory;

import java.util.List;

public class PaymentAnalytics {

    private final EventTrackerImpl analyticsTracker;

    public PaymentAnalytics(EventTrackerImpl analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    public void trackCheckoutPaymentMode(Cart cart, String paymentType) {
        analyticsTracker.logEventWithParams("checkout_payment_mode", buildCartBundle(cart, paymentType));
    }

    public void trackCodPlaceOrderClick(Cart cart, String paymentType) {

        // Logs under cod_confimation_place_order_click, a different name from the one in
        // trackCodConfirmPlaceOrderClick, so the two count as separate events.
        analyticsTracker.logEventWithParams("cod_confimation_place_order_click", buildCartBundle(cart, paymentType));
    }


    public void trackCodConfirmPlaceOrderClick(Cart cart, String paymentType){

            analyticsTracker.logEventWithParams("cod_confirmation_place_order_click", buildCartBundle(cart, paymentType));
        }

    public void trackPaymentModeChange(String paymentType) {

        Bundle bundle = new Bundle();
        bundle.putString("payment_mode", paymentType);
        analyticsTracker.logEventWithParams("checkout_payment_mode_change", bundle);
    }

    public void trackSavedCardSelection(boolean isSavedCard){
        Bundle bundle = new Bundle();
        // Sends yes or no as a string rather than a boolean.
        if (isSavedCard){
            bundle.putString("is_saved_card", "yes");
        }else {
            bundle.putString("is_saved_card", "no");
        }

        analyticsTracker.logEventWithParams("payment_page", bundle);
    }

    private Bundle buildCartBundle(Cart cart, String paymentType) {
        Bundle bundle = new Bundle();
        // For a null cart the bundle stays empty, so even payment_mode is left out of the event.
        if (cart != null) { //Check for cart objects
            bundle.putString("payment_mode", paymentType);
            // Item count is the number of lines across both shipment lists, and quantity count
            // sums each line's quantity: two lines of 3 and 1 give 2 and 4.
            bundle.putInt("Cart Item Count", cart.cartShipmentType().express().size() + cart.cartShipmentType().standard().size());
            bundle.putInt("Cart Quantity Count", countQuantity(cart.cartShipmentType().express()) + countQuantity(cart.cartShipmentType().standard()));
            // totalCartPrice is parsed with no emptiness check, so it must hold a number; the
            // other two prices are added only when non-empty.
            bundle.putDouble("Total Cart Price", parsePrice(cart.totalCartPrice()));
            if (! TextUtils.isEmpty(cart.finalCartPrice())) {
                bundle.putDouble("Final Cart price", parsePrice(cart.finalCartPrice()));
            }
            if (! TextUtils.isEmpty(cart.discountAmount())) {
                // Savings adds memberShipDiscount to discountAmount, so memberShipDiscount must
                // also be numeric whenever discountAmount is set.
                bundle.putDouble("Total Savings", parsePrice(cart.discountAmount()) + parsePrice(cart.memberShipDiscount()));
            }
        }
        return bundle;
    }

    private Double parsePrice(String price) {
        // Removes thousands separators before parsing, so 1,299.50 becomes 1299.5; other
        // non-numeric text throws NumberFormatException.
        return Double.parseDouble(price.replace(",", ""));
    }

    private int countQuantity(List<CartItem> javaList) {
        int totalCount = 0;
        for (CartItem item : javaList)
            totalCount += item.quantity();
        return totalCount;
    }

    public void trackError(String errorSource, HttpError httpError) {
        Bundle bundle = createPageBundle(errorSource);
        if (httpError != null) {
            // error_code carries the HTTP error's responseMessage and is omitted when httpError is
            // null.
            bundle.putString("error_code", httpError.responseMessage);
        }
        analyticsTracker.logEventWithParams("error", bundle);
    }

    public void trackOrderFailure(String errorSource, HttpError httpError, int storeId, PaymentsIntentFactory.InitiatedFrom initiatedFrom, String isFuturePay) {
        Bundle bundle = createPageBundle(errorSource);
        // source is always set, while error_code and order_channel are added only when httpError
        // is non-null.
        bundle.putString("source", isFuturePay);
        if (httpError != null) {
            bundle.putString("error_code", httpError.responseMessage);
            // A storeId of 1010 yields Android app whatever initiatedFrom is. Otherwise
            // SCAN_SCREEN yields Scan & Go, and anything else, null included, yields chat.
            if (storeId == 1010) {
                bundle.putString("order_channel", "Android app");
            }else if(initiatedFrom == PaymentsIntentFactory.InitiatedFrom.SCAN_SCREEN){
                bundle.putString("order_channel", "Scan & Go");
            } else {
                bundle.putString("order_channel", "chat");
            }
        }
        analyticsTracker.logEventWithParams("order_failure", bundle);
    }

    public Bundle createPageBundle(String action) {
        Bundle bundle = new Bundle();
        bundle.putString("page_selection", action);
        return bundle;
    }

    public void trackErrorCode(String page, String errorCode) {
        Bundle bundle = createPageBundle(page);
        bundle.putString("error_code", errorCode);
        analyticsTracker.logEventWithParams("error", bundle);
    }

    public void trackPayuResponse(Bundle bundle) {
        analyticsTracker.logEventWithParams("payu_response_log", bundle);
    }

    public void trackOrderConfirmation(String selection, String orderNumber, int storeId, PaymentsIntentFactory.InitiatedFrom initiatedFrom) {
        Bundle bundle = createPageBundle(selection);
        // With a null order number only page_selection is sent, with no channel.
        if (orderNumber != null) {
            bundle.putString("Order Number", orderNumber);
            bundle.putString("page_selection", selection);
            if (storeId == 1010) {
                bundle.putString("order_channel", "Android app");
            }else if(initiatedFrom == PaymentsIntentFactory.InitiatedFrom.SCAN_SCREEN){
                bundle.putString("order_channel", "Scan & Go");
            }else {
                bundle.putString("order_channel", "chat");
            }
        }

        analyticsTracker.logEventWithParams("order_confirmation", bundle);
    }

    public void trackOrderCreated(String selection, String orderNumber, int storeId, PaymentsIntentFactory.InitiatedFrom initiatedFrom) {
        Bundle bundle = createPageBundle(selection);
        if (orderNumber != null) {
            bundle.putString("Order Number", orderNumber);
            // Sends the number under both Order Number and fb_order_number; the channel rule
            // matches trackOrderConfirmation.
            bundle.putString("fb_order_number", orderNumber);
            bundle.putString("page_selection", selection);
            if (storeId == 1010) {
                bundle.putString("order_channel", "Android app");
            }else if(initiatedFrom == PaymentsIntentFactory.InitiatedFrom.SCAN_SCREEN){
                bundle.putString("order_channel", "Scan & Go");
            }else {
                bundle.putString("order_channel", "chat");
            }
        }

        analyticsTracker.logEventWithParams("order_created", bundle);
    }
}
