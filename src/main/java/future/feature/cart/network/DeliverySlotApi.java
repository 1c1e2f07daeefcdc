package future.feature.cart.network;

import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallX;
import future.feature.productdetail.network.schema.DeliverySlotSchema;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Delivery slots of a store, read by the basket to tell which delivery types it can offer.
 */
public interface DeliverySlotApi {

    @GET("api/v1/order/delivery/slots/{storeCode}")
    CallX<DeliverySlotSchema, HttpError> fetchInStoreDeliverySlots(@Path("storeCode") String storeCode);

    @GET("api/v1/order/delivery/slots/{storeCode}/1")
    CallX<DeliverySlotSchema, HttpError> fetchSuperStoreDeliverySlots(@Path("storeCode") String storeCode);
}
