package future.feature.scan.analytics;

/**
 * Destination for screen views and events. isPurchase marks an event as a purchase.
 */
public interface AnalyticsSink {
    void trackScreen(String screenTitle);
    void trackEvent(String category, String action, String label, boolean isPurchase);
}
