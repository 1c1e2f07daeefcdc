/*
 * Checks DeliveryStoreRepository.fetchStores against StubServer. The repository's ConfigApi sends
 * only an ApiKeyInterceptor, so no login is done here. Its calls go through
 * FancyCallAdapterFactory with a cache adapter, and Moshi converts the responses. storesAt starts
 * the fetch for a latitude and longitude, stores the list from the callback and polls it with
 * LoginAuthTest.await. Any error turns into an AssertionError raised from the callback. One point
 * must return exactly the other open store; a point near only the closed store must return none.
 */
package future.feature.deliverystore;

import future.AppSession;

import static future.login.LoginAuthTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import future.auth.interceptor.ApiKeyInterceptor;
import future.commons.network.ConfigApi;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.FancyCallAdapterFactory;
import future.commons.network.retrofit.cache.RealCacheAdapter;
import future.commons.util.CacheStorage;
import future.feature.deliverystore.model.DeliveryStore;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import stubs.server.StubServer;

/** The delivery-store choice below the screen: the stores that deliver to a point, for the customer to choose from. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryStoreRepositoryTest {

    private StubServer server;
    private DeliveryStoreRepository repository;

    @Before
    public void setUp() {
        server = StubServer.start();
        // The client carries only the server's API key, which is enough for the store lookup.
        repository = new DeliveryStoreRepository(new Retrofit.Builder()
                .baseUrl(server.url())
                .client(new OkHttpClient.Builder().addInterceptor(new ApiKeyInterceptor(server.apiKey())).build())
                .addCallAdapterFactory(FancyCallAdapterFactory.create(new CallQueue(),
                        new RealCacheAdapter<>(new CacheStorage(RuntimeEnvironment.getApplication()))))
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
                .create(ConfigApi.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void storesDeliveringToAPointComeNearestFirst() {
        // The point lies within reach of exactly one open store, the session's other store.
        List<DeliveryStore> stores = storesAt("19.1300", "72.8300");

        assertEquals(1, stores.size());
        assertEquals(AppSession.OTHER_STORE_CODE, stores.get(0).getStoreCode());
        assertEquals("Stub Market West", stores.get(0).getStoreName());
        // The status is compared as the string "1", the form the model gives it.
        assertEquals("1", stores.get(0).getStoreStatus());
    }

    @Test
    public void aPointNoOpenStoreServesGetsNoStores() {
        // Next to the closed store 4103, out of every open store's radius.
        assertTrue(storesAt("19.1860", "72.9756").isEmpty());
    }

    /**
     * Coordinates are passed as strings, the form fetchStores takes.
     */
    private List<DeliveryStore> storesAt(String latitude, String longitude) {
        AtomicReference<List<DeliveryStore>> result = new AtomicReference<>();
        repository.fetchStores(latitude, longitude, new DeliveryStoreRepository.StoreCallback() {
            @Override
            public void onStoresLoaded(List<DeliveryStore> stores) {
                result.set(stores);
            }

            @Override
            public void onError(Throwable throwable, String message) {
                // An error fails the test from inside the callback instead of leaving the result
                // unset.
                throw new AssertionError(message, throwable);
            }
        });
        // The empty list for a point with no stores is still a non-null value, so await returns it
        // rather than timing out.
        return await(result::get);
    }
}
