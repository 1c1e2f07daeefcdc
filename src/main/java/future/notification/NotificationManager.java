/*
 * Sits in front of push-notification work. The constructor builds a NotificationComponent from the
 * context, base URL, interceptors and authenticator, then keeps the system notification manager,
 * shared preferences and NotificationUseCase it supplies. Registering a token first passes an
 * eligibility check that reads a flag from preferences. Unregistering goes straight to the use
 * case. Incoming payload maps become visible notifications through PushNotification once their
 * channel id resolves to a name.
 */
package future.notification;

import android.content.Context;
import android.content.SharedPreferences;

import future.notification.di.NotificationComponent;
import future.notification.network.NotificationUseCase;

import java.util.List;
import java.util.Map;

import okhttp3.Authenticator;
import okhttp3.Interceptor;

public final class NotificationManager {
    private final Context context;
    private final List<Interceptor> interceptors;
    private final Authenticator authenticator;

    private NotificationComponent component;
    private final PushNotification pushNotification;
    private final SharedPreferences sharedPreferences;
    private final NotificationUseCase notificationUseCase;

    public NotificationManager(Context context,
                              String baseUrl,
                              List<? extends Interceptor> interceptors,
                              Authenticator authenticator) {

        this.context = context;
        // The unchecked cast lets a list of any Interceptor subtype be passed on as
        // List<Interceptor>; the same list object is kept, not a copy.
        this.interceptors = (List<Interceptor>) interceptors;
        this.authenticator = authenticator;

        // The component must be built before the three fields below, because each of them is read
        // from it.
        component = new NotificationComponent(this.context, baseUrl, this.interceptors, this.authenticator);

        pushNotification = new PushNotification(component.getNotificationManager());
        sharedPreferences = component.getSharedPreferences();
        notificationUseCase = component.getNotificationUseCase();
    }

    public final void registerCustomerDeviceToken(String deviceId, String deviceToken,
                                      String storeId, String customerId) {

        timber.log.Timber.d("appX notification %s -- %s -- %s -- %s", deviceId, deviceToken, storeId, customerId);
        if (isStoreEligible(storeId)) {
            timber.log.Timber.d("appX notification sent for customer");
            notificationUseCase.registerDeviceTokenFromCustomer(deviceId, deviceToken, storeId, customerId);
        }
    }

    public final boolean isStoreEligible(String storeId) {
        // Eligible only when notification_registered is false and the store id parses to a
        // positive int, so "12" passes and "0" fails. If the flag is true, the id is never parsed
        // because of short-circuiting. Otherwise a non-numeric id throws NumberFormatException.
        return (!isDeviceRegistered()) && (Integer.parseInt(storeId) > 0);
    }

    public final void unregisterDeviceToken(String deviceId) {
        timber.log.Timber.d("appX notification %s", deviceId);
        notificationUseCase.unRegisterDeviceToken(deviceId);
    }

    public final void showNotification(Map<String, String> channelNameMap, Map<String, String> data, Class<?> cls) {
        String deeplink = data.get("deeplink");
        String channelId = data.get("channelId");
        String channelName = channelNameMap.get(channelId);
        // A null or empty channelId, or one that has no non-empty name in channelNameMap, drops
        // the notification without any log.
        if (channelId != null) {
            if((channelId.length() != 0) && channelName != null && channelName.length() != 0) {
                pushNotification.sendNotification(context, deeplink, data, channelId, channelName, cls);
            }
        }
    }

    private final boolean isDeviceRegistered() {
        return sharedPreferences.getBoolean("notification_registered", false);
    }

    /**
     * Only the presence of a template key counts; its value is never inspected.
     */
    public final boolean isFromBobServer(Map<String, String> pushPayload) {
        return pushPayload.containsKey("template");
    }
}
