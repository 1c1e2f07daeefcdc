/*
 * Logs a "notification_inbox_open" event with the customer id and unread count through the event
 * tracker. The count goes out as a string, so 3 becomes "3".
 */
package future.feature.notification;

import android.os.Bundle;

import future.commons.analytics.EventTrackerImpl;

public class NotificationAnalytics {

    private final EventTrackerImpl tracker;

    public NotificationAnalytics(EventTrackerImpl tracker) {
        this.tracker = tracker;
    }

    public void trackInboxOpened(String customerId, int notifications) {
        final Bundle data = new Bundle();
        data.putString("customerId", customerId);
        data.putString("notifications_unread", String.valueOf(notifications));
        tracker.logEventWithParams("notification_inbox_open", data);
    }
}
