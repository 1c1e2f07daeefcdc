/*
 * Logs one analytics event per call, "edit_profile" when isEdit is true and "add_profile"
 * otherwise, through the injected tracker.
 */
package future.feature.editprofile;

import future.commons.analytics.EventTrackerImpl;

public class ProfileTracker {
  private final EventTrackerImpl analytics;

  public ProfileTracker(EventTrackerImpl analytics) {
    this.analytics = analytics;
  }

  public void trackSave(boolean isEdit) {
    if (isEdit) {
      analytics.logEvent("edit_profile");
    } else {
      analytics.logEvent("add_profile");
    }
  }
}
