// Stand-in for MoEngage's push helper (the push SDK is not served here). Only the member the app
// calls, under its shortened name: a(payload) tells whether a push payload was sent by MoEngage,
// which marks its payloads with push_from = moengage.
package com.moengage.pushbase.push;

import java.util.Map;

public class e_2 {

    public static boolean a(Map<String, String> payload) {
        return payload != null && "moengage".equals(payload.get("push_from"));
    }
}
