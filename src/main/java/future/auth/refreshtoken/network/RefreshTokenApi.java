/*
 * Retrofit declaration of the token refresh endpoint, exposed twice on the same POST path. One is
 * a plain Call for blocking use; the other is a CallX whose failure callback also delivers an
 * HttpErrorSchema. The request object is sent as the body.
 */
package future.auth.refreshtoken.network;

import future.auth.refreshtoken.model.RefreshTokenResponse;
import future.auth.refreshtoken.schema.RefreshTokenRequest;
import future.commons.network.model.HttpErrorSchema;
import future.commons.network.retrofit.CallX;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RefreshTokenApi {
    @POST(Endpoints.REFRESH_TOKEN)
    Call<RefreshTokenResponse> refreshTokenSynchronous(@Body RefreshTokenRequest refreshTokenRequest);

    @POST(Endpoints.REFRESH_TOKEN)
    CallX<RefreshTokenResponse, HttpErrorSchema> refreshTokenAsync(@Body RefreshTokenRequest refreshTokenRequest);
}
