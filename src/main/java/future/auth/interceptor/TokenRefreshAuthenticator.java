/*
 * Handles 401 responses by refreshing the session once and retrying the failed request with the
 * new access token. Inside a per-instance lock it compares the token the failed request carried
 * with the stored one. If they match, it calls the refresh service synchronously and saves the new
 * tokens; if they differ, another thread has already refreshed, so it only retries. Returning null
 * gives up, as on a network failure, an empty refresh result, the forced-logout error code, or
 * when no token or Authorization header is available.
 */
package future.auth.interceptor;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.squareup.moshi.Moshi;

import future.auth.AuthPreferences;
import future.auth.logout.ForceLogoutListener;
import future.auth.refreshtoken.RefreshTokenService;
import future.auth.refreshtoken.model.RefreshTokenResponse;
import future.auth.refreshtoken.schema.RefreshTokenRequest;
import future.commons.network.model.HttpErrorSchema;
import future.commons.util.StringUtils;

import timber.log.Timber;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

@Instrumented
public class TokenRefreshAuthenticator implements Authenticator {

    private final AuthPreferences store;
    private final RefreshTokenService refreshTokenService;
    private final String tenant;
    private final ForceLogoutListener forceLogoutListener;

    public TokenRefreshAuthenticator(
            final AuthPreferences store,
            final RefreshTokenService refreshTokenService,
            final String tenant,
            final ForceLogoutListener forceLogoutListener
    ) {
        this.store = store;
        this.refreshTokenService = refreshTokenService;
        this.tenant = tenant;
        this.forceLogoutListener = forceLogoutListener;
    }

    @Override
    public Request authenticate(final Route route, final Response response) {
        Timber.i("Refresh OauthAuthenticator");

        // The token the failed request carried. A different stored value inside the lock means
        // another thread already refreshed.
        final String failedAuthorization = response.request().header("Authorization");
        // Strips the "Bearer " prefix, so "Bearer abc" becomes "abc"; a header without the prefix
        // is used whole and a missing one stays null.
        final String currentOAuthToken = failedAuthorization != null && failedAuthorization.startsWith("Bearer ")
                ? failedAuthorization.substring("Bearer ".length()) : failedAuthorization;
        // Stays null unless the failed request carried an Authorization header, in which case
        // returning null means giving up.
        Request request = null;

        // Locks on this instance, so only threads sharing this authenticator wait for one another.
        synchronized (this) {
            final String newOauthToken = store.getAccessToken();

            // Only refresh once: skip when another thread already replaced the token
            if (response.request().header("Authorization") != null && store.isLoggedIn() && currentOAuthToken.equals(newOauthToken)) {

                Timber.i("Refresh OauthAuthenticator Proceed");

                RefreshTokenResponse refreshTokenResponse = null;

                try {
                    // A blocking call. It sends the stored refresh token and the access token the
                    // failed request carried.
                    final retrofit2.Response<RefreshTokenResponse> refreshTokenResponseResponse = refreshTokenService.refreshSync(
                            RefreshTokenRequest.newBuilder()
                                    .refreshToken(store.getRefreshToken())
                                    .accessToken(currentOAuthToken)
                                    .tenant(tenant)
                                    .url(response.request().url().url().getPath())
                                    .build());


                    // Any non-success response leaves refreshTokenResponse null, so it ends at the
                    // empty-token check below unless the error code forces logout.
                    if (refreshTokenResponseResponse.isSuccessful()) {
                        refreshTokenResponse = refreshTokenResponseResponse.body();
                    } else if (refreshTokenResponseResponse.errorBody() != null) {
                        // Reading the error body as a string consumes it; it is parsed with a
                        // plain Moshi, and an IOException from parsing lands in the catch below.
                        final Moshi moshi = new Moshi.Builder().build();
                        final HttpErrorSchema httpErrorSchema = moshi.adapter(HttpErrorSchema.class)
                                .fromJson(refreshTokenResponseResponse.errorBody().string());
                        if (httpErrorSchema != null) {
                            Timber.d("Refresh OauthAuthenticator error_code %s", httpErrorSchema.getErrorCode());
                            // Error code 103 calls the force-logout listener while the lock is
                            // still held, then gives up without retrying.
                            if (httpErrorSchema.getErrorCode() == 103) {
                                forceLogoutListener.onForceLogout();
                                return null;
                            }
                        }
                    }

                } catch (IOException exception) {
                    Timber.d(exception, "Refresh OauthAuthenticator Fail");
                    // Network or parse failures give up, so OkHttp hands the original 401 response
                    // to the caller.
                    return null;
                }

                // A successful response must hold both tokens; otherwise the stored ones are kept
                // and the request is not retried.
                if (refreshTokenResponse == null
                        || StringUtils.isEmpty(refreshTokenResponse.getAccessToken())
                        || StringUtils.isEmpty(refreshTokenResponse.getRefreshToken())) {
                    Timber.w("Refresh OauthAuthenticator, authtoken empty");
                    return null;
                }

                // Saved before the lock is released, so a waiting thread then sees a stored token
                // different from the one its request carried and skips its own refresh.
                store.saveTokens(refreshTokenResponse.getAccessToken(), refreshTokenResponse.getRefreshToken(), refreshTokenResponse.getExpiresIn());

                Timber.i("Refresh OauthAuthenticator Success");
            }
        }

        // Also reached when the refresh was skipped; with no stored access token, e.g. after
        // logout cleared the store, there is nothing to retry with.
        if (!StringUtils.isNotEmpty(store.getAccessToken())) {
            return null;
        }

        if (response.request().header("Authorization") != null) {
            final Request.Builder builder = response.request().newBuilder()
                    .header("Authorization", "Bearer " + store.getAccessToken());
            request = !(builder instanceof Request.Builder) ? builder.build() : OkHttp3Instrumentation.build(builder);
        }

        return request;
    }
}
