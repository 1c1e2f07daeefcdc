/*
 * Exercises CartRepositoryImpl over real HTTP against StubServer, with no screen involved. setUp
 * first logs the member in through the OTP flow. It then builds an OkHttp client from the auth
 * provider's authenticator and interceptors, adds a counter for /cart/add calls, and wraps the
 * client in a Retrofit CartApi whose calls go through FancyCallAdapterFactory. Repository answers
 * arrive on the main looper, so each helper starts a call and then waits in settle, which advances
 * the looper clock until a listener or callback stores a value or ten seconds pass. The tests
 * cover debounced updates, deletion at zero, the quantity limit, retry counts, the coupon
 * threshold and request-key equality.
 */
package future.feature.cart;

import future.AppSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import future.auth.AuthConfig;
import future.auth.AuthProvider;
import future.auth.AuthProviderImpl;
import future.commons.network.model.HttpError;
import future.commons.network.model.MessageHttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.FancyCallAdapterFactory;
import future.commons.network.retrofit.cache.RealCacheAdapter;
import future.commons.util.CacheStorage;
import future.feature.cart.network.CartApi;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.Cart;
import future.feature.cart.remote.CartRemoteClient;
import future.feature.coupon.schema.CouponAppliedSchema;
import future.login.LoginFacade;
import future.login.LoginFacadeImpl;
import future.login.callback.GenerateOtpCallback;
import future.login.callback.VerifyOtpCallback;
import future.login.generate.model.GenerateOtpResponse;
import future.login.generate.model.VerifyOtpResponse;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Supplier;

import okhttp3.Interceptor;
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

import stubs.server.StubServer;

