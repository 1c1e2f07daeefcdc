/*
 * Tests that ScanConfigPresenter loads the store's scan-and-go limits, and that it reports an
 * error when the request has no session. ScanCartPresenterTest also uses this class as a helper.
 * setUp starts a StubServer and builds the AuthConfig that both logIn and api read, so setUp must
 * run before either. fetch builds a new presenter on a new queue and waits until the listener
 * stores either the config data or "error".
 */
package future.feature.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import future.auth.AuthConfig;
import future.auth.AuthProviderImpl;
import future.commons.network.ScanApi;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.FancyCallAdapterFactory;
import future.commons.network.retrofit.cache.RealCacheAdapter;
import future.commons.util.CacheStorage;
import future.feature.scan.network.schema.ScanConfigScheme;
import future.login.LoginAuthTest;
import future.login.LoginFacadeImpl;
import future.login.callback.GenerateOtpCallback;
import future.login.callback.VerifyOtpCallback;
import future.login.generate.model.GenerateOtpResponse;
import future.login.generate.model.VerifyOtpResponse;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Interceptor;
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

@RunWith(RobolectricTestRunner.class)
public class ScanConfigPresenterTest {

    /**
     * The Robolectric application serves as the context for AuthConfig and for the CacheStorage
     * behind each API's cache adapter.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private StubServer server;
    /**
     * Rebuilt in each setUp. logIn and api make separate objects from it, and the tests depend on
     * a login made through one being seen by the other's interceptors.
     */
    private AuthConfig config;

    @Before
    public void setUp() {
        server = StubServer.start();
        config = AuthConfig.builder().setApiKey(server.apiKey()).setTenant(server.tenant()).setContext(context)
                .setForceLogoutListener(() -> { }).setLoginBaseUrl(server.url()).setAuthBaseUrl(server.url()).build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Scan & Go starts from the store's cart limits. */
    @Test
    public void loadsTheScanAndGoLimits() {
        // The store allows 20 distinct items in a scan-and-go cart and 5 of any one item.
        logIn("9876543210");
        Object result = fetch();
        assertEquals(20, ((ScanConfigScheme.ResponseData) result).getMaxSkuInScanAndGoCart());
        assertEquals(5, ((ScanConfigScheme.ResponseData) result).getMaxSkuQuantityInScanAndGoCart());
    }

    /** A refused call (no session) reaches listeners as a bare error. */
    @Test
    public void refusedCallIsReportedAsError() {
        // With no logIn, the call fails and reaches the listener only as "error".
        assertEquals("error", fetch());
    }

    /**
     * Each call gets a new CallQueue and presenter, so no queued calls or listeners carry over
     * between fetches.
     */
    private Object fetch() {
        CallQueue queue = new CallQueue();
        ScanConfigPresenter presenter = new ScanConfigPresenter(api(ScanApi.class, queue), queue);
        AtomicReference<Object> result = new AtomicReference<>();
        presenter.registerListener(new ScanConfigPresenter.ScanConfigListener() {
            @Override
            public void onScanConfigLoaded(ScanConfigScheme.ResponseData responseData) {
                result.set(responseData);
            }

            @Override
            public void onScanConfigError() {
                result.set("error");
            }
        });
        presenter.fetchConfig();
        return LoginAuthTest.await(result::get);
    }

    /** The shop's REST API as the app builds it: the auth interceptors, CallX and Moshi. */
    public <T> T api(Class<T> type, CallQueue queue) {
        // Only the provider's interceptors are added, with no authenticator.
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        for (Interceptor interceptor : new AuthProviderImpl(config).getInterceptors()) {
            client.addInterceptor(interceptor);
        }
        // FancyCallAdapterFactory runs on the caller's queue, with a RealCacheAdapter over
        // CacheStorage and Moshi converting bodies, so any service interface, such as ScanApi, can
        // be created.
        return new Retrofit.Builder().baseUrl(server.url()).client(client.build())
                .addCallAdapterFactory(FancyCallAdapterFactory.create(queue, new RealCacheAdapter<>(new CacheStorage(context))))
                .addConverterFactory(MoshiConverterFactory.create()).build().create(type);
    }

    /** Logs in with the OTP the stand-in sent. */
    public void logIn(String mobile) {
        LoginFacadeImpl facade = new LoginFacadeImpl(config);
        AtomicReference<Object> generated = new AtomicReference<>();
        // Errors from both steps store their message, so each wait ends even on failure.
        facade.generateOtp(mobile, new GenerateOtpCallback() {
            @Override
            public void onSuccess(GenerateOtpResponse response) {
                generated.set(response);
            }

            @Override
            public void onError(String message) {
                generated.set(message);
            }
        }, null);
        // If OTP generation failed, the stored value is a String and this cast throws
        // ClassCastException.
        GenerateOtpResponse request = (GenerateOtpResponse) LoginAuthTest.await(generated::get);
        AtomicReference<Object> verified = new AtomicReference<>();
        // server.lastOtp reads the code the server issued for this mobile number.
        facade.verifyOtp(server.lastOtp(mobile), request, new VerifyOtpCallback() {
            @Override
            public void onSuccess(VerifyOtpResponse data) {
                verified.set(data);
            }

            @Override
            public void onError(String message) {
                verified.set(message);
            }
        }, null);
        // Login counts only when verification produced a VerifyOtpResponse; an error message fails
        // the assertion.
        assertTrue(LoginAuthTest.await(verified::get) instanceof VerifyOtpResponse);
    }
}
