/*
 * Loads delivery slots for a store over the network and passes them, converted to checkout slot
 * models, to every registered listener. Callers pick one of two fetch methods. The two differ only
 * in the endpoint they call, and both responses take the same success and failure paths. Results
 * arrive asynchronously through the enqueued callback, so a listener must be registered before a
 * fetch to receive its outcome. Listener storage comes from the base interactor.
 */
package future.feature.productdetail;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.productdetail.network.model.DeliverySlotData;
import future.feature.productdetail.network.schema.DeliverySlotSchema;

import java.util.ArrayList;
import java.util.List;

public class DeliverySlotsRepository
    extends BaseInteractor<DeliverySlotsRepository.DeliverySlotsListener> {

  private final ConfigApi configApi;

  public DeliverySlotsRepository(ConfigApi configApi) {
    this.configApi = configApi;
  }

  /**
   * Requests the in-store slots for storeCode and passes the endpoint path template to enqueue.
   * The callback casts the response object to a slot schema and the first failure argument to
   * HttpError; the Throwable is not passed on.
   */
  public void fetchInStoreSlots(String storeCode) {
    configApi
        .fetchInStoreDeliverySlots(storeCode)
        .enqueue("api/v1/order/delivery/slots/{storeCode}", new CallbackX() {
            @Override
            public void onResponse(Object schema) {
                notifySuccess((DeliverySlotSchema) schema);
            }

            @Override
            public void onFailure(Object httpError, Throwable error) {
                notifyError((HttpError) httpError);
            }
        });
  }

  /**
   * Uses the same callback flow as fetchInStoreSlots but calls the endpoint whose path ends in
   * "/1". The caller decides which of the two applies.
   */
  public void fetchSuperStoreSlots(String storeCode) {
    configApi
        .fetchSuperStoreDeliverySlots(storeCode)
        .enqueue("api/v1/order/delivery/slots/{storeCode}/1", new CallbackX() {
            @Override
            public void onResponse(Object schema) {
                notifySuccess((DeliverySlotSchema) schema);
            }

            @Override
            public void onFailure(Object httpError, Throwable error) {
                notifyError((HttpError) httpError);
            }
        });
  }

  /**
   * Sends the same error object to each listener that is registered at the time of the call.
   */
  private void notifyError(HttpError httpError) {
    for (DeliverySlotsListener listener : getListeners()) {
      listener.onDeliverySlotsFailed(httpError);
    }
  }

  /**
   * Converts the response once and gives the same list instance to every listener, so a change one
   * listener makes to the list is seen by the others.
   */
  private void notifySuccess(DeliverySlotSchema schema) {
    List<DeliverySlotsModel> slots = toSlotModels(schema.getResponseData());
    for (DeliverySlotsListener listener : getListeners()) {
      listener.onDeliverySlotsLoaded(slots);
    }
  }

  /**
   * Copies each slot field by field into a new list, keeping the response order. An empty response
   * gives an empty list. The response list is iterated directly, so it must not be null.
   */
  private List<DeliverySlotsModel> toSlotModels(List<DeliverySlotData> responseData) {
    List<DeliverySlotsModel> deliverySlotsModels = new ArrayList<>();
    for (DeliverySlotData slot : responseData) {
      deliverySlotsModels.add(DeliverySlotsModel.builder()
          .availableSlots(slot.getAvailableSlots())
          .deliverySlotCalenderId(slot.getDeliverySlotCalenderId())
          .deliveryStoreSlotId(slot.getDeliveryStoreSlotId())
          .deliveryTypeId(slot.getDeliveryTypeId())
          .capacity(slot.getCapacity())
          .date(slot.getDate())
          .endTime(slot.getEndTime())
          .pickupMethod(slot.getPickupMethod())
          .startTime(slot.getStartTime())
          .status(slot.getStatus())
          .storeCode(slot.getStoreCode())
          .storeId(slot.getStoreId())
          .build());
    }
    return deliverySlotsModels;
  }

  public interface DeliverySlotsListener {

    void onDeliverySlotsLoaded(List<DeliverySlotsModel> deliverySlotsModels);

    void onDeliverySlotsFailed(HttpError httpError);
  }
}
