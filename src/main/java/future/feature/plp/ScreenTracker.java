/*
 * Logs a screen view by passing the title straight to the event tracker as the event name.
 */
package future.feature.plp;

import future.commons.analytics.EventTrackerImpl;

public class ScreenTracker {

  private final EventTrackerImpl eventTracker;

  public ScreenTracker(EventTrackerImpl eventTracker) {
    this.eventTracker = eventTracker;
  }

  public void trackScreen(String title) {
    eventTracker.logEvent(title);
  }

}
