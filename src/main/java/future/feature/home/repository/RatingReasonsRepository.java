/*
 * Loads order rating reasons, one entry per rating with its title, message, image URL and reasons,
 * and passes the list to the registered listeners. A response with null response data and any
 * failed call are ignored, so listeners get no callback in those cases. cancelRequests cancels
 * through CallQueue using the same TAG.
 */
package future.feature.home.repository;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.home.network.model.RatingReasons;
import future.feature.home.network.schema.OrderReasonsSchema;

import java.util.ArrayList;
import java.util.List;

public class RatingReasonsRepository extends BaseInteractor<RatingReasonsRepository.RatingReasonsListener> {

    private static final String TAG = "api/v1/content/order_rating_reasons";
    private final ConfigApi api;
    private final CallQueue callQueue;

    public RatingReasonsRepository(ConfigApi api, CallQueue callQueue) {
        this.api = api;
        this.callQueue = callQueue;
    }

    public void fetchRatingReasons() {
        api.getRatingReasons()
                .enqueue(TAG, new CallbackX<OrderReasonsSchema, HttpError>() {
                    @Override
                    public void onResponse(OrderReasonsSchema response) {
                        OrderReasonsSchema.ResponseData responseData = response.getResponseData();
                        // Null response data ends the callback silently, with no listener
                        // notified.
                        if (responseData != null) {
                            notifyRatingReasons(responseData);
                        }
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) { }

                });
    }

    private void notifyRatingReasons(OrderReasonsSchema.ResponseData response) {
        // The list is built once and shared by all listeners, unlike the repositories that map per
        // listener.
        List<RatingReasons> ratingReasons=toRatingReasons(response);
        for (RatingReasonsRepository.RatingReasonsListener listener : getListeners()) {
            listener.onRatingReasonsLoaded(ratingReasons);
        }
    }

    private List<RatingReasons> toRatingReasons(OrderReasonsSchema.ResponseData response) {
        ArrayList<RatingReasons> reasons = new ArrayList<>();
        // The inner list is iterated without a null check; an empty list gives listeners an empty
        // result.
        for (OrderReasonsSchema.RatingSchema item : response.getResponse()){
            reasons.add(RatingReasons.builder()
                    .rating(item.getRating())
                    .title(item.getTitle())
                    .message(item.getMessage())
                    .imageUrl(item.getImageUrl())
                    .reasons(item.getReasons())
                    .build());
        }
        return reasons;
    }

    public void cancelRequests() {
        // Uses the same TAG the call was enqueued with, so a pending rating-reasons call is
        // cancelled.
        callQueue.cancel(TAG);
    }

    public interface RatingReasonsListener {
        void onRatingReasonsLoaded(List<RatingReasons> ratingReasons);
    }
}
