/*
 * Sends analytics events through the EventTracker, either by name alone or with the scanned code
 * attached in a bundle under the key "ean".
 */
package future.chat.plugin.scan;

import android.os.Bundle;

import future.commons.analytics.EventTracker;

public class ScanTracker {

  private final EventTracker logger;

  public ScanTracker(EventTracker logger) {
    this.logger = logger;
  }

  public void logEvent(String eventName) {
    logger.logEvent(eventName);
  }

  public void logEventWithEan(String eventName, String ean) {
    logger.logEventWithParams(eventName, createEanBundle(ean));
  }

  private Bundle createEanBundle(String ean) {
    Bundle bundle = new Bundle();
    bundle.putString("ean", ean);
    return bundle;
  }
}
