/*
 * Forwards account-screen analytics to the injected event tracker, either as a bare event name or
 * as a "cancel_order" event that carries the reason and the order number.
 */
package future.feature.accounts;

import android.os.Bundle;

import future.commons.analytics.EventTrackerImpl;

public class AccountsTracker {

    private final EventTrackerImpl eventSink;

    public AccountsTracker(EventTrackerImpl eventSink) {
        this.eventSink = eventSink;
    }

    public void trackEvent(String cancel_order) {
        eventSink.logEvent(cancel_order);
    }

    public void trackCancelOrder(String cancellationReason, String id) {
        Bundle bundle = new Bundle();
        // With a null id neither parameter is added, so the event is still logged but with an
        // empty bundle.
        if (id != null) {
            bundle.putString("Cancellation Reason", cancellationReason);
            bundle.putString("Order Number",id);
        }
        eventSink.logEventWithParams("cancel_order", bundle);
    }
}
