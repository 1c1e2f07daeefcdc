/*
 * Contract for logging named analytics events, with or without parameters, and user properties.
 */
package future.commons.analytics;

import android.os.Bundle;

public interface EventTracker {

    void logEventWithParams(String eventName, Bundle params);

    void logEvent(String eventName);

    void setUserProperty(String key, String value);

}
