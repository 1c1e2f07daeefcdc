/*
 * Builds an OtpManager over a Retrofit OnBoardingApi aimed at a fresh StubServer, with
 * ApiKeyInterceptor adding the server's key and FancyCallAdapterFactory running the calls on a
 * CallQueue. The listener registered in setUp copies either the request id or the failure message
 * into an atomic reference. The callbacks arrive asynchronously, so the tests poll those
 * references through await. One test expects an id and a stored OTP for a ten-digit number; the
 * other expects a failure and no id for a five-digit one.
 */
package future.feature.onboarding.mobileinput;

import static future.login.LoginAuthTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import future.auth.interceptor.ApiKeyInterceptor;
import future.commons.network.OnBoardingApi;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.FancyCallAdapterFactory;
import future.commons.network.retrofit.cache.RealCacheAdapter;
import future.commons.util.CacheStorage;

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

/** Login's mobile number step: an OTP is requested for the number typed. */
@RunWith(RobolectricTestRunner.class)
public class OtpManagerTest {

    private StubServer server;
    private OtpManager otpManager;
    /**
     * AtomicReference lets the callback publish a value that the test thread then reads; null
     * means that callback has not run yet.
     */
    private final AtomicReference<String> requestId = new AtomicReference<>();
    private final AtomicReference<String> failure = new AtomicReference<>();

    @Before
    public void setUp() {
        server = StubServer.start();
        // Moshi parses the JSON bodies, and the cache adapter keeps responses through CacheStorage
        // on the Robolectric application.
        otpManager = new OtpManager(new Retrofit.Builder()
                .baseUrl(server.url())
                .client(new OkHttpClient.Builder().addInterceptor(new ApiKeyInterceptor(server.apiKey())).build())
                .addCallAdapterFactory(FancyCallAdapterFactory.create(new CallQueue(),
                        new RealCacheAdapter<>(new CacheStorage(RuntimeEnvironment.getApplication()))))
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
                .create(OnBoardingApi.class), new CallQueue());
        otpManager.registerListener(new OtpManager.OtpListener() {
            @Override
            public void onOtpGenerated(String id, String mobileNumber) {
                // The number echoed back with the id must be the one that was typed.
                assertEquals("9876543210", mobileNumber);
                requestId.set(id);
            }

            @Override
            public void onResendSucceeded(String msg) {
            }

            @Override
            public void onOtpFailed(String errorMessage) {
                failure.set(errorMessage);
            }
        });
    }

    @After
    public void tearDown() {
        // Each test starts its own server in setUp, so stopping it here keeps OTPs from one test
        // out of the next.
        server.stop();
    }

    @Test
    public void anOtpIsSentToTheNumberTyped() {
        otpManager.generateOtp("9876543210");

        assertNotNull(await(requestId::get));
        // lastOtp reads what the server recorded for that number, which shows the request reached
        // it.
        assertNotNull(server.lastOtp("9876543210"));
    }

    @Test
    public void anInvalidNumberGetsNoOtp() {
        otpManager.generateOtp("12345");

        assertNotNull(await(failure::get));
        // Read directly, not awaited: once the failure has arrived, no id may have been set.
        assertNull(requestId.get());
    }
}
