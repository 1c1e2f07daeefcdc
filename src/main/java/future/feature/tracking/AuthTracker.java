/*
 * Reports sign-in analytics through EventTracker: which auth flow was used, plus user properties
 * for login state and OTP submission.
 */
package future.feature.tracking;

import android.os.Bundle;

import future.commons.analytics.EventTracker;

public class AuthTracker {

    private final EventTracker analytics;

    public AuthTracker(EventTracker analytics) {
        this.analytics = analytics;
    }

    public void trackAuthFlow(boolean isNewAuthFlow) {
        Bundle bundle = new Bundle();
        if (isNewAuthFlow) {
            bundle.putString("flow", "new_flow");
        } else {
            bundle.putString("flow", "old_flow");
        }
        // Each call logs two events with the same bundle, the shared one and a flow-specific one;
        // e.g. true logs auth_flow and auth_flow_new, both with flow=new_flow.
        analytics.logEventWithParams("auth_flow", bundle);
        if (isNewAuthFlow) {
            analytics.logEventWithParams("auth_flow_new", bundle);
        } else {
            analytics.logEventWithParams("auth_flow_old", bundle);
        }
    }

    public void trackLoginState (boolean isLoggegdIn) {
        // The property is stored as the string "true" or "false".
        analytics.setUserProperty("is_user_logged_in", String.valueOf(isLoggegdIn));
    }

    /**
     * Marks in the analytics user properties that an OTP was sent for verification.
     */
    public void setOtpSubmitted(boolean otpSubmitted) {
        analytics.setUserProperty("otp_submitted", String.valueOf(otpSubmitted));
    }
}
