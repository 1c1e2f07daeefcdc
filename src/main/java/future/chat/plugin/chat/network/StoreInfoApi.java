/*
 * Declares a GET endpoint that fetches one store's StoreInfoSchema, or an HttpError, through
 * CallX.
 */
package future.chat.plugin.chat.network;

import future.chat.plugin.chat.network.schema.StoreInfoSchema;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallX;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface StoreInfoApi {

    /**
     * The name argument fills the {store_code} path segment.
     */
    @GET("api/v1/stores/{store_code}")
    CallX<StoreInfoSchema, HttpError> fetchStoreInfo(@Path("store_code") String name);
}
