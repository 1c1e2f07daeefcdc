// Stand-in for MoEngage's inbox utilities (the inbox add-on is not served here), under the
// shortened names the app uses: the unread messages, whether a row was opened, and the title,
// message and deep link of a push payload (MoEngage keys gcm_title, gcm_alert, moe_deeplink).
package com.moengage.addon.inbox;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class d_2 {

    /** The unread messages, or null when there are none. */
    public static List<b_2.Message> a(Context context) {
        List<b_2.Message> unread = new ArrayList<>();
        synchronized (b_2.a()) {
            for (b_2.Message m : b_2.a().messages) {
                if (!m.isClicked) unread.add(m);
            }
        }
        return unread.isEmpty() ? null : unread;
    }

    /** Whether the cursor's row (columns _id, gtime, msg, msg_clicked) was opened. */
    public static boolean a(Cursor cursor) {
        return cursor.getInt(3) == 1;
    }

    public static String a(String payload) {
        return field(payload, "gcm_title");
    }

    public static String b(String payload) {
        return field(payload, "gcm_alert");
    }

    public static String c(String payload) {
        return field(payload, "moe_deeplink");
    }

    private static String field(String payload, String key) {
        try {
            return new JSONObject(payload).optString(key, "");
        } catch (org.json.JSONException e) {
            return "";
        }
    }
}
