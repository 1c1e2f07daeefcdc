/*
 * Wraps RefreshTokenApi so tokens can be refreshed in two ways. A synchronous call returns the raw
 * Retrofit response to the caller. An asynchronous call fans its result out to every listener
 * registered through BaseInteractor. Asynchronous results have no return value, so a caller such
 * as RefreshTokenManager must be registered before the callback fires to receive them.
 */
package future.auth.refreshtoken;

import future.auth.refreshtoken.model.RefreshTokenResponse;
import future.auth.refreshtoken.network.RefreshTokenApi;
import future.auth.refreshtoken.schema.RefreshTokenRequest;
import future.commons.factory.BaseInteractor;
import future.commons.network.model.HttpErrorSchema;
import future.commons.network.retrofit.CallbackX;

import java.io.IOException;

import retrofit2.Response;

public class RefreshTokenService extends BaseInteractor<RefreshTokenService.RefreshTokenListener> {

    private final RefreshTokenApi api;

    public RefreshTokenService(RefreshTokenApi api) {
        this.api = api;
    }

    /**
     * Blocks the calling thread until the HTTP call completes. It throws IOException on network
     * failure, while HTTP error replies come back as a Response rather than an exception.
     */
    public Response<RefreshTokenResponse> refreshSync(RefreshTokenRequest request) throws IOException {
        return api.refreshTokenSynchronous(request).execute();
    }

    void refreshAsync(RefreshTokenRequest request) {
        api.refreshTokenAsync(request)
                .enqueue("refresh_token",new CallbackX<RefreshTokenResponse, HttpErrorSchema>() {
                    @Override
                    public void onResponse(RefreshTokenResponse refreshTokenResponse) {
                        notifySuccess(refreshTokenResponse);
                    }

                    @Override
                    public void onFailure(HttpErrorSchema httpErrorSchema, Throwable e) {
                        notifyFailure(httpErrorSchema);
                    }
                });
    }

    private void notifySuccess(RefreshTokenResponse refreshTokenResponse) {
        // Calls each listener returned by getListeners in turn, passing every one the same
        // response object.
        for (RefreshTokenListener refreshTokenService : getListeners()) {
            refreshTokenService.onRefreshSuccess(refreshTokenResponse);
        }
    }

    private void notifyFailure(HttpErrorSchema httpErrorSchema) {
        for (RefreshTokenListener refreshTokenService : getListeners()) {
            refreshTokenService.onRefreshFailure(httpErrorSchema);
        }
    }


    interface RefreshTokenListener {
        void onRefreshSuccess(RefreshTokenResponse refreshTokenResponse);
        void onRefreshFailure(HttpErrorSchema httpErrorSchema);
    }
}
