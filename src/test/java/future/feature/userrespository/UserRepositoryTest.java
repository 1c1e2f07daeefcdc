/*
 * Wires a real UserRepositoryImpl to a StubServer and checks that what it saves can be read back.
 * setUp first logs in by OTP to obtain a customer id. It then builds an OkHttp client carrying the
 * AuthProvider's authenticator and interceptors, and a Retrofit on it with the app's call adapter,
 * a disk cache adapter and Moshi. The repository is built from those APIs, a preferences-backed
 * UserFacade, analytics and a remote data source, and is finally told the user logged in. Answers
 * from the server arrive asynchronously, so reads that depend on them go through
 * LoginAuthTest.await.
 */
package future.feature.userrespository;

import future.AppSession;

import static future.login.LoginAuthTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import future.auth.AuthConfig;
import future.auth.AuthProvider;
import future.auth.AuthProviderImpl;
import future.commons.analytics.EventTrackerImpl;
import future.commons.network.ConfigApi;
import future.commons.network.OnBoardingApi;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.FancyCallAdapterFactory;
import future.commons.network.retrofit.cache.RealCacheAdapter;
import future.commons.schema.PreferredStoreDetails;
import future.commons.util.CacheStorage;
import future.feature.onboarding.UserProfileAnalytics;
import future.feature.userrespository.facade.UserFacade;
import future.login.LoginFacade;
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

/** The store choice's last step below the screen: the store the customer chose is saved for them and read back. */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {

    /**
     * The number the OTP is sent to; server.lastOtp looks up the code issued for it.
     */
    private static final String MOBILE = "9876543210";

    private StubServer server;
    private UserRepositoryImpl repository;

    @Before
    public void setUp() {
        server = StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // Login and auth calls both go to the stub server; the force-logout listener does nothing
        // in this test.
        AuthConfig config = AuthConfig.builder().setApiKey(server.apiKey()).setTenant(server.tenant())
                .setContext(context).setForceLogoutListener(() -> { })
                .setLoginBaseUrl(server.url()).setAuthBaseUrl(server.url()).build();
        // Login runs before the rest of the wiring because its customer id is needed by
        // onUserLoggedIn at the end.
        String customerId = login(new LoginFacadeImpl(config));
        AuthProvider provider = new AuthProviderImpl(config);
        // Every call the repository makes carries the provider's authenticator and interceptors,
        // built the same way as in LoginAuthTest.profile.
        OkHttpClient.Builder client = new OkHttpClient.Builder().authenticator(provider.getAuthenticator());
        for (Interceptor interceptor : provider.getInterceptors()) {
            client.addInterceptor(interceptor);
        }
        // Calls go through the app's call adapter with a CallQueue and a cache adapter backed by
        // CacheStorage; Moshi converts the JSON bodies.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url()).client(client.build())
                .addCallAdapterFactory(FancyCallAdapterFactory.create(new CallQueue(),
                        new RealCacheAdapter<>(new CacheStorage(context))))
                .addConverterFactory(MoshiConverterFactory.create())
                .build();
        OnBoardingApi onBoardingApi = retrofit.create(OnBoardingApi.class);
        ConfigApi configApi = retrofit.create(ConfigApi.class);
        // The same two API instances serve both the repository and its remote data source.
        repository = new UserRepositoryImpl(onBoardingApi, configApi, new UserFacade(new UserPreferences(context)),
                new UserProfileAnalytics(new EventTrackerImpl(context)), new UserRemoteDataSource(onBoardingApi, configApi));
        repository.onUserLoggedIn(customerId);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aChosenStoreIsSavedAndReadBack() {
        // The store is saved by its code; the store name is passed empty.
        repository.savePreferredStore(new PreferredStoreDetails("102", AppSession.OTHER_STORE_CODE, "", "1", ""));

        // The live data is filled asynchronously, so await polls until it holds a value.
        assertEquals(AppSession.OTHER_STORE_CODE, await(() -> repository.getPreferredStoreLiveData().getValue()).getStoreCode());
        assertEquals(UserCache.UserState.HAS_PREFERRED_STORE, repository.getUserState());
        // The name starts as the empty string passed in and is filled later from the server;
        // mapping "" to null keeps await polling until then, e.g. "" → wait, "Stub Market West" →
        // return.
        assertEquals("Stub Market West",
                await(() -> "".equals(repository.getPreferredStore().getStoreName()) ? null : repository.getPreferredStore()).getStoreName());
    }

    /** A place without a position (PlaceLocation allows one) is saved, and read back after a restart as no location. */
    @Test
    public void aPlaceWithoutAPositionIsSavedAsNoLocation() {
        repository.setLocation(new PlaceLocation("Churchgate", null));

        // The label is read back at once from the repository.
        assertEquals("Churchgate", repository.getLocation().getLabel());
        // A fresh UserFacade over new UserPreferences reads only what was persisted, as after a
        // restart; a place with a null position comes back as no location at all.
        assertNull(new UserFacade(new UserPreferences(RuntimeEnvironment.getApplication())).getLocation());
    }

    /**
     * Generates an OTP, waits for the response, verifies it with the code the server issued, and
     * returns the customer id. Both onError handlers leave the reference empty, so a failure makes
     * await time out and return null.
     */
    private String login(LoginFacade facade) {
        AtomicReference<GenerateOtpResponse> generated = new AtomicReference<>();
        facade.generateOtp(MOBILE, new GenerateOtpCallback() {
            @Override
            public void onSuccess(GenerateOtpResponse response) {
                generated.set(response);
            }

            @Override
            public void onError(String message) {
            }
        }, null);
        // The generate response must be passed back to verifyOtp along with the code.
        GenerateOtpResponse request = await(generated::get);
        AtomicReference<String> customerId = new AtomicReference<>();
        facade.verifyOtp(server.lastOtp(MOBILE), request, new VerifyOtpCallback() {
            @Override
            public void onSuccess(VerifyOtpResponse data) {
                customerId.set(data.getCustomerId());
            }

            @Override
            public void onError(String message) {
            }
        }, null);
        return await(customerId::get);
    }
}
