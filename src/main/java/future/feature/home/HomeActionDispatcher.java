/*
 * Bundles the home screen's analytics. Three trackers come from the activity component at
 * construction, and each method forwards one event; cart events also get a readable label for the
 * section they came from.
 */
package future.feature.home;

import future.commons.analytics.EventTrackerImpl;
import future.commons.di.ActivityComponent;
import future.feature.basket.AnalyticsTracker;
import future.feature.cart.network.model.CartItem;
import future.feature.reschedule.RescheduleAnalytics;
import future.feature.reschedule.network.model.ScheduledOrder;

public class HomeActionDispatcher {
    private final EventTrackerImpl eventTracker;
    private final AnalyticsTracker basketTracker;
    private final RescheduleAnalytics rescheduleAnalytics;

    public HomeActionDispatcher(ActivityComponent component) {
        eventTracker = component.createAnalyticsTracker();
        basketTracker = component.createBasketTracker();
        rescheduleAnalytics = component.createRescheduleAnalytics();
    }

    public void trackEvent(String categoryId) {
        eventTracker.logEvent(categoryId);
    }

    public void trackCartItem(String action,
                              CartItem cartItem,
                              String trackingLabel,
                              String position) {
        // The raw section key is turned into its label first, and the trailing argument is always
        // an empty string here.
        basketTracker.trackCartItemEvent(action, cartItem, getCategoryLabel(trackingLabel), position, "");
    }

    public void trackOrderClicked(ScheduledOrder order) {
        rescheduleAnalytics.trackPersistentOrderClicked("home_page", order);
    }

    /**
     * Both category keys share one label. Any unknown key gives "none", and a null key makes the
     * switch throw NullPointerException.
     */
    public String getCategoryLabel(String category) {
        switch (category) {
            case "product_category_data":
            case "category_data":
                return "Home - L1 Category";
            case "new_in_store":
                return "Home - New In Store";
            case "previously_bought":
                return " Home - Previously Bought";
            case "recently_viewed":
                return " Home - Recently Viewed";
            case "offers_for_you":
                return " Home - Offers For You";
            default:
                return "none";
        }
    }
}
