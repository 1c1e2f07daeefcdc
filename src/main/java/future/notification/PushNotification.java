/*
 * Posts one system notification for each push payload. sendNotification first makes sure the
 * Android channel exists. It then builds an intent that opens the deeplink inside this app's
 * package, or else the supplied activity class, and copies every payload entry into that intent's
 * extras. The intent is wrapped in a PendingIntent and attached to a NotificationCompat
 * notification, whose title and body are looked up in the payload under keys taken from string
 * resources.
 */
package future.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Date;
import java.util.Map;

import in.pkd.easyday.futuregroup.R;

@Instrumented
public final class PushNotification {
    private final NotificationManagerCompat notificationManager;

    public PushNotification(NotificationManagerCompat notificationManager) {
        this.notificationManager = notificationManager;
    }

    public final void sendNotification(Context context, String deeplink, Map<String, String> data, String channelId, String channelName, Class<?> cls) {
        String intent;
        this.createNotificationChannel(context, channelId, channelName);
        // A null deeplink and an empty one both become the empty string, so the branch below only
        // needs a length check.
        if (deeplink != null && deeplink.length() > 0) {
            intent = deeplink;
        } else {
            intent = "";
        }

        // Open the deeplink when present, otherwise launch the given activity
        Intent notificationIntent;
        if (intent.length() > 0) {
            notificationIntent = new Intent("android.intent.action.VIEW", Uri.parse(deeplink));
            // Limiting the VIEW intent to this app's package keeps the deeplink from resolving to
            // another app's handler.
            notificationIntent.setPackage(context.getPackageName());
        } else {
            notificationIntent = new Intent(context, cls);
        }

        // NEW_TASK lets the activity start from a non-activity context. CLEAR_TASK also clears the
        // app's existing task, so the target opens on a fresh stack.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle = new Bundle();

        for (String next : data.keySet()) {
            bundle.putString(next, data.get(next));
        }

        notificationIntent.putExtras(bundle);

        // The payload keys come from resources; if a key is missing, the title or body is null and
        // the notification shows no text there.
        String title = data.get(context.getString(R.string.title));
        String body = data.get(context.getString(R.string.body));

        int pendingIntentFlags = 0;
        // FLAG_IMMUTABLE exists only from API 23; on older versions the PendingIntent is created
        // with no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE;
        }
        // Notification id derived from the current time in milliseconds; it also serves as the
        // request code so each notification keeps its own pending intent and extras
        int id = (int) ((new Date()).getTime() % Integer.MAX_VALUE);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, notificationIntent, pendingIntentFlags);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setLargeIcon(
                                BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_launcher))
                        .setSmallIcon(R.drawable.ic_notification_in_white);

        // setColor is applied only from API 21; older versions keep the default icon tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(context.getResources().getColor(R.color.notification_icon_color));
        }

        timber.log.Timber.d("notiXX notifying nottification");
        this.notificationManager.notify(id, notificationBuilder.build());
    }

    private final void createNotificationChannel(Context context, String channelId, String channelName) {
        // Channels exist only from API 26. On older versions nothing is created here, and the
        // builder does not use the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel =
                    new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager systemService =
                    ContextCompat.getSystemService(context, NotificationManager.class);
            // A channel that already exists is left unchanged, so a new channelName for the same
            // id does not rename it. A null service skips creation.
            if (systemService != null && systemService.getNotificationChannel(channelId) == null) {
                systemService.createNotificationChannel(notificationChannel);
            }

        }
    }
}
