/*
 * Feeds data messages into a Robolectric-built FcmService and checks what reaches the notification
 * tray and the in-app inbox. An app-server push becomes a tray notification. Its tap intent either
 * opens the deep-linked order in MainActivity or carries the push's own title. A push marked as
 * coming from moengage stays out of the tray and shows in the inbox once the remote-config flag is
 * set. Each test starts a session with a logged-in member, and payload builds the message data
 * from alternating keys and values.
 */
package future.feature.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.moengage.addon.inbox.b_2;


import future.AppSession;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Pushes through FcmService, their notifications, and the inbox. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /** The app's link to an order's screen (an order the server doesn't hold, so it answers 404). */
    private static final String ORDER_LINK = "cornerstore://view/order_detail/300009";

    private AppSession session;

    @Before
    public void setUp() {
        session = AppSession.start();
        session.login(AppSession.MEMBER_MOBILE);
        b_2.a().messages.clear();
    }

    @After
    public void tearDown() {
        session.close();
    }

    /** An app-server push with a deep link: its notification's tap opens that order in MainActivity. */
    @Test
    public void pushNotificationTapOpensItsDeepLink() {
        // Only one push is sent, so the tray holds one notification, and index 0 below is that
        // notification.
        receive(payload("template", "order", "channelId", "transaction", "title", "Order packed",
                "deeplink", ORDER_LINK));

        List<Notification> shown = shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals("Order packed", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The content intent is a PendingIntent, and its shadow hands back the intent that a tap
        // would send.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(tap, 0).activityInfo.name);
        // Launches MainActivity with the saved intent, as a tap would, and checks that it lands on
        // order 300009.
        assertOrderScreen(session.launch(MainActivity.class, tap));
    }

    /** Two app-server pushes without a link: both stay in the tray, and each tap carries its own push. */
    @Test
    public void pushesWithoutALinkKeepTheirOwnNotificationAndData() throws InterruptedException {
        receive(payload("template", "offer", "channelId", "transaction", "title", "Order packed"));
        Thread.sleep(2); // the notification's id is the time in milliseconds
        receive(payload("template", "offer", "channelId", "transaction", "title", "Order shipped"));

        List<Notification> shown = shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(NotificationManager.class)).getAllNotifications();
        // Two entries show that the second push did not replace the first.
        assertEquals(2, shown.size());
        for (Notification notification : shown) {
            // Each notification's title must match the title extra in its own tap intent, so
            // neither intent may carry the other push's data.
            assertEquals(notification.extras.getString(Notification.EXTRA_TITLE),
                    shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("title"));
        }
    }

    /** A MoEngage push goes to the inbox, not the tray; the inbox lists it and its row opens the link. */
    @Test
    public void inboxListsMoEngagePushAndOpensIt() {
        receive(payload("push_from", "moengage", "gcm_title", "Weekend offers", "gcm_alert", "Up to 30% off",
                "moe_deeplink", ORDER_LINK));
        // The tray stays empty: the moengage push posts no notification.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        // Set before the launch below, so the activity that starts can see it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("notification_inbox_prod", true));

        MainActivity activity = session.launch(MainActivity.class, new Intent());
        AppSession.await(() -> activity.<View>findViewById(R.id.iv_notification)).performClick();
        // The icon's click is debounced, and advancing the clock 300 ms lets the inbox open.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ListView inbox = AppSession.await(() -> activity.<ListView>findViewById(R.id.MOEInboxList));
        AppSession.idle();
        assertTrue(texts(activity).contains("Weekend offers"));

        // Clicks the first row, which holds the one received push.
        inbox.performItemClick(inbox.getChildAt(0), 0, 0);
        AppSession.idle();
        assertOrderScreen(activity);
    }

    private static void assertOrderScreen(MainActivity activity) {
        NavController nav = Navigation.findNavController(activity, R.id.root_nav_host_fragment);
        assertEquals(R.id.orderDetailFragment, nav.getCurrentDestination().getId());
        // The order number from the link's last path segment must arrive as the orderNumber
        // argument of the order detail destination.
        assertEquals("300009", nav.getBackStackEntry(R.id.orderDetailFragment).getArguments().getString("orderNumber"));
    }

    private static void receive(Map<String, String> data) {
        // A fresh service instance is set up for each message, so no field of the service object
        // carries from one delivery to the next.
        Robolectric.setupService(FcmService.class)
                .onMessageReceived(new RemoteMessage.Builder("app@fcm").setData(data).build());
    }

    private static Map<String, String> payload(String... keyValues) {
        Map<String, String> data = new HashMap<>();
        // Reads the arguments in key, value pairs, so payload("a", "1", "b", "2") gives {a=1,
        // b=2}; an odd count leaves a last key without a value, and keyValues[i + 1] throws.
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put(keyValues[i], keyValues[i + 1]);
        }
        return data;
    }

    private static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden subtrees are skipped, so only visible text is collected.
        if (!view.isShown()) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
