/*
 * Declares a Retrofit endpoint that uploads one file as a multipart request for a customer and
 * returns a CallX carrying either an ImageUploadSchema or an HttpError.
 */
package future.chat.plugin.chat.network;

import future.chat.plugin.chat.network.schema.ImageUploadSchema;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallX;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ImageUploadApi {

    /**
     * customerId fills the {customerId} path segment, and the leading slash makes Retrofit resolve
     * the path from the host root rather than below the base URL's path.
     */
    @Multipart
    @POST("/api/v1/customer/{customerId}/file")
    CallX<ImageUploadSchema, HttpError> uploadImage(@Part MultipartBody.Part file, @Path("customerId") String customerId);
}
