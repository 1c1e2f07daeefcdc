/*
 * Fetches order feedback for a customer from ConfigApi, maps it into an OrderFeedback and reports
 * it to the registered listeners. A response with no order number is only logged, so listeners
 * then receive neither a load nor an error. A failed call gives each listener
 * onOrderFeedbackError. cancelRequests cancels through CallQueue using the same TAG.
 */
package future.feature.home.repository;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.home.network.model.OrderFeedback;
import future.feature.home.network.schema.OrderFeedbackSchema;
import future.feature.util.AppUtils;

public class OrderFeedbackRepository extends BaseInteractor<OrderFeedbackRepository.OrderFeedbackListener> {

    /**
     * The placeholder is part of the key as written, so the key is identical for every customer
     * and cancelRequests cancels whichever feedback call is pending.
     */
    private static final String TAG = "api/v1/feedback/{customerId}/order-feedback";
    private final ConfigApi api;
    private final CallQueue callQueue;

    public OrderFeedbackRepository(ConfigApi api, CallQueue callQueue) {
        this.api = api;
        this.callQueue = callQueue;
    }

    public void fetchOrderFeedback(String customerId) {

        api.getFeedbackOrder(customerId)
                .enqueue(TAG, new CallbackX<OrderFeedbackSchema, HttpError>() {
                    @Override
                    public void onResponse(OrderFeedbackSchema response) {
                        notifyFeedback(response);
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        for (OrderFeedbackListener listener : getListeners()) {
                            listener.onOrderFeedbackError();
                        }
                    }

                });
    }

    private void notifyFeedback(OrderFeedbackSchema response) {
        // A null order number is the only empty case; other fields are not checked before mapping.
        if (response.getResponseData().getOrderNr() != null)
            for (OrderFeedbackListener listener : getListeners()) {
                // toOrderFeedback runs once per listener, so each listener gets its own
                // OrderFeedback.
                listener.onOrderFeedbackLoaded(toOrderFeedback(response.getResponseData()));
            }
        else timber.log.Timber.d("zero items feedback order");
    }

    private OrderFeedback toOrderFeedback(OrderFeedbackSchema.ResponseData response) {
        return OrderFeedback.builder()
                .totalItems(response.getTotalItems())
                .totalAmount(response.getTotalAmount())
                .orderNumber(response.getOrderNr())
                .idFeedback(response.getIdFeedback())
                .customerId(response.getCustomerId())
                .dateTime(AppUtils.formatDayMonth(response.getUpdatedAt()))
                .build();
    }

    public void cancelRequests() {
        callQueue.cancel(TAG);
    }

    public interface OrderFeedbackListener {
        void onOrderFeedbackLoaded(OrderFeedback orderFeedback);

        void onOrderFeedbackError();
    }
}
