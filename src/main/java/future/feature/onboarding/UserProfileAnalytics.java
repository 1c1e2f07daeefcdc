/*
 * Turns a UserProfile, or the preferred store in a UserCache, into a Bundle and sets it as user
 * attributes on EventTrackerImpl. flush forwards to flushPendingEvents. A null profile or cache
 * still sends an empty Bundle instead of skipping the call.
 */
package future.feature.onboarding;

import android.os.Bundle;

import future.commons.analytics.EventTrackerImpl;
import future.feature.accounts.network.model.UserProfile;
import future.feature.userrespository.UserCache;

public class UserProfileAnalytics {
  private final EventTrackerImpl tracker;

  public UserProfileAnalytics(EventTrackerImpl eventTrackerImpl) {
    this.tracker = eventTrackerImpl;
  }

  public void trackUserProfile(UserProfile userProfile) {
    tracker.setUserAttributes(buildProfileBundle(userProfile));
  }

  public EventTrackerImpl getTracker() {
    return tracker;
  }

  public void trackStoreSelection(UserCache userCache) {
    tracker.setUserAttributes(buildStoreBundle(userCache));
  }



  private Bundle buildProfileBundle(UserProfile userProfile) {
    Bundle bundle = new Bundle();
    if (userProfile != null) {
      bundle.putString("Phone number", userProfile.getContactNumber());
      bundle.putString("First name", userProfile.getFirstName());
      bundle.putString("Last name", userProfile.getLastName());
      bundle.putString("USER_ATTRIBUTE_USER_FIRST_NAME", userProfile.getFirstName());
      // Joins the names with a space. A null part becomes the text "null", so a missing last name
      // gives "first null".
      bundle.putString("USER_ATTRIBUTE_USER_NAME", userProfile.getFirstName()+ " "+userProfile.getLastName());
      bundle.putString("USER_ATTRIBUTE_USER_LAST_NAME", userProfile.getLastName());
      bundle.putString("Gender", userProfile.getGender());
      bundle.putString("DOB", userProfile.getDateOfBirth());
      bundle.putBoolean("IsMember", userProfile.isIsLoyalMember());
      bundle.putString("channel", "Android App");
      bundle.putString("Gender", userProfile.getGender());
      // The contact number is also sent as "$distinct_id", alongside "Phone number".
      bundle.putString("$distinct_id", userProfile.getContactNumber());
    }
    return bundle;
  }

  private Bundle buildStoreBundle(UserCache userCache) {
    Bundle bundle = new Bundle();
    if (userCache != null) {
      // Only the cache is null-checked; getPreferredStore() is dereferenced directly for both the
      // code and the name.
      bundle.putString("Store Code", userCache.getPreferredStore().getStoreCode());
      bundle.putString("Store Name", userCache.getPreferredStore().getStoreName());
    }
    return bundle;
  }

  public void flush() {
    tracker.flushPendingEvents();
  }
}
