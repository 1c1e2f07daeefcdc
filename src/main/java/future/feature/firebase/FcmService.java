/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming data payload is logged entry by entry
 * and then sent one of two ways: to PushManager when e_2.a accepts it, or to the app's
 * NotificationManager, which shows it only when it reports the payload as coming from its server.
 * On a token refresh, the new token goes to PushManager, and NotificationManager receives the
 * token that FirebaseInstanceId reports.
 */
package future.feature.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.moengage.push.PushManager;
import com.moengage.pushbase.push.e_2;

import timber.log.Timber;
import future.FutureApp;
import future.feature.main.MainActivity;
import future.notification.NotificationChannelNames;
import future.notification.NotificationManager;

import java.util.Map;

public class FcmService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The manager comes from the app component, so the application context must be the
        // FutureApp instance or the cast throws ClassCastException.
        final NotificationManager notificationManager =
                ((FutureApp) getApplicationContext()).getAppComponent().getNotificationManager();
        if (remoteMessage != null) {
            Map<String, String> data = remoteMessage.getData();
            for (Map.Entry<String, String> stringStringEntry : data.entrySet()) {
                Timber.d("notiXX %s --- %s", stringStringEntry.getKey(), stringStringEntry.getValue());
            }
            // Payloads that e_2.a accepts never reach the app's own notification path. All others
            // are shown only if isFromBobServer returns true, and are dropped otherwise.
            if (e_2.a(data)) {
                PushManager.getInstance().b().handlePushPayload(getApplicationContext(), data);
            } else {
                if (notificationManager.isFromBobServer(data)) {
                    notificationManager.showNotification(
                            NotificationChannelNames.buildChannelNameMap(this), data, MainActivity.class);
                }
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        final NotificationManager notificationManager =
                ((FutureApp) getApplicationContext()).getAppComponent().getNotificationManager();
        // Moengage notification
        PushManager.getInstance().a(getApplicationContext(), token);
        notificationManager.unregisterDeviceToken(FirebaseInstanceId.getInstance()
                .getToken());
    }
}
