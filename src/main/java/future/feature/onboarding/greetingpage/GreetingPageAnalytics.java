/*
 * Sends greeting-page and store-code actions as analytics events on the injected EventTracker.
 * Screen events carry only a name. Location and store-code events carry a Bundle of string
 * parameters that is built fresh on each call. The presenter and the fragment supply the event
 * keys and values, and no state is kept between calls.
 */
package future.feature.onboarding.greetingpage;

import android.os.Bundle;

import future.commons.analytics.EventTracker;
import future.feature.editprofile.FromScreen;

public class GreetingPageAnalytics {

    private final EventTracker eventTracker;

    public GreetingPageAnalytics(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    public void trackScreen(String screenName) {
        eventTracker.logEvent(screenName);
    }

    /**
     * The caller chooses both the event key and the parameter key for the location value. This
     * lets one method serve different events, such as the store-selection count logged under
     * "number_of_stores".
     */
    public void trackLocationEntered(String eventKey, String locationKey, String location, String source) {
        eventTracker.logEventWithParams(eventKey, buildBundle(locationKey, location, source));
    }

    private Bundle buildBundle(String locationKey, String location, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString(locationKey, location);
        return bundle;
    }

    public void trackLocationEnteredWithInput(String eventKey,
                                              String inputType,
                                              String inputValue,
                                              String lat,
                                              String lng,
                                              String storeSource) {

        Bundle bundle = buildLocationBundle(inputType, inputValue, lat, lng, storeSource);
        eventTracker.logEventWithParams(eventKey, bundle);
    }

    private Bundle buildLocationBundle(String inputType, String inputValue, String lat, String lng, String storeSource) {
        Bundle bundle = new Bundle();
        bundle.putString("input_type", inputType);

        // An INACTIVE source, compared case-insensitively with the enum's string form, is reported
        // as "store_closure", and any other source passes through unchanged. storeSource must be
        // non-null, since calling equalsIgnoreCase on null throws.
        if (storeSource.equalsIgnoreCase(FromScreen.INACTIVE.toString()))
            bundle.putString("source", "store_closure");
        else
            bundle.putString("source", storeSource);

        // A non-empty typed value wins. Otherwise the coordinates are joined, so lat "12.9" and
        // lng "77.5" give "12.9 , 77.5", and two empty coordinates give " , ". A null inputValue
        // throws here.
        if (!inputValue.isEmpty())
            bundle.putString("location_input", inputValue);
        else
            bundle.putString("location_input", lat+" , "+lng);

        return bundle;
    }

    /**
     * The channel value is fixed, the store code goes under "original_store_code", and the
     * caller's key names the event.
     */
    public void trackStoreCodeEvent(String storeCodeResultKey, String storeCode) {
        Bundle bundle = new Bundle();
        bundle.putString("channel", "Android App");
        bundle.putString("original_store_code", storeCode);
        eventTracker.logEventWithParams(storeCodeResultKey, bundle);
    }
}
