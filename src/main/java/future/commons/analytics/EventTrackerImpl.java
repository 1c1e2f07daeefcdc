/*
 * Sends every analytics event to both Firebase Analytics and MoEHelper. logEvent forwards to
 * logEventWithParams with an empty bundle. logEventWithParams gives Firebase the bundle and
 * MoEHelper a JSON copy of it. User properties go only to Firebase, while user attributes and the
 * phone go only to MoEHelper.
 */
package future.commons.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTrackerImpl implements EventTracker {

    private final FirebaseAnalytics firebaseAnalytics;
    private final MoEHelper moEngageHelper;

    public EventTrackerImpl(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.moEngageHelper = MoEHelper.getInstance(context);
    }

    @Override
    public void logEventWithParams(String eventName, Bundle params) {
        firebaseAnalytics.logEvent(eventName, params);
        moEngageHelper.trackEvent(eventName, toJson(params));
    }

    @Override
    public void logEvent(String eventName) {
        // An empty bundle is passed rather than null because toJson iterates the bundle's keys.
        logEventWithParams(eventName, new Bundle());
    }

    @Override
    public void setUserProperty(String key, String value) {
        firebaseAnalytics.setUserProperty(key, value);
    }

    public void trackScreen(String screenName) {
        moEngageHelper.a(screenName);
        moEngageHelper.b(screenName);
    }

    /**
     * Copies each bundle entry into JSON. putOpt skips null values, and a JSONException on one
     * key, such as a NaN double, drops only that key. For example, a bundle with qty 2 and a null
     * note becomes {"qty":2}.
     */
    private JSONObject toJson(Bundle params) {
        JSONObject jsonObject = new JSONObject();
        for (String key : params.keySet()) {
            try {
                jsonObject.putOpt(key, params.get(key));
            } catch (JSONException e) {
                // ignore
            }
        }
        return jsonObject;
    }

    public void setUserPhone(String phone) {
        moEngageHelper.setUserAttribute("USER_ATTRIBUTE_USER_MOBILE", phone);
    }

    public void setUserAttributes(Bundle params) {
        sendUserAttributes(params);
    }

    private void sendUserAttributes(Bundle appEventsBundle) {
        if (moEngageHelper != null) {
            for (String key : appEventsBundle.keySet()) {
                // String.valueOf turns every value into text, so 5 becomes "5" and a null value
                // becomes "null".
                moEngageHelper.setUserAttribute(key, String.valueOf(appEventsBundle.get(key)));
            }
        }

    }

    public void flushPendingEvents() {
        if (moEngageHelper != null) {
            moEngageHelper.d();
        }
    }

}
