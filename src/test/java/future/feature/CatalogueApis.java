/*
 * Builds a ConfigApi Retrofit client aimed at a StubServer. It adds the server's API key through
 * ApiKeyInterceptor, uses FancyCallAdapterFactory with the caller's CallQueue and a
 * RealCacheAdapter over CacheStorage in the Robolectric application, and uses Moshi for bodies.
 */
package future.feature;

import future.auth.interceptor.ApiKeyInterceptor;
import future.commons.network.ConfigApi;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.FancyCallAdapterFactory;
import future.commons.network.retrofit.cache.RealCacheAdapter;
import future.commons.util.CacheStorage;

import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import stubs.server.StubServer;

/** The ConfigApi as AppComponent builds it, pointed at the stand-in server. */
public final class CatalogueApis {

    /**
     * Only the static factory is used; no instances are made.
     */
    private CatalogueApis() {
    }

    /**
     * The caller supplies the CallQueue, so it can cancel tags on these calls; each call builds a
     * new client and a new CacheStorage.
     */
    public static ConfigApi configApi(StubServer server, CallQueue callQueue) {
        return new Retrofit.Builder()
                .client(new OkHttpClient.Builder().addInterceptor(new ApiKeyInterceptor(server.apiKey())).build())
                .baseUrl(server.url())
                .addCallAdapterFactory(FancyCallAdapterFactory.create(callQueue,
                        new RealCacheAdapter<>(new CacheStorage(RuntimeEnvironment.getApplication()))))
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
                .create(ConfigApi.class);
    }
}
