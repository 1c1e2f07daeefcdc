// Stand-in for MoEngage's PushManager (the push SDK is not served here). It keeps the last push
// token, and stores each MoEngage payload handed to it in the inbox (as the SDK does) instead of
// showing it. Only the members the app calls; a and b keep the shortened names the app uses (the
// real ones can't be checked).
package com.moengage.push;

import android.content.Context;

import com.moengage.addon.inbox.b_2;

import java.util.Map;

import org.json.JSONObject;

public class PushManager {

    private static PushManager instance;

    private final PushHandler handler = new PushHandler();
    private String token;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /** Takes a new push token. */
    public void a(Context context, String token) {
        this.token = token;
    }

    /** The handler of MoEngage payloads. */
    public PushHandler b() {
        return handler;
    }

    public static class PushHandler {
        private long lastId;

        /** Adds the payload to the inbox as an unread message. */
        public void handlePushPayload(Context context, Map<String, String> payload) {
            b_2.Message message = new b_2.Message();
            message.details = new JSONObject(payload).toString();
            synchronized (b_2.a()) {
                message._id = ++lastId;
                b_2.a().messages.add(message);
            }
        }
    }
}
