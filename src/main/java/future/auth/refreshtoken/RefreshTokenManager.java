/*
 * Keeps the stored access token fresh while the app is in the foreground. The constructor
 * registers this manager as an observer of the process lifecycle. On each start it checks the
 * token expiry, asks RefreshTokenService for an asynchronous refresh when needed, and hears the
 * outcome through the service's listener list. Two flags track whether it is registered and
 * whether a refresh is pending, so a stop during a refresh defers unregistering until the success
 * or failure callback runs.
 */
package future.auth.refreshtoken;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import future.auth.AuthPreferences;
import future.auth.logout.ForceLogoutListener;
import future.auth.refreshtoken.model.RefreshTokenResponse;
import future.auth.refreshtoken.schema.RefreshTokenRequest;
import future.commons.network.model.HttpErrorSchema;

import timber.log.Timber;

public class RefreshTokenManager implements LifecycleObserver, RefreshTokenService.RefreshTokenListener {
    private final RefreshTokenService refreshTokenService;
    private final AuthPreferences tokenStore;
    private final String tenant;
    private final ForceLogoutListener forceLogoutListener;
    /**
     * True while this manager is in the service's listener list; it stops repeated starts from
     * registering the same listener twice.
     */
    private boolean listenerRegistered;
    /**
     * Set when a refresh is enqueued and cleared by either result callback; while it is true,
     * onAppStop keeps the listener registered.
     */
    private boolean refreshInFlight;

    public RefreshTokenManager(RefreshTokenService refreshTokenService,
                               AuthPreferences tokenStore,
                               String tenant, ForceLogoutListener forceLogoutListener) {
        this.refreshTokenService = refreshTokenService;
        this.tokenStore = tokenStore;
        this.tenant = tenant;
        this.forceLogoutListener = forceLogoutListener;
        ProcessLifecycleOwner.get().getLifecycle()
                .addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onAppStart() {
        // The refresh is enqueued before registration; the service notifies only the listeners
        // registered at the moment the result arrives.
        refreshTokenIfNeeded();
        if (!listenerRegistered) {
            refreshTokenService.registerListener(this);
            listenerRegistered = true;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onAppStop() {
        // Once unregistered, this manager no longer receives refresh results from the service.
        // A refresh still in flight keeps the listener until its result has been handled.
        if (!refreshInFlight) {
            refreshTokenService.unregisterListener(this);
            listenerRegistered = false;
        }
    }

    /**
     * Shared by both result callbacks. It unregisters only if the process has dropped below
     * STARTED, which means onAppStop ran during the refresh and skipped unregistering. If the app
     * is back in the foreground, the listener stays.
     */
    private void releaseListenerIfStopped() {
        refreshInFlight = false;
        if (listenerRegistered && !ProcessLifecycleOwner.get().getLifecycle().getCurrentState()
                .isAtLeast(Lifecycle.State.STARTED)) {
            refreshTokenService.unregisterListener(this);
            listenerRegistered = false;
        }
    }

    private void refreshTokenIfNeeded() {
        if (tokenStore.isLoggedIn()) {
            long tokenExpiry = tokenStore.getAccessTokenFetchedTime() + tokenStore.getExpiresIn();
            // Refresh when the token has expired or expires within the next 30 minutes
            if (tokenExpiry < tokenStore.currentTimeSeconds() || tokenExpiry < tokenStore.currentTimeSeconds() + 30 * 60) {
                Timber.d("Proactively refreshing token");
                refreshInFlight = true;
                refreshTokenService.refreshAsync(buildProactiveRequest());
            }
        }
    }

    /**
     * Built from the stored tokens and tenant; the builder throws NullPointerException if either
     * stored token is null.
     */
    private RefreshTokenRequest buildProactiveRequest() {
        return RefreshTokenRequest.newBuilder()
                .accessToken(tokenStore.getAccessToken())
                .refreshToken(tokenStore.getRefreshToken())
                .tenant(tenant)
                .url("proactive_refresh")
                .build();
    }

    @Override
    public void onRefreshSuccess(RefreshTokenResponse refreshTokenResponse) {
        // Tokens are saved before the listener may be released, so the store is updated even when
        // the app has already stopped.
        tokenStore.saveTokens(refreshTokenResponse.getAccessToken(), refreshTokenResponse.getRefreshToken(), refreshTokenResponse.getExpiresIn());
        Timber.d("Refresh success");
        releaseListenerIfStopped();
    }

    @Override
    public void onRefreshFailure(HttpErrorSchema httpErrorSchema) {
        Timber.w("Failed to refresh");
        if (httpErrorSchema != null &&
                httpErrorSchema.getErrorCode() == 103) {
            forceLogoutListener.onForceLogout();
            Timber.w("ForceLogout");
        }
        releaseListenerIfStopped();
    }
}
