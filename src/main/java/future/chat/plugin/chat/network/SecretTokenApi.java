/*
 * Declares one GET endpoint, marked with the commons Cacheable annotation, that fetches the
 * configuration token as a SecretTokenSchema or an HttpError through CallX.
 */
package future.chat.plugin.chat.network;

import future.chat.plugin.chat.network.schema.SecretTokenSchema;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallX;
import future.commons.network.retrofit.cache.Cacheable;

import retrofit2.http.GET;

public interface SecretTokenApi {

    @Cacheable
    @GET("api/v1/configuration/token")
    CallX<SecretTokenSchema, HttpError> fetchSecretToken();
}
