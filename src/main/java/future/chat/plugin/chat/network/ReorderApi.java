/*
 * Declares a Retrofit endpoint that posts a ReorderRequest as the JSON body and returns a CallX
 * yielding either a ReorderSchema or an HttpError.
 */
package future.chat.plugin.chat.network;

import future.chat.plugin.chat.network.request.ReorderRequest;
import future.chat.plugin.chat.network.schema.ReorderSchema;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallX;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReorderApi {

    @POST("api/v1/customer/reorder-cart")
    CallX<ReorderSchema, HttpError> reOrder(@Body ReorderRequest reorderRequest);
}