/** The cart of seeded member 2001 (store 4101) through CartRepositoryImpl against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CartManagerTest {

    /**
     * The number logs in twice over: once to ask for an OTP and once to read that OTP back from
     * the server's record.
     */
    private static final String MOBILE = "9876543210";

    /**
     * Counts every cart-add call the repository sends, retries included, so the tests can tell
     * coalescing and retrying apart.
     */
    private final AtomicInteger adds = new AtomicInteger();
    private StubServer server;
    private CartRepository cart;

    @Before
    public void setUp() {
        server = StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        AuthConfig config = AuthConfig.builder().setApiKey(server.apiKey()).setTenant(server.tenant())
                .setContext(context).setForceLogoutListener(() -> { })
                .setLoginBaseUrl(server.url()).setAuthBaseUrl(server.url()).build();
        // The login is finished before any cart call, so the cart requests go out as the logged-in
        // member.
        login(new LoginFacadeImpl(config));
        AuthProvider provider = new AuthProviderImpl(config);
        OkHttpClient.Builder client = new OkHttpClient.Builder().authenticator(provider.getAuthenticator());
        for (Interceptor interceptor : provider.getInterceptors()) {
            client.addInterceptor(interceptor);
        }
        // The counting interceptor is added after the provider's interceptors, and it always
        // passes the request on unchanged.
        client.addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/cart/add")) {
                adds.incrementAndGet();
            }
            return chain.proceed(chain.request());
        });
        CartApi api = new Retrofit.Builder().baseUrl(server.url()).client(client.build())
                .addCallAdapterFactory(FancyCallAdapterFactory.create(new CallQueue(),
                        new RealCacheAdapter<>(new CacheStorage(context))))
                .addConverterFactory(MoshiConverterFactory.create())
                .build().create(CartApi.class);
        // The repository is bound to customer 2001 as a "customer" in the session's store code,
        // with null as the last argument.
        cart = new CartRepositoryImpl(api, "2001", "customer", AppSession.STORE_CODE, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void quickChangesGoOutAsOneUpdateAndZeroDeletes() {
        // Two changes in quick succession: the debounce sends only the last one, so the adds count
        // is 1 and the quantity is 2.
        update("SKU1001", 1);
        Result last = update("SKU1001", 2);

        assertEquals("ok", settle(() -> last.outcome));
        assertEquals(1, adds.get());
        assertEquals(2, cart.getItemQuantity("SKU1001"));
        // The cart is read back from the server to check that its count and total match the two
        // units.
        Cart loaded = (Cart) load();
        assertEquals(2, loaded.cartQuantityCount());
        assertEquals("1198.00", loaded.totalCartPrice());

        // Setting the quantity to 0 deletes the line, both locally and in the server's cart.
        Result deleted = update("SKU1001", 0);
        assertEquals("ok", settle(() -> deleted.outcome));
        assertFalse(cart.containsItem("SKU1001"));
        assertEquals(0, ((Cart) load()).cartQuantityCount());
    }

    @Test
    public void quantityOverTheLimitIsRefusedWithoutRetryAndSteppedBack() {
        // Eleven is over the limit; the server answers 422 and there is no second call, so adds
        // stays at 1. The local quantity falls back to 10.
        Result refused = update("SKU1001", 11);

        assertEquals("422", settle(() -> refused.outcome));
        assertEquals(1, adds.get());
        assertEquals(10, cart.getItemQuantity("SKU1001"));
    }

    @Test
    public void otherFailuresAreRetriedThreeTimesThenReportedOnce() {
        // The server answers this SKU with 404. The first try plus three retries make 4 calls, yet
        // the listener hears only once and the local quantity stays 1.
        Result failed = update("SKU0000", 1);

        assertEquals("404", settle(() -> failed.outcome));
        assertEquals(4, adds.get());
        assertEquals(1, failed.calls);
        assertEquals(1, cart.getItemQuantity("SKU0000"));
    }

    @Test
    public void couponIsRefusedBelowItsMinimumAndDiscountsOnceReached() {
        // SKU1002 alone is below SAVE10's minimum, so the refusal's message is returned. Adding
        // SKU1001 reaches the minimum, and the loaded cart then carries the code and its discount.
        Result small = update("SKU1002", 1);
        settle(() -> small.outcome);
        assertEquals("Add items worth 428.00 more to use SAVE10", applyCoupon());

        Result more = update("SKU1001", 1);
        settle(() -> more.outcome);
        assertEquals("Coupon SAVE10 applied", applyCoupon());
        Cart loaded = (Cart) load();
        assertEquals("SAVE10", loaded.mCouponCode());
        assertEquals("67.10", loaded.discountAmount());
    }

    /** A checkout request and a cart load request with the same values are one key in a set. */
    @Test
    public void checkoutAndCartRequestsWithTheSameValuesAreOneKey() {
        // Both requests share one callback, so their equality rests on the user type, customer and
        // store values alone.
        ResponseCallback<Cart, HttpError> callback = callback(new AtomicReference<>());
        CartRequest checkout = new CheckoutRequestParams.CheckoutRequestParamsBuilder().setUserType("customer")
                .setCustomerId("2001").setStoreCode(AppSession.STORE_CODE).setOrderId("").setCallback(callback).build();
        CartRequest load = CartRequest.builder().setUserType("customer").setCustomerId("2001")
                .setStoreCode(AppSession.STORE_CODE).setCallback(callback).build();
        assertEquals(load, checkout);
        // The set keeps one element only if equals and hashCode agree for the two request types.
        assertEquals(1, new HashSet<>(Arrays.asList(load, checkout)).size());
    }

    /**
     * Returns at once; the Result is filled in later, when the debounced send is answered on the
     * looper.
     */
    private Result update(String sku, int quantity) {
        Result result = new Result();
        cart.updateItemQuantity(sku, quantity, AppSession.STORE_CODE, result);
        return result;
    }

    private Object load() {
        AtomicReference<Object> result = new AtomicReference<>();
        // An empty order id is passed, and the loaded Cart, or an error message, is awaited.
        cart.loadCart("", callback(result));
        return settle(result::get);
    }

    /** The coupon's display message, or the refusal's message. */
    private Object applyCoupon() {
        AtomicReference<Object> result = new AtomicReference<>();
        // On success the callback stores the coupon schema, which is unwrapped to its display
        // message; a refusal has already been stored as a string.
        cart.applyCoupon("SAVE10", callback(result));
        Object out = settle(result::get);
        return out instanceof CouponAppliedSchema
                ? ((CouponAppliedSchema) out).getResponseData().getDisplayMessage() : out;
    }

    /**
     * Stores the success response, or else the error's responseMessage, falling back to the
     * throwable's text when there is no HttpError. Showing the loader does nothing here.
     */
    private static <T> ResponseCallback<T, HttpError> callback(AtomicReference<Object> result) {
        return new ResponseCallback<T, HttpError>() {
            @Override
            public void showLoader() {
            }

            @Override
            public void onSuccess(T response) {
                result.set(response);
            }

            @Override
            public void onError(HttpError error, Throwable throwable) {
                result.set(error == null ? String.valueOf(throwable) : error.responseMessage);
            }
        };
    }

    /** Runs the main looper, its clock moving on so debounced sends and delayed retries go out. */
    private static <T> T settle(Supplier<T> result) {
        // After ten seconds the loop gives up and returns whatever the supplier yields, possibly
        // null.
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            // Each pass advances the main looper by 100 ms, which fires debounce and retry delays,
            // then parks for 5 ms so the network threads can answer.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            LockSupport.parkNanos(5_000_000);
        }
        return result.get();
    }

    private void login(LoginFacade facade) {
        AtomicReference<GenerateOtpResponse> generated = new AtomicReference<>();
        // If OTP generation fails, generated stays null and settle returns null when the ten
        // seconds run out.
        facade.generateOtp(MOBILE, new GenerateOtpCallback() {
            @Override
            public void onSuccess(GenerateOtpResponse response) {
                generated.set(response);
            }

            @Override
            public void onError(String message) {
            }
        }, null);
        GenerateOtpResponse request = settle(generated::get);
        AtomicReference<Object> verified = new AtomicReference<>();
        // The verify step uses the OTP the server last issued for this number, together with the
        // generate response.
        facade.verifyOtp(server.lastOtp(MOBILE), request, new VerifyOtpCallback() {
            @Override
            public void onSuccess(VerifyOtpResponse data) {
                verified.set(data);
            }

            @Override
            public void onError(String message) {
                verified.set(message);
            }
        }, null);
        // Waits for either the verified data or the error message, whichever is stored.
        settle(verified::get);
    }

    /** What the cart told the caller of one quantity change: "ok" or the error's response code. */
    private static final class Result implements CartRemoteClient.RequestListener {
        /**
         * Declared volatile so that settle's polling loop sees the write whatever thread the
         * listener runs on.
         */
        volatile String outcome;
        /**
         * Counts listener calls, so a test can check that a retried change is reported only once.
         */
        int calls;

        @Override
        public void onSuccess(String sku, int quantity) {
            calls++;
            outcome = "ok";
        }

        @Override
        public void onError(String sku, int quantity, MessageHttpError error, Throwable throwable) {
            calls++;
            outcome = error == null ? String.valueOf(throwable) : error.getResponseCode();
        }
    }
}
