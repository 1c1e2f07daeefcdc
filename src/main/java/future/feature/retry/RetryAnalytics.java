/*
 * Builds and logs a page_not_loaded analytics event whose bundle holds the store code given at
 * construction, a fixed channel, the page that failed and the kind of issue.
 */
package future.feature.retry;

import android.os.Bundle;

import future.commons.analytics.EventTracker;

public class RetryAnalytics {

  private final EventTracker analytics;
  private final String storeCode;

  public RetryAnalytics(EventTracker analytics, String storeCode) {
    this.analytics = analytics;
    this.storeCode = storeCode;
  }

  void reportPageNotLoaded(String pageSelection, boolean apiError) {
    analytics.logEventWithParams("page_not_loaded", buildBundle(pageSelection, apiError));
  }

  private Bundle buildBundle(String pageSelection, boolean apiError) {
    Bundle bundle = new Bundle();
    bundle.putString("store_code", storeCode);
    bundle.putString("channel", "Android App");
    bundle.putString("page_selection", pageSelection);
    // True maps to API non response and false to Internet not available.
    bundle.putString("type_of_issue", apiError ? "API non response" : "Internet not available");
    return bundle;
  }
}
