/*
 * Logs reschedule analytics events through EventTrackerImpl, each starting from a shared bundle of
 * page selection, order number and channel. The two click events add the order's shipment format
 * as "type", while the result event adds the outcome as "status".
 */
package future.feature.reschedule;

import android.os.Bundle;

import future.commons.analytics.EventTrackerImpl;
import future.feature.reschedule.network.model.ScheduledOrder;
import future.feature.util.AppUtils;

public class RescheduleAnalytics {

    private final EventTrackerImpl analytics;

    public RescheduleAnalytics(EventTrackerImpl analytics) {
        this.analytics = analytics;
    }

    public void trackRescheduleClicked(String pageSelection, ScheduledOrder scheduledOrder) {
        Bundle props = buildBundle(pageSelection, scheduledOrder.orderNumber());
        props.putString("type", scheduledOrder.shipmentFormat());
        analytics.logEventWithParams("reschedule_clicked", props);
    }

    public void trackPersistentOrderClicked(String pageSelection, ScheduledOrder scheduledOrder) {
        Bundle props = buildBundle(pageSelection, scheduledOrder.orderNumber());
        props.putString("type", scheduledOrder.shipmentFormat());
        analytics.logEventWithParams("persistent_order_clicked", props);
    }

    public void trackRescheduleResult(String result, String orderNumber, String pageSelection) {
        Bundle props = buildBundle(pageSelection, orderNumber);
        props.putString("status", result);
        analytics.logEventWithParams("reschedule_result", props);
    }

    private Bundle buildBundle(String pageSelection, String orderNumber) {
        Bundle props = new Bundle();
        props.putString("page_selection", pageSelection);
        // The order number passes through AppUtils.valueOrNotAvailable rather than being stored
        // raw.
        props.putString("Order Number", AppUtils.valueOrNotAvailable(orderNumber));
        // The channel value is the same constant for all three events.
        props.putString("channel", "Android App");
        return props;
    }
}
