package future.auth.refreshtoken.network;

import future.auth.refreshtoken.model.RefreshTokenResponse;
import future.auth.refreshtoken.schema.RefreshTokenRequest;
import future.commons.network.model.HttpErrorSchema;
import future.commons.network.retrofit.CallX;

import retrofit2.Call;
import retrofit2.b.a_2;
import retrofit2.b.o;

/**
 * Both methods target the same path with the same request. The asynchronous one also types the
 * error body as HttpErrorSchema.
 */
public interface RefreshTokenApi {
    @o(a = Endpoints.REFRESH_TOKEN)
    Call<RefreshTokenResponse> refreshTokenSynchronous(@a_2 RefreshTokenRequest refreshTokenRequest);

    @o(a = Endpoints.REFRESH_TOKEN)
    CallX<RefreshTokenResponse, HttpErrorSchema> refreshTokenAsync(@a_2 RefreshTokenRequest refreshTokenRequest);
}
