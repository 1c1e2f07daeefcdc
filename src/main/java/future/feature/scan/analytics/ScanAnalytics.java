/*
 * Turns scan-and-go activity into events for EventTrackerImpl. trackScreen logs a plain event by
 * name. trackScanItem logs "sng_scan_item" with a bundle of cart totals built from a cart detail
 * response.
 */
package future.feature.scan.analytics;

import android.os.Bundle;
import android.text.TextUtils;

import future.commons.analytics.EventTrackerImpl;
import future.feature.scan.network.model.cartresponse.CartDatum;
import future.feature.scan.network.schema.CartDetailScheme;
import future.feature.util.AppUtils;

import java.util.List;

public class ScanAnalytics {

    private final EventTrackerImpl tracker;

    public ScanAnalytics(EventTrackerImpl tracker) {
        this.tracker = tracker;
    }

    public void trackScreen(String screenName) {
        tracker.logEvent(screenName);
    }

    public void trackScanItem(CartDetailScheme.ResponseData data) {
        tracker.logEventWithParams("sng_scan_item", buildEventBundle(data));
    }

    private Bundle buildEventBundle(CartDetailScheme.ResponseData data) {
        Bundle bundle = new Bundle();

        // With null data or a null final price, the event is logged with an empty bundle.
        if (data != null && data.getFinalCartPrice() != null) {
            bundle.putString("Cart Item Count", String.valueOf(data.getCartItemCount()));
            // The quantity count is the sum over all items, while the item count above comes from
            // the response as given.
            bundle.putString("Cart Quantity Count", sumQuantities(data.getCartData()));
            bundle.putString("Total Cart Price", data.getTotalCartPrice());

            if (!TextUtils.isEmpty(data.getFinalCartPrice())) {
                // All commas are removed, e.g. "1,234.50" becomes 1234.5 and "1,23,456.00"
                // becomes 123456.0.
                double finalPrice = Double.parseDouble(data.getFinalCartPrice().replace(",", ""));
                // Any text that parseDouble still cannot read throws NumberFormatException out of
                // trackScanItem.
                bundle.putDouble("Final Cart price", finalPrice);
            }

            // Savings add both discounts after parsing; for example, a discount of 10.0 and a
            // loyalty discount of 5.5 give "15.5".
            bundle.putString("Total Savings", String.valueOf(AppUtils.parseAmount(data.getDiscountAmount())
                    .doubleValue() + AppUtils.parseAmount(data.getLoyaltyDiscount()).doubleValue()));
        }
        return bundle;
    }

    private String sumQuantities(List<CartDatum> data) {
        int sum = 0;
        for (CartDatum cartDatum : data) {
            // For example, items with quantities 2, 1 and 3 sum to 6, stored as "6".
            sum += cartDatum.getQuantity();
        }

        return String.valueOf(sum);
    }
}
