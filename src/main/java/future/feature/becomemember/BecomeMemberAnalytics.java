/*
 * Wraps an event tracker so the become-member feature can record a completed membership
 * registration as one named event.
 */
package future.feature.becomemember;

import future.commons.analytics.EventTracker;

/**
 * Logs the membership purchase.
 */
public class BecomeMemberAnalytics {

  private final EventTracker eventTracker;

  public BecomeMemberAnalytics(EventTracker eventTracker) {
    this.eventTracker = eventTracker;
  }

  public void onMemberRegistered() {
    eventTracker.logEvent("member_registered");
  }
}
