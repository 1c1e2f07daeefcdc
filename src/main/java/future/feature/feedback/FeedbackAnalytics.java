/*
 * Logs an order_ratings_given analytics event whose parameters combine the preferred store's code
 * and name with the order id, the rating and a fixed Android App channel.
 */
package future.feature.feedback;

import android.os.Bundle;

import future.commons.analytics.EventTrackerImpl;
import future.feature.userrespository.UserRepository;

public class FeedbackAnalytics {

    private final EventTrackerImpl analytics;
    private final UserRepository userRepository;

    public FeedbackAnalytics(EventTrackerImpl analytics, UserRepository userRepository) {
        this.analytics = analytics;
        this.userRepository = userRepository;
    }

    void logOrderRating(String orderNumber, int rating) {
        analytics.logEventWithParams("order_ratings_given", buildRatingBundle(orderNumber, rating));
    }

    /**
     * For order A1 rated 4 the bundle holds store_code, store_name, order_id A1, rating 4 and
     * channel Android App; the preferred store is read once for each store field.
     */
    private Bundle buildRatingBundle(String orderNumber, int rating) {
        Bundle bundle = new Bundle();
        bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
        bundle.putString("store_name", userRepository.getPreferredStore().getStoreName());
        bundle.putString("order_id", orderNumber);
        bundle.putInt("rating", rating);
        bundle.putString("channel", "Android App");
        return bundle;
    }
}
