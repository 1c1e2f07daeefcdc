// Stand-in for MoEngage's PushManager (the push SDK is not served here). It keeps the last push
// token and the MoEngage payloads handed to it instead of showing them. Only the members the app
// calls; a and b keep the shortened names the app uses (the real ones can't be checked).
package com.moengage.push;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
        private final List<Map<String, String>> handled = new ArrayList<>();

        public void handlePushPayload(Context context, Map<String, String> payload) {
            handled.add(payload);
        }
    }
}
