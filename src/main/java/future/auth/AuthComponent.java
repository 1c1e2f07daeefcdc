/*
 * Builds and caches the networking pieces the auth layer needs: one Retrofit instance aimed at the
 * auth base URL, its OkHttp client, a call queue, a cache adapter and one AuthPreferences store.
 * The Retrofit, call queue, cache adapter and store are each created lazily on first use and
 * reused afterwards. As a result, every refresh service, authenticator and interceptor made here
 * reads and writes the same stored tokens. Refresh services are created fresh each time one is
 * needed, each over the shared Retrofit. Logout wipes that shared store.
 */
package future.auth;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.squareup.moshi.Moshi;

import future.auth.interceptor.AdapterFactory;
import future.auth.interceptor.ApiKeyInterceptor;
import future.auth.interceptor.BearerTokenInterceptor;
import future.auth.interceptor.TenantInterceptor;
import future.auth.interceptor.TokenRefreshAuthenticator;
import future.auth.refreshtoken.RefreshTokenManager;
import future.auth.refreshtoken.RefreshTokenService;
import future.auth.refreshtoken.network.RefreshTokenApi;
import future.commons.network.CustomDns;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.FancyCallAdapterFactory;
import future.commons.network.retrofit.RaveConverterFactory;
import future.commons.network.retrofit.cache.CacheAdapter;
import future.commons.network.retrofit.cache.RealCacheAdapter;
import future.commons.util.CacheStorage;
import future.commons.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class AuthComponent {

    private final AuthConfig config;

    /**
     * Built by getRetrofit; the constructor already forces it, because creating the refresh
     * service needs a RefreshTokenApi proxy.
     */
    private Retrofit retrofit;

    private CallQueue callQueue;

    private CacheAdapter cacheAdapter;

    private AuthPreferences store;

    AuthComponent(final AuthConfig config) {
        // Must be set before the manager is built, because creating the refresh service reaches
        // config through Retrofit, the cache adapter and the store.
        this.config = config;
        // Creating the refresh service here builds the Retrofit, OkHttp client, call queue and
        // cache adapter during construction, so an auth base URL that Retrofit rejects fails here
        // rather than at the first request.
        new RefreshTokenManager(
                createRefreshTokenService(), getStore(),
                config.getTenant(), config.getForceLogoutListener()
        );
    }

    private Retrofit getRetrofit() {
        if (retrofit == null) {
            // Moshi gets the auth adapter factory so RefreshTokenRequest bodies use their own
            // adapter; Retrofit asks converter factories in the order added, so the rave converter
            // comes before Moshi.
            final Moshi moshi = new Moshi.Builder()
                    .add(AdapterFactory.createAdapterFactory())
                    .build();
            final Retrofit.Builder builder = new Retrofit.Builder()
                    .client(createOkHttpClient())
                    .baseUrl(config.getAuthBaseUrl())
                    .addCallAdapterFactory(createRetrofitCallAdapterFactory())
                    .addConverterFactory(RaveConverterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(moshi));

            retrofit = builder.build();
        }
        return retrofit;
    }

    private CallAdapter.Factory createRetrofitCallAdapterFactory() {
        // The call adapter uses this component's single call queue and cache adapter, so all calls
        // made through this Retrofit share them.
        return FancyCallAdapterFactory.create(getCallQueue(), getCacheAdapter());
    }

    public CallQueue getCallQueue() {
        if (callQueue == null) {
            callQueue = new CallQueue();
        }
        return callQueue;
    }

    private CacheAdapter getCacheAdapter() {
        if (cacheAdapter == null) {
            cacheAdapter = new RealCacheAdapter<>(
                    new CacheStorage(config.getContext())
            );
        }
        return cacheAdapter;
    }

    /**
     * Called only from getRetrofit; no Authenticator is set, so a 401 from a refresh call comes
     * back as is instead of starting another refresh.
     */
    private OkHttpClient createOkHttpClient() {
        final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        // Connect, read and write each time out after 30 seconds.
        okHttpClientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(30L, TimeUnit.SECONDS);

        // May be empty when no operator is registered, which the check below allows for.
        final String carrierName = ((TelephonyManager) config.getContext().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();

        // Requests to the auth host, refresh calls included, pass through the api key, bearer
        // token and tenant interceptors in that order, so they also carry the stored access token
        // while logged in.
        for (final Interceptor interceptor : createInterceptors()) {
            okHttpClientBuilder.addInterceptor(interceptor);
        }

        // Only when the operator name, lowercased with the English locale, contains the matched
        // carrier substring are hosts resolved through CustomDns; otherwise OkHttp's default DNS
        // stays.
        if (StringUtils.isNotEmpty(carrierName) && carrierName.toLowerCase(Locale.ENGLISH).contains("vodafone")) {
            okHttpClientBuilder.dns(new CustomDns(config.getContext().getApplicationContext()));
        }

        return okHttpClientBuilder.build();
    }

    /**
     * Each call makes a new authenticator with its own lock and refresh service, but all of them
     * share one AuthPreferences.
     */
    Authenticator createAuthenticator() {
        // Shares the store with the interceptors, so tokens it saves after a refresh are sent by
        // BearerTokenInterceptor on later requests.
        return new TokenRefreshAuthenticator(getStore(), createRefreshTokenService(),
                config.getTenant(), config.getForceLogoutListener());
    }

    /**
     * The only place the store is created; every interceptor, authenticator and refresh manager
     * made here gets this one instance.
     */
    private AuthPreferences getStore() {
        if (store == null) {
            store = new AuthPreferences(config.getContext());
        }
        return store;
    }

    /**
     * Each call makes a new service around a new RefreshTokenApi proxy from the shared Retrofit.
     */
    private RefreshTokenService createRefreshTokenService() {
        return new RefreshTokenService(createRefreshTokenApi());
    }

    private RefreshTokenApi createRefreshTokenApi() {
        return getRetrofit().create(RefreshTokenApi.class);
    }

    /**
     * Each call returns a new list of new interceptors, all reading the shared store.
     */
    List<Interceptor> createInterceptors() {
        final List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new ApiKeyInterceptor(config.getApiKey()));
        interceptors.add(new BearerTokenInterceptor(getStore()));
        interceptors.add(new TenantInterceptor(getStore(), config.getTenant()));
        return interceptors;
    }

    /**
     * Removes every key, tokens and user id alike, so isLoggedIn turns false and later requests go
     * out without Authorization or X-User-Id headers.
     */
    public void logout() {
        getStore().clear();
    }

}
