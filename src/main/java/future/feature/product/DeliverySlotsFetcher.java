/*
 * Requests delivery slots for a store code through ConfigApi in two variants, super-store and
 * in-store, and reports each outcome to the registered DeliverySlotsListener instances. Each fetch
 * enqueues a call with a CallbackX. On success the response is cast to DeliverySlotSchema, its
 * slot data is copied into DeliverySlotsModel objects and the list goes to the listeners. On
 * failure the error is cast to HttpError and passed on. The listener set is read through
 * getListeners() when a result arrives, not when the fetch starts.
 */
package future.feature.product;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.productdetail.network.model.DeliverySlotData;
import future.feature.productdetail.network.schema.DeliverySlotSchema;

import java.util.ArrayList;
import java.util.List;

/**
 * The listener type parameter lets getListeners() return DeliverySlotsListener instances, so the
 * notify methods call their callbacks without casts.
 */
public class DeliverySlotsFetcher extends BaseInteractor<DeliverySlotsFetcher.DeliverySlotsListener> {

  private final ConfigApi configApi;
  private final CallQueue callQueue;

  public DeliverySlotsFetcher(ConfigApi configApi, CallQueue callQueue) {
    this.configApi = configApi;
    this.callQueue = callQueue;
  }

  void fetchSuperStoreSlots(String storeCode) {
    // The result comes back later through this callback, so the method returns before any listener
    // is told. Super-store and in-store results for the same store may arrive in either order.
    configApi.fetchSuperStoreDeliverySlots(storeCode).enqueue("api/v1/order/delivery/slots/{storeCode}/1", new CallbackX() {
      @Override
      public void onFailure(Object error, Throwable t) {
        // The error object is cast to HttpError, so an error of any other type throws
        // ClassCastException here. Listeners receive the HttpError but not the Throwable.
        handleError((HttpError) error, t);
      }

      @Override
      public void onResponse(Object response) {
        // The response is cast to DeliverySlotSchema; any other type throws ClassCastException
        // before listeners are reached.
        handleSchema((DeliverySlotSchema) response);
      }

      public void handleSchema(DeliverySlotSchema response) {
        notifySuperStoreLoaded(response);
      }

      public void handleError(HttpError error, Throwable t) {
        notifySuperStoreError(error);
      }
    });
  }

  void fetchInStoreSlots(String storeCode) {
    configApi.fetchInStoreDeliverySlots(storeCode).enqueue("api/v1/order/delivery/slots/{storeCode}", new CallbackX() {
      @Override
      public void onFailure(Object error, Throwable t) {
        handleError((HttpError) error, t);
      }

      @Override
      public void onResponse(Object response) {
        handleSchema((DeliverySlotSchema) response);
      }

      public void handleSchema(DeliverySlotSchema responseData) {
        notifyInStoreLoaded(responseData);
      }

      public void handleError(HttpError error, Throwable t) {
        notifyInStoreError(error);
      }
    });
  }

  private void notifySuperStoreError(HttpError error) {
    for (DeliverySlotsListener listener : getListeners()) {
      listener.onSuperStoreSlotsError(error);
    }
  }

  private void notifySuperStoreLoaded(DeliverySlotSchema response) {
    // The list is built once and the same instance goes to every listener, so a listener that
    // changes it changes what later listeners see.
    List<DeliverySlotsModel> deliverySlots = toSlotModels(response.getResponseData());
    for (DeliverySlotsListener listener : getListeners()) {
      listener.onSuperStoreSlotsLoaded(deliverySlots);
    }
  }

  private void notifyInStoreLoaded(DeliverySlotSchema response) {
    List<DeliverySlotsModel> deliverySlots = toSlotModels(response.getResponseData());
    for (DeliverySlotsListener listener : getListeners()) {
      listener.onInStoreSlotsLoaded(deliverySlots);
    }
  }

  private void notifyInStoreError(HttpError error) {
    for (DeliverySlotsListener listener : getListeners()) {
      listener.onInStoreSlotsError(error);
    }
  }

  /**
   * Copies the same twelve fields from each DeliverySlotData into a new DeliverySlotsModel,
   * keeping the input order. An empty input gives an empty list, and a null input throws
   * NullPointerException in the for-each.
   */
  private List<DeliverySlotsModel> toSlotModels(List<DeliverySlotData> responseData) {
    List<DeliverySlotsModel> deliverySlots = new ArrayList<>();
    for (DeliverySlotData slotData : responseData) {
      DeliverySlotsModel deliverySlotsModel = DeliverySlotsModel.builder()
          .availableSlots(slotData.getAvailableSlots())
          .deliverySlotCalenderId(slotData.getDeliverySlotCalenderId())
          .deliveryStoreSlotId(slotData.getDeliveryStoreSlotId())
          .deliveryTypeId(slotData.getDeliveryTypeId())
          .capacity(slotData.getCapacity())
          .date(slotData.getDate())
          .endTime(slotData.getEndTime())
          .pickupMethod(slotData.getPickupMethod())
          .startTime(slotData.getStartTime())
          .status(slotData.getStatus())
          .storeCode(slotData.getStoreCode())
          .storeId(slotData.getStoreId())
          .build();

      deliverySlots.add(deliverySlotsModel);
    }
    return deliverySlots;
  }

  /**
   * Super-store fetches report through the first pair of methods and in-store fetches through the
   * second pair.
   */
  public interface DeliverySlotsListener {

    void onSuperStoreSlotsLoaded(List<DeliverySlotsModel> deliverySlotsData);

    void onSuperStoreSlotsError(HttpError error);

    void onInStoreSlotsLoaded(List<DeliverySlotsModel> deliverySlotsData);

    void onInStoreSlotsError(HttpError error);
  }
}
