package future.commons.analytics;

import android.content.Context;

/**
 * The app-wide analytics client that the activity component hands to every screen's tracker.
 */
public class AnalyticsClient extends EventTrackerImpl {

    public AnalyticsClient(Context context) {
        super(context);
    }
}
