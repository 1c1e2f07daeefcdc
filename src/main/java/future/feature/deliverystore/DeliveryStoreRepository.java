/*
 * Fetches stores that deliver to a latitude and longitude through ConfigApi and gives the caller,
 * through a StoreCallback, either a list of DeliveryStore models or an error message.
 */
package future.feature.deliverystore;

import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.onboarding.otpverify.network.schema.GetDeliveryStoresAtResponse;

import java.util.ArrayList;
import java.util.List;

public class DeliveryStoreRepository {

  private final ConfigApi api;

  public DeliveryStoreRepository(ConfigApi api) {
    this.api = api;
  }

  public interface StoreCallback {
    void onStoresLoaded(List<DeliveryStore> stores);
    void onError(Throwable throwable, String message);
  }

  public void fetchStores(String latitude, String longitude, StoreCallback callback) {
    api.getHomeDeliveryStoresAt(latitude, longitude)
      .enqueue("api/v2/stores/delivery/{latitude}/{longitude}/easyday", new CallbackX() {
        @Override
        public void onResponse(Object response) {
          // The response is cast to GetDeliveryStoresAtResponse and converted before the callback;
          // an empty response data list yields an empty store list.
          callback.onStoresLoaded(mapStores((GetDeliveryStoresAtResponse) response));
        }

        @Override
        public void onFailure(Object error, Throwable throwable) {
          // When the error object is null, the throwable's message is passed to the caller
          // instead of the response message.
          HttpError httpError = (HttpError) error;
          // With both the error and the throwable null, the message passed on is null.
          if (httpError != null)
            callback.onError(throwable, httpError.responseMessage);
          else
            callback.onError(throwable, throwable != null ? throwable.getMessage() : null);
        }
      });
  }

  /**
   * Copies each response bean into one DeliveryStore, field by field, keeping the response order.
   */
  private List<DeliveryStore> mapStores(GetDeliveryStoresAtResponse response) {
    List<DeliveryStore> stores = new ArrayList<>();
    for (GetDeliveryStoresAtResponse.ResponseDataBean dataBean : response.getResponseData()) {
      stores.add(DeliveryStore.builder()
        .storeStatus(dataBean.getStoreStatus())
        .storePostalcode(dataBean.getStorePostalcode())
        .storeLongitude(dataBean.getStoreLongitude())
        .storeLatitude(dataBean.getStoreLatitude())
        .storeDistance(dataBean.getStoreDistance())
        .storeCode(dataBean.getStoreCode())
        .storeCity(dataBean.getStoreCity())
        .storeAddress2(dataBean.getStoreAddress2())
        .storeAddress1(dataBean.getStoreAddress1())
        .storeId(dataBean.getStoreId())
        .storeName(dataBean.getStoreName())
        .build());
    }
    return stores;
  }
}
