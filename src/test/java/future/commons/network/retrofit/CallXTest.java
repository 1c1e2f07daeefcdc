/*
 * Exercises CallX calls made by FancyCallAdapterFactory against a StubServer. It covers three
 * cases: cancelling by tag through CallQueue, answering @Cacheable calls from RealCacheAdapter
 * when the server has stopped, and reporting request-building failures through onFailure. setUp
 * builds a fresh Retrofit for each test, adding the server's API key with ApiKeyInterceptor and
 * using Moshi for bodies. Each test enqueues under a tag with a collect callback that appends the
 * response or the Throwable to a list. It then waits for that list with LoginAuthTest.await.
 */
package future.commons.network.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import future.auth.interceptor.ApiKeyInterceptor;
import future.commons.network.model.HttpErrorSchema;
import future.commons.network.retrofit.cache.Cacheable;
import future.commons.network.retrofit.cache.RealCacheAdapter;
import future.commons.util.CacheStorage;
import future.login.LoginAuthTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CallXTest {

    /** Each call of the endpoint starts a new OTP request with a new id. */
    interface OtpApi {
        @GET("api/v1/customer/{mobile}/loginOtpInitiate/app")
        CallX<Map<String, Object>, HttpErrorSchema> initiate(@Path("mobile") String mobile);

        @Cacheable
        @GET("api/v1/customer/{mobile}/loginOtpInitiate/app")
        CallX<Map<String, Object>, HttpErrorSchema> initiateCached(@Path("mobile") String mobile);

        @POST("api/v1/feedback/save-order-feedback")
        CallX<Map<String, Object>, HttpErrorSchema> save(@Body Map<String, Object> request);
    }

    private StubServer server;
    private CallQueue callQueue;
    private OtpApi api;

    @Before
    public void setUp() {
        // A new server for each test; tearDown stops it.
        server = StubServer.start();
        // The same CallQueue is handed to the adapter factory, so cancel here reaches the calls
        // enqueued through api.
        callQueue = new CallQueue();
        api = new Retrofit.Builder()
                .baseUrl(server.url())
                .client(new OkHttpClient.Builder().addInterceptor(new ApiKeyInterceptor(server.apiKey())).build())
                .addCallAdapterFactory(FancyCallAdapterFactory.create(callQueue,
                        new RealCacheAdapter<>(new CacheStorage(RuntimeEnvironment.getApplication()))))
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
                .create(OtpApi.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cancellingATagDropsOnlyItsCalls() throws InterruptedException {
        List<Object> cancelled = new ArrayList<>();
        List<Object> kept = new ArrayList<>();
        api.initiate("9876500001").enqueue("a", collect(cancelled));
        api.initiate("9876500002").enqueue("b", collect(kept));

        // Cancels tag a straight after enqueueing, before either call can have been answered.
        callQueue.cancel("a");

        // Waits until b's answer arrives, which shows that cancelling a did not stop b.
        assertNotNull(LoginAuthTest.await(() -> kept.isEmpty() ? null : kept.get(0)));
        // Gives a's callback time to arrive, then runs pending main-looper work, so a late
        // delivery would show up in the list.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertTrue(cancelled.isEmpty());
    }

    @Test
    public void cacheableCallIsAnsweredFromTheCacheWhenOffline() {
        List<Object> results = new ArrayList<>();
        // The first call goes to the running server, and its answer is expected to fill the cache.
        api.initiateCached("9876500003").enqueue("first", collect(results));
        LoginAuthTest.await(() -> results.isEmpty() ? null : results.get(0));
        // With the server stopped, the second call can only be answered from the cache.
        server.stop();
        api.initiateCached("9876500003").enqueue("second", collect(results));
        LoginAuthTest.await(() -> results.size() < 2 ? null : results.get(1));

        assertTrue(results.get(0) instanceof Map);
        // The cached answer must equal the map the server returned.
        assertEquals(results.get(0), results.get(1));
    }

    /** As Retrofit's own enqueue: a request that can't be built (a null body) goes to onFailure. */
    @Test
    public void aRequestThatCannotBeBuiltReachesOnFailure() {
        List<Object> results = new ArrayList<>();
        // A null @Body cannot be turned into a request; an IllegalArgumentException is expected at
        // onFailure instead of being thrown from enqueue.
        api.save(null).enqueue("save", collect(results));

        assertTrue(LoginAuthTest.await(() -> results.isEmpty() ? null : results.get(0)) instanceof IllegalArgumentException);
    }

    /**
     * A callback that records each outcome in order: the response map on success and the Throwable
     * on failure; the error body is ignored.
     */
    private static CallbackX<Map<String, Object>, HttpErrorSchema> collect(List<Object> results) {
        return new CallbackX<Map<String, Object>, HttpErrorSchema>() {
            @Override
            public void onResponse(Map<String, Object> response) {
                results.add(response);
            }

            @Override
            public void onFailure(HttpErrorSchema errorResponse, Throwable t) {
                results.add(t);
            }
        };
    }
}
