/*
 * Builds Android Bundle parameters and logs two analytics events through the event tracker. One is
 * a non-serviceable location event carrying address fields, the other a feedback event carrying
 * free text. Each public method builds a fresh bundle and logs it under a fixed event name.
 */
package future.feature.accounts.editdeliverylocation;

import android.os.Bundle;

import future.commons.analytics.EventTrackerImpl;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;

public class LocationAnalytics {

  private final EventTrackerImpl analytics;

  public LocationAnalytics(EventTrackerImpl analytics) {
    this.analytics = analytics;
  }

  public void trackNonServiceable(SelectedSavedAddress address, String pageSelection) {
    Bundle bundle = addressBundle(address, pageSelection);
    analytics.logEventWithParams("location_nonserviceable", bundle);
  }

  public void trackFeedback(String feedbackText, String pageSelection) {
    Bundle bundle = feedbackBundle(feedbackText, pageSelection);
    analytics.logEventWithParams("location_feedback", bundle);
  }

  private Bundle feedbackBundle(String feedbackText, String pageSelection) {
    Bundle bundle = new Bundle();
    bundle.putString("location feedback", feedbackText);
    bundle.putString("page_selection", pageSelection);
    return bundle;
  }

  private Bundle addressBundle(SelectedSavedAddress address, String pageSelection) {
    Bundle bundle = new Bundle();

    // With a null address the bundle stays empty, so even page_selection is dropped and the event
    // is logged with no parameters.
    if (address != null) {
      bundle.putString("location", address.address3());
      bundle.putString("city", address.city());
      bundle.putString("page_selection", pageSelection);
      bundle.putString("channel", "Android App");
    }

    return bundle;
  }
}
