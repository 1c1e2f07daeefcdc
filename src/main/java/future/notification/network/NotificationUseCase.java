/*
 * Each call builds a string map as the body, wraps the API observable in retryWithDelay with the
 * arguments 3 and 500, runs it on the io scheduler and subscribes once. A success writes the flag
 * and a failure is only logged. The methods return at once and nothing waits for the answer, so
 * the flag changes later, on an io thread.
 */
package future.notification.network;

import android.content.SharedPreferences;

import future.notification.ObservableRetryKt;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers and unregisters the device's push token with the app server, retrying a failed call,
 * and keeps the "notification_registered" flag that NotificationManager reads.
 */
public final class NotificationUseCase {
    private final NotificationApi api;
    private final SharedPreferences sharedPreferences;

    public NotificationUseCase(NotificationApi api, SharedPreferences sharedPreferences) {
        this.api = api;
        this.sharedPreferences = sharedPreferences;
    }

    public final void registerDeviceTokenFromCustomer(String deviceId, String deviceToken,
                                                      String storeId, String customerId) {
        Map<String, String> body = new HashMap<>();
        body.put("deviceId", deviceId);
        body.put("deviceToken", deviceToken);
        body.put("storeId", storeId);
        body.put("customerId", customerId);
        // Only a successful answer marks the device registered; after a failure
        // NotificationManager.isStoreEligible still reads false and allows another attempt.
        ObservableRetryKt.retryWithDelay(api.registerDeviceToken(body), 3, 500)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> setRegistered(true),
                        error -> timber.log.Timber.d(error, "appX notification register failed"));
    }

    public final void unRegisterDeviceToken(String deviceId) {
        Map<String, String> body = new HashMap<>();
        body.put("deviceId", deviceId);
        // A successful unregister clears the flag, so a later registerCustomerDeviceToken for an
        // eligible store sends again.
        ObservableRetryKt.retryWithDelay(api.unregisterDeviceToken(body), 3, 500)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> setRegistered(false),
                        error -> timber.log.Timber.d(error, "appX notification unregister failed"));
    }

    private void setRegistered(boolean registered) {
        // apply writes to disk in the background, while later reads of the same preferences see
        // the new value at once.
        sharedPreferences.edit().putBoolean("notification_registered", registered).apply();
    }
}
