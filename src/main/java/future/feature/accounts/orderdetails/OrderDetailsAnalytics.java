/*
 * Builds Bundles of analytics parameters and hands them to the event tracker under fixed event
 * names. Each public or package track method calls its own private builder, and each builder reads
 * the preferred store from the user repository at the moment of tracking. trackEvent is the
 * exception: it logs a bare event name with no parameters.
 */
package future.feature.accounts.orderdetails;

import android.os.Bundle;
import android.text.TextUtils;

import future.commons.analytics.EventTrackerImpl;
import future.feature.accounts.orderdetails.network.model.OrderDetail;
import future.feature.userrespository.UserRepository;

/**
 * Sends order-summary events. Every event carries the current store code and name, so
 * userRepository.getPreferredStore() must be non-null when an event is tracked.
 */
public class OrderDetailsAnalytics {
    private final EventTrackerImpl tracker;
    private final UserRepository userRepository;

    public OrderDetailsAnalytics(EventTrackerImpl tracker, UserRepository userRepository) {
        this.tracker = tracker;
        this.userRepository = userRepository;
    }

    /**
     * orderDetail may be null, in which case the event carries only store_code and store_name.
     */
    public void trackOrderSummary(OrderDetail orderDetail) {
        tracker.logEventWithParams("order_summary", buildOrderSummaryBundle(orderDetail));
    }

    public void trackEvent(String event) {
        tracker.logEvent(event);
    }

    private Bundle buildOrderSummaryBundle(OrderDetail orderDetail) {
        Bundle bundle = new Bundle();
        bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
        bundle.putString("store_name", userRepository.getPreferredStore().getStoreName());
        if (orderDetail != null) {
            bundle.putString("Order Status", orderDetail.headerDetail().orderStatus());
            bundle.putString("Order Number", orderDetail.orderDetails().orderId());
            // The total is stored as a string first so the key exists even when it is empty; when
            // it is non-empty, the putDouble below replaces it under the same key. Consumers
            // therefore see either a string or a double. A total with characters other than
            // digits, commas and a decimal point makes parseDouble throw NumberFormatException,
            // and no event is logged.
            bundle.putString("Final Cart price", orderDetail.orderDetails().totalBill());
            if (!TextUtils.isEmpty(orderDetail.orderDetails().totalBill())) {
                // All commas are removed before parsing. For example, "1,234.50" becomes
                // 1234.5.
                bundle.putDouble("Final Cart price", Double.parseDouble(orderDetail.orderDetails().totalBill().replace(",", "")));
            }
            bundle.putString("Total Savings", String.valueOf(orderDetail.orderDetails().totalSaving()));
        }
        return bundle;
    }

    /**
     * The need-help and cancel bundles have the same keys and values, so the two events differ
     * only by event name.
     */
    void trackNeedHelpClicked(String orderId) {
        tracker.logEventWithParams("order_summary_need_help_clicked", buildNeedHelpClickedBundle(orderId));
    }

    private Bundle buildNeedHelpClickedBundle(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
        bundle.putString("store_name", userRepository.getPreferredStore().getStoreName());
        bundle.putString("order_id", orderId);
        bundle.putString("channel", "Android App");
        return bundle;
    }

    void trackCancelClicked(String orderId) {
        tracker.logEventWithParams("order_summary_cancel_clicked", buildCancelClickedBundle(orderId));
    }

    private Bundle buildCancelClickedBundle(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
        bundle.putString("store_name", userRepository.getPreferredStore().getStoreName());
        bundle.putString("order_id", orderId);
        bundle.putString("channel", "Android App");

        return bundle;
    }
}
