/*
 * Logs a page_not_loaded event carrying the current store code, a fixed channel, the page that
 * failed and whether the cause was the API or the connection.
 */
package future.feature.retrydialog;

import android.os.Bundle;

import future.commons.analytics.EventTrackerImpl;
import future.feature.userrespository.UserRepository;

public class RetryDialogAnalytics {

  private final EventTrackerImpl analytics;
  private final UserRepository userRepository;

  public RetryDialogAnalytics(EventTrackerImpl analytics, UserRepository userRepository) {
    this.analytics = analytics;
    this.userRepository = userRepository;
  }

  void reportPageNotLoaded(String pageSelection, boolean apiError) {
    analytics.logEventWithParams("page_not_loaded", buildBundle(pageSelection, apiError));
  }

  private Bundle buildBundle(String pageSelection, boolean apiError) {
    Bundle bundle = new Bundle();
    // Read from the user's preferred store on every report rather than fixed at construction, so
    // it follows store changes; getPreferredStore must return non-null or this throws a
    // NullPointerException.
    bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
    bundle.putString("channel", "Android App");
    bundle.putString("page_selection", pageSelection);
    bundle.putString("type_of_issue", apiError ? "API non response" : "Internet not available");
    return bundle;
  }
}
