// Stand-in for MoEngage's MoEHelper (the push/analytics SDK, not served here): keeps the events,
// screens and user attributes the app sends in memory instead of sending them. Only the members the
// app calls; a, b, c and d keep the shortened names the app uses (their real names can't be checked).
// Getting it starts the SDK's watch of the app's activities, which syncs push-amp when the app
// comes to the foreground (com.moengage.core.PushAmpStarter).
package com.moe.pushlibrary;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoEHelper {

    private static MoEHelper instance;

    private final List<String> pending = new ArrayList<>();
    private final Map<String, String> userAttributes = new HashMap<>();

    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper();
        }
        com.moengage.core.PushAmpStarter.watch(context);
        return instance;
    }

    /** The number of unread inbox messages. */
    public int c() {
        List<com.moengage.addon.inbox.b_2.Message> unread = com.moengage.addon.inbox.d_2.a((Context) null);
        return unread == null ? 0 : unread.size();
    }

    public void trackEvent(String eventName, JSONObject attributes) {
        pending.add(eventName + " " + attributes);
    }

    public void setUserAttribute(String name, String value) {
        userAttributes.put(name, value);
    }

    /** Screen shown (first of the two calls the app makes per screen). */
    public void a(String screenName) {
        pending.add("screen " + screenName);
    }

    /** Screen shown (second call). */
    public void b(String screenName) {
        pending.add("screen-context " + screenName);
    }

    /** Marks an inbox message as read. */
    public static void a(Context context, long messageId) {
        synchronized (com.moengage.addon.inbox.b_2.a()) {
            for (com.moengage.addon.inbox.b_2.Message m : com.moengage.addon.inbox.b_2.a().messages) {
                if (m._id == messageId) m.isClicked = true;
            }
        }
    }

    /** Sends what is pending (here: drops it). */
    public void d() {
        pending.clear();
    }
}
