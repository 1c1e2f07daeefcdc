/*
 * Tests the login library against a StubServer. OTP login goes through LoginFacadeImpl, tokens are
 * persisted in AuthPreferences, and authenticated calls use an OkHttp client built from
 * AuthProviderImpl's authenticator and interceptors. Other tests check token refresh when the
 * process lifecycle reaches the foreground, and the forced logout that follows a refused refresh.
 * Callbacks store either a response or an error message in an AtomicReference, and the public
 * await helper polls it while running the main looper. Other tests reuse that helper.
 */
package future.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import future.auth.AuthConfig;
import future.auth.AuthPreferences;
import future.auth.AuthProvider;
import future.auth.AuthProviderImpl;
import future.login.callback.GenerateOtpCallback;
import future.login.callback.VerifyOtpCallback;
import future.login.generate.model.GenerateOtpResponse;
import future.login.generate.model.VerifyOtpResponse;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginAuthTest {

    /**
     * The number every OTP in these tests is sent to; server.lastOtp reads the code issued for it.
     */
    private static final String MOBILE = "9876501234";

    private final Context context = RuntimeEnvironment.getApplication();
    private StubServer server;
    private AuthConfig config;
    /**
     * Set only by the force-logout listener given to the config.
     */
    private boolean forcedLogout;

    @Before
    public void setUp() {
        server = StubServer.start();
        // A new config per test, pointing login and auth at this test's stub server.
        config = AuthConfig.builder()
                .setApiKey(server.apiKey())
                .setTenant(server.tenant())
                .setContext(context)
                .setForceLogoutListener(() -> forcedLogout = true)
                .setLoginBaseUrl(server.url())
                .setAuthBaseUrl(server.url())
                .build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logsInWithOtpAndSendsTheTokenOnCalls() throws IOException {
        LoginFacade facade = new LoginFacadeImpl(config);
        // generate returns either the response or an error string, so an error surfaces here as a
        // ClassCastException.
        Object verified = verify(facade, (GenerateOtpResponse) generate(facade));

        assertTrue(new AuthPreferences(context).isLoggedIn());
        String customerId = ((VerifyOtpResponse) verified).getCustomerId();
        // profile returns the HTTP status of an authenticated call for this customer.
        assertEquals(200, profile(new AuthProviderImpl(config), customerId));
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginFacade facade = new LoginFacadeImpl(config);
        GenerateOtpResponse generated = (GenerateOtpResponse) generate(facade);
        // Picks a code that differs from the issued one: if the server issued "000000", "111111"
        // is sent, otherwise "000000".
        String wrong = "000000".equals(server.lastOtp(MOBILE)) ? "111111" : "000000";

        // verifyWith returns a reader of the result, which await polls.
        assertEquals("Invalid OTP", await(verifyWith(facade, wrong, generated)));
        assertFalse(new AuthPreferences(context).isLoggedIn());

        // No answer at all: the library's own text (pinned id 2131952130).
        server.stop();
        // With the server stopped, no answer comes and generate returns the error message instead
        // of a response.
        assertEquals("Could not send the OTP, please try again", generate(facade));
    }

    @Test
    public void tokenIsRefreshedAndARefusedRefreshForcesLogout() throws IOException {
        LoginFacade facade = new LoginFacadeImpl(config);
        String customerId = ((VerifyOtpResponse) verify(facade, (GenerateOtpResponse) generate(facade))).getCustomerId();
        AuthPreferences prefs = new AuthPreferences(context);
        AuthProvider provider = new AuthProviderImpl(config);

        // Expiring within a minute: refreshed when the app comes to the foreground.
        String expiring = prefs.getAccessToken();
        // Keeps the same access token and only shortens its expiry, so a changed token proves that
        // a refresh happened.
        prefs.saveTokens(expiring, prefs.getRefreshToken(), 60);
        // Driving the process lifecycle from CREATED to STARTED reproduces the app coming to the
        // foreground.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.setCurrentState(Lifecycle.State.CREATED);
        process.setCurrentState(Lifecycle.State.STARTED);
        // Returns the new token once it differs from the old one; null while they are equal keeps
        // polling.
        await(() -> expiring.equals(prefs.getAccessToken()) ? null : prefs.getAccessToken());
        assertNotEquals(expiring, prefs.getAccessToken());

        // Refused access token: refreshed and the call retried.
        prefs.saveTokens("revoked", prefs.getRefreshToken(), 3600);
        assertEquals(200, profile(provider, customerId));
        assertNotEquals("revoked", prefs.getAccessToken());
        // A refresh that succeeds must not trigger the logout listener.
        assertFalse(forcedLogout);

        // Unknown refresh token: refused with code 103.
        prefs.saveTokens("revoked", "unknown", 3600);
        // The refresh itself fails, so the call ends with 401 and the listener fires.
        assertEquals(401, profile(provider, customerId));
        assertTrue(forcedLogout);
    }

    @Test
    public void aRefreshStartedOnForegroundIsSavedWhenTheAppGoesToTheBackgroundBeforeItEnds() {
        LoginFacade facade = new LoginFacadeImpl(config);
        verify(facade, (GenerateOtpResponse) generate(facade));
        AuthPreferences prefs = new AuthPreferences(context);
        new AuthProviderImpl(config);

        // Expiring within a minute: refreshed when the app comes to the foreground, and the app
        // leaves the foreground again before the answer is in.
        String expiring = prefs.getAccessToken();
        prefs.saveTokens(expiring, prefs.getRefreshToken(), 60);
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.setCurrentState(Lifecycle.State.CREATED);
        process.setCurrentState(Lifecycle.State.STARTED);
        // Leaves the foreground right away, before the refresh answer has arrived.
        process.setCurrentState(Lifecycle.State.CREATED);
        await(() -> expiring.equals(prefs.getAccessToken()) ? null : prefs.getAccessToken());
        assertNotEquals(expiring, prefs.getAccessToken());
    }

    /** The generated request, or the error message. */
    private Object generate(LoginFacade facade) {
        // Whichever callback runs fills the reference; await waits until one has.
        AtomicReference<Object> result = new AtomicReference<>();
        facade.generateOtp(MOBILE, new GenerateOtpCallback() {
            @Override
            public void onSuccess(GenerateOtpResponse response) {
                result.set(response);
            }

            @Override
            public void onError(String message) {
                result.set(message);
            }
        }, null);
        return await(result::get);
    }

    private Object verify(LoginFacade facade, GenerateOtpResponse generated) {
        // Verifies with the code the server last issued for MOBILE.
        return await(verifyWith(facade, server.lastOtp(MOBILE), generated));
    }

    private Supplier<Object> verifyWith(LoginFacade facade, String code, GenerateOtpResponse generated) {
        AtomicReference<Object> result = new AtomicReference<>();
        facade.verifyOtp(code, generated, new VerifyOtpCallback() {
            @Override
            public void onSuccess(VerifyOtpResponse data) {
                result.set(data);
            }

            @Override
            public void onError(String message) {
                result.set(message);
            }
        }, null);
        // Returns the reader instead of waiting, so callers decide when to wait.
        return result::get;
    }

    private int profile(AuthProvider provider, String customerId) throws IOException {
        OkHttpClient.Builder client = new OkHttpClient.Builder().authenticator(provider.getAuthenticator());
        for (Interceptor interceptor : provider.getInterceptors()) {
            client.addInterceptor(interceptor);
        }
        Request request = new Request.Builder().url(server.url() + "api/v3/customer/" + customerId + "/profile").build();
        // try-with-resources closes the response once its code has been read.
        try (Response response = client.build().newCall(request).execute()) {
            return response.code();
        }
    }

    /**
     * Polls the supplier for up to 30 seconds (30_000 ms), running queued main-looper tasks on
     * each pass so that callbacks posted to the main thread can run. It returns the first non-null
     * value, or null on timeout.
     */
    public static <T> T await(Supplier<T> result) {
        long end = System.currentTimeMillis() + 30_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            // A busy-wait hint between polls; the loop does not sleep.
            Thread.onSpinWait();
        }
        return result.get();
    }
}
