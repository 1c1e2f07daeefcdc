/*
 * setUp first makes a real OTP request: an OtpManager asks the StubServer for a code for MOBILE
 * and waits for its request id. An OtpVerifyRepository on the same api is then wired to record
 * either success or error. Both tests read the code the server recorded through lastOtp and send
 * either that code or a different six-digit one, together with the request id. Each then awaits
 * the callback it expects and checks that the other stayed null. The order matters, because
 * verifyOtp needs the id from the generate step.
 */
package future.feature.onboarding.otpverify;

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
import future.feature.onboarding.mobileinput.OtpManager;
import future.login.generate.model.VerifyOtpResponse;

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

/** Login's OTP check step: the code sent to the number logs the customer in; a wrong one is refused. */
@RunWith(RobolectricTestRunner.class)
public class OtpVerifyRepositoryTest {

    /**
     * One number for both generating and verifying, so lastOtp finds the code that was sent in
     * setUp.
     */
    private static final String MOBILE = "9876543210";

    private StubServer server;
    private OtpVerifyRepository repository;
    private String requestId;
    private final AtomicReference<VerifyOtpResponse> verified = new AtomicReference<>();
    private final AtomicReference<String> error = new AtomicReference<>();

    @Before
    public void setUp() {
        server = StubServer.start();
        OnBoardingApi api = new Retrofit.Builder()
                .baseUrl(server.url())
                .client(new OkHttpClient.Builder().addInterceptor(new ApiKeyInterceptor(server.apiKey())).build())
                .addCallAdapterFactory(FancyCallAdapterFactory.create(new CallQueue(),
                        new RealCacheAdapter<>(new CacheStorage(RuntimeEnvironment.getApplication()))))
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
                .create(OnBoardingApi.class);
        // Local holder, needed only until the requestId field is filled below.
        AtomicReference<String> id = new AtomicReference<>();
        OtpManager otpManager = new OtpManager(api, new CallQueue());
        otpManager.registerListener(new OtpManager.OtpListener() {
            @Override
            public void onOtpGenerated(String generated, String mobileNumber) {
                id.set(generated);
            }

            @Override
            public void onResendSucceeded(String msg) {
            }

            @Override
            public void onOtpFailed(String errorMessage) {
                // A failed OTP request is treated as a setup error instead of an outcome to
                // record.
                throw new AssertionError(errorMessage);
            }
        });
        otpManager.generateOtp(MOBILE);
        // Blocks until the generate callback has run, since every verifyOtp call below depends on
        // this id.
        requestId = await(id::get);
        // Gets its own CallQueue, while the api and its server are shared with the OTP manager.
        repository = new OtpVerifyRepository(api, new CallQueue());
        repository.registerListener(new OtpVerifyRepository.OtpVerifyRepositoryListener() {
            @Override
            public void onSuccess(VerifyOtpResponse verifyOtpResponse) {
                verified.set(verifyOtpResponse);
            }

            @Override
            public void onError(String message) {
                error.set(message);
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theCodeSentLogsTheCustomerIn() {
        repository.verifyOtp(server.lastOtp(MOBILE), requestId, MOBILE);

        assertNotNull(await(verified::get).getCustomerId());
        assertNull(error.get());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        String code = server.lastOtp(MOBILE);
        // Picks a code that surely differs from the one sent: if the server sent 000000 the wrong
        // code is 111111, otherwise it is 000000.
        repository.verifyOtp(code.equals("000000") ? "111111" : "000000", requestId, MOBILE);

        // The refusal text is expected to reach onError unchanged from the server's reply.
        assertEquals("Invalid OTP", await(error::get));
        assertNull(verified.get());
    }
}
