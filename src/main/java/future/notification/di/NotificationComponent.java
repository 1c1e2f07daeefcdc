/*
 * Assembles the notification stack once, in its constructor: the token preferences, an OkHttp
 * client with the given authenticator and interceptors, a Retrofit NotificationApi using RxJava 2
 * calls and Moshi JSON, and a NotificationUseCase that shares those preferences. The getters then
 * hand these out, and only getNotificationManager builds a new object on each call.
 */
package future.notification.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import future.notification.network.NotificationApi;
import future.notification.network.NotificationUseCase;

import java.util.List;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/** Builds what NotificationManager needs: the system notifier, its preferences, its use case. */
public final class NotificationComponent {
    private final Context context;
    private final SharedPreferences sharedPreferences;
    private final NotificationUseCase notificationUseCase;

    public NotificationComponent(Context context, String baseUrl, List<Interceptor> interceptors,
                                 Authenticator authenticator) {
        this.context = context;
        // NotificationUseCase writes the notification_registered flag to this same instance and
        // NotificationManager reads it from here, so both see one value.
        sharedPreferences = context.getSharedPreferences("future.notification.token", Context.MODE_PRIVATE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().authenticator(authenticator);
        // Interceptors are added in list order, which is the order OkHttp runs them for each
        // request.
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        // Retrofit rejects a baseUrl that does not end with a slash; NotificationApi's relative
        // paths resolve against it.
        NotificationApi api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
                .create(NotificationApi.class);
        notificationUseCase = new NotificationUseCase(api, sharedPreferences);
    }

    public NotificationManagerCompat getNotificationManager() {
        return NotificationManagerCompat.from(context);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public NotificationUseCase getNotificationUseCase() {
        return notificationUseCase;
    }
}
