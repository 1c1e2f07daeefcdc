/*
 * Updates the cart's delivery slots and reschedules the delivery of an existing shipment, each
 * through one asynchronous ConfigApi call whose outcome goes to every DeliverySlotsListener. Both
 * calls send an UpdateDeliverySlots body and read an UpdateDeliverySlotsSchema reply. They hand
 * getResponseData() to a success hook or the HttpError to an error hook. Rescheduling also carries
 * orderId into both of its hooks, although the request itself is keyed only by shipmentId.
 */
package future.feature.checkout.delivery;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.checkout.network.model.UpdateDeliverySlotsResponse;
import future.feature.checkout.network.request.UpdateDeliverySlots;
import future.feature.checkout.network.schema.UpdateDeliverySlotsSchema;

public class DeliverySlotsUseCase extends BaseInteractor<DeliverySlotsUseCase.DeliverySlotsListener> {
    private final ConfigApi api;

    public DeliverySlotsUseCase(final ConfigApi api) {
        this.api = api;
    }

    public void updateDeliverySlots(final UpdateDeliverySlots updateDeliverySlots) {
        api.postDeliverySlotResponse(updateDeliverySlots).enqueue("api/v2/cart/delivery-slots", new CallbackX<UpdateDeliverySlotsSchema, HttpError>() {
            @Override
            public void onResponse(final UpdateDeliverySlotsSchema schema) {
                for (final DeliverySlotsListener listener : getListeners()) {
                    listener.onSlotsUpdated(schema.getResponseData());
                }
            }

            // The Throwable is ignored; only the HttpError reaches listeners.
            @Override
            public void onFailure(final HttpError error,
                                  final Throwable throwable) {
                for (final DeliverySlotsListener listener : getListeners()) {
                    listener.onSlotsError(error);
                }

            }
        });

    }
    /**
     * orderId is not sent with the request. The callback captures it and passes it back to
     * listeners with either the result or the error.
     */
    public void rescheduleDelivery(final UpdateDeliverySlots updateDeliverySlots,
                                   final String shipmentId, String orderId) {
        timber.log.Timber.d("Resheduling usecase");
        api.rescheduleOrder(shipmentId,updateDeliverySlots).enqueue("api/v1/order/delivery-reschedule/{shipment_id}", new CallbackX<UpdateDeliverySlotsSchema, HttpError>() {
            @Override
            public void onResponse(final UpdateDeliverySlotsSchema schema) {
                for (final DeliverySlotsListener listener : getListeners()) {
                    listener.onRescheduled(schema.getResponseData(), orderId);
                }
            }

            @Override
            public void onFailure(final HttpError error,
                                  final Throwable throwable) {

                for (final DeliverySlotsListener listener : getListeners()) {
                    listener.onRescheduleError(error, orderId);
                }

            }
        });

    }
    /**
     * Slot updates report through onSlotsUpdated or onSlotsError. Reschedules report through
     * onRescheduled or onRescheduleError, and that pair also receives the orderId given to
     * rescheduleDelivery.
     */
    public interface DeliverySlotsListener {
        void onSlotsUpdated(final UpdateDeliverySlotsResponse body);

        void onRescheduled(final UpdateDeliverySlotsResponse body, String orderId);

        void onSlotsError(final HttpError error);
        void onRescheduleError(final HttpError error, String orderId);
    }
}
