/*
 * Logs the user's choice in the exit dialog as an exit_mode_selection analytics event. The event
 * bundle holds the preferred store's code and name, a fixed channel and the chosen mode.
 */
package future.feature.exit;

import android.os.Bundle;

import future.commons.analytics.EventTrackerImpl;
import future.feature.userrespository.UserRepository;

public class ExitTracker {

    private final EventTrackerImpl tracker;
    private final UserRepository userRepository;

    public ExitTracker(EventTrackerImpl tracker, UserRepository userRepository) {
        this.tracker = tracker;
        this.userRepository = userRepository;
    }

    public void trackExitSelection(boolean exit){
        tracker.logEventWithParams("exit_mode_selection", buildEventBundle(exit));
    }

    private Bundle buildEventBundle(boolean exit) {
        Bundle bundle = new Bundle();
        // getPreferredStore() must not return null here, or building the bundle throws
        // NullPointerException.
        bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
        // The preferred store is fetched again here for the name, so both calls must return a
        // store.
        bundle.putString("store_name", userRepository.getPreferredStore().getStoreName());
        bundle.putString("channel", "Android App");

        // true maps to "Yes" and false to "No", so exit_mode only ever takes those two values.
        if (exit)
            bundle.putString("exit_mode","Yes");
        else
            bundle.putString("exit_mode","No");
        return bundle;
    }

}
