/*
 * Switches the cart's delivery method between home delivery and in-store pickup through ConfigApi
 * and reports each result to every registered DeliveryMethodListener. Each public method enqueues
 * one asynchronous request. Its CallbackX either hands the reply's getResponseData() to a success
 * hook or hands the HttpError to an error hook. Home-delivery failures go to onHomeDeliveryError
 * and pickup failures go to onPickupError, so a listener can tell which switch failed. Listeners
 * are read from getListeners() when the reply arrives, not when the request is made.
 */
package future.feature.checkout.delivery;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.checkout.network.model.HomeDeliveryResponse;
import future.feature.checkout.network.model.InStorePickupResponse;
import future.feature.checkout.network.request.StorePickupSchema;
import future.feature.checkout.network.schema.HomeDeliverySchema;
import future.feature.checkout.network.schema.InStorePickupSchema;

public class DeliveryMethodUseCase extends BaseInteractor<DeliveryMethodUseCase.DeliveryMethodListener> {

    /**
     * The only network dependency, given at construction; both switches go through it.
     */
    private final ConfigApi api;

    public DeliveryMethodUseCase(final ConfigApi api) {
        this.api = api;
    }

    /**
     * Returns at once and the outcome arrives later through the listener hooks. Here customerId is
     * an int, while switchToInStorePickup takes it as a String.
     */
    public void switchToHomeDelivery(final int customerId) {
        api.changeDeliveryTypeToHome(customerId).enqueue("api/v1/cart/delivery-method/{customerId}/reset/easyday", new CallbackX<HomeDeliverySchema, HttpError>() {
            @Override
            public void onResponse(final HomeDeliverySchema schema) {
                notifyListenersOfHomeDelivery(schema.getResponseData());
            }

            @Override
            public void onFailure(final HttpError error,
                                  final Throwable throwable) {
                // The Throwable is not passed on; listeners receive only the HttpError.
                notifyListenersOfError(error);
            }
        });
    }

    /**
     * Sends the pickup details in schema along with customerId. Inside onResponse, the callback's
     * own schema parameter shadows this one.
     */
    public void switchToInStorePickup(final String customerId,final StorePickupSchema schema) {
        api.changeDeliveryTypeToInStore(customerId,schema).enqueue("api/v2/cart/delivery-method/{customerId}", new CallbackX<InStorePickupSchema, HttpError>() {
            @Override
            public void onResponse(final InStorePickupSchema schema) {
                notifyListenersOfInStorePickup(schema.getResponseData());
            }

            @Override
            public void onFailure(final HttpError error,
                                  final Throwable throwable) {
                notifyListenersOfPickupError(error);
            }
        });
    }

    /**
     * Despite its general name, this reports only home-delivery failures, and does so through
     * onHomeDeliveryError.
     */
    private void notifyListenersOfError(final HttpError error) {
        for (final DeliveryMethodListener listener : getListeners()) {
            listener.onHomeDeliveryError(error);
        }
    }

    private void notifyListenersOfHomeDelivery(final HomeDeliveryResponse response) {
        for (final DeliveryMethodListener listener : getListeners()) {
            listener.onHomeDeliveryChanged(response);
        }
    }

    private void notifyListenersOfInStorePickup(final InStorePickupResponse response) {
        for (final DeliveryMethodListener listener : getListeners()) {
            listener.onInStorePickupChanged(response);
        }
    }

    private void notifyListenersOfPickupError(final HttpError error) {
        for (final DeliveryMethodListener listener : getListeners()) {
            listener.onPickupError(error);
        }
    }

    /**
     * Home delivery reports through onHomeDeliveryChanged or onHomeDeliveryError. Pickup reports
     * through onInStorePickupChanged or onPickupError.
     */
    public interface DeliveryMethodListener {
        void onHomeDeliveryChanged(final HomeDeliveryResponse response);

        void onInStorePickupChanged(final InStorePickupResponse response);

        void onHomeDeliveryError(final HttpError error);

        void onPickupError(final HttpError error);
    }
}
