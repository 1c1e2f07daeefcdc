/*
 * Tests NotificationManager against Robolectric's shadow of the system notification manager. The
 * manager is built with no interceptors and Authenticator.NONE. showNotification takes the channel
 * map from NotificationChannelNames and the push data, and isStoreEligible is checked against a
 * shared-preferences flag. Each test gets a new manager, since the field is set per instance.
 */
package future.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Authenticator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager =
            new NotificationManager(app, "http://127.0.0.1:9/", Collections.emptyList(), Authenticator.NONE);

    /** An app-server push is shown in its channel and opens its deep link. */
    @Test
    public void pushIsShownInItsChannelAndOpensTheDeepLink() {
        Map<String, String> data = new HashMap<>();
        data.put("channelId", "transaction");
        data.put("deeplink", "cornerstore://view/order_detail/300001");
        data.put("title", "Order shipped");
        data.put("body", "Your order is on its way");
        // Activity.class is the target the notification's tap intent is built for.
        manager.showNotification(NotificationChannelNames.buildChannelNameMap(app), data, Activity.class);

        android.app.NotificationManager system = app.getSystemService(android.app.NotificationManager.class);
        assertEquals(1, shadowOf(system).size());
        Notification shown = shadowOf(system).getAllNotifications().get(0);
        assertEquals("transaction", shown.getChannelId());
        // The channel is created with the display name taken from the map.
        assertEquals("Orders and payments", system.getNotificationChannel("transaction").getName().toString());
        assertEquals("Order shipped", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The saved intent is the one wrapped inside the notification's PendingIntent, and it
        // carries the deep link as its data.
        assertEquals("cornerstore://view/order_detail/300001",
                shadowOf(shown.contentIntent).getSavedIntent().getDataString());
    }

    /** A push with no channel, or one the app does not know, is dropped. */
    @Test
    public void pushWithoutAKnownChannelIsDropped() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Offer");
        // The first call has no channelId at all; the second uses "chat", which is not among the
        // map's three ids.
        manager.showNotification(NotificationChannelNames.buildChannelNameMap(app), data, Activity.class);
        data.put("channelId", "chat");
        manager.showNotification(NotificationChannelNames.buildChannelNameMap(app), data, Activity.class);
        // Neither call may post a notification.
        assertEquals(0, shadowOf(app.getSystemService(android.app.NotificationManager.class)).size());
    }

    /** A token is registered for a real store only, and only while the device is not registered. */
    @Test
    public void storeEligibility() {
        assertTrue(manager.isStoreEligible("101"));
        // Store "0" is refused even though the device is not registered yet.
        assertFalse(manager.isStoreEligible("0"));
        // commit writes synchronously, so the flag is in place before the next check; the file
        // name and key must be the ones the manager reads.
        app.getSharedPreferences("future.notification.token", Context.MODE_PRIVATE).edit()
                .putBoolean("notification_registered", true).commit();
        assertFalse(manager.isStoreEligible("101"));
    }
}
