/*
 * Checks that customer 2001's scheduled orders load and that delivery slots can be booked and
 * rescheduled against a StubServer, through a Retrofit and OkHttp stack built in setUp. setUp
 * first logs in with an OTP, then builds ConfigApi with the AuthProviderImpl authenticator and
 * interceptors. It then registers one listener on a DeliverySlotsUseCase, and that listener writes
 * every outcome into slotResult. The reschedule helper clears slotResult and then waits on it, so
 * slot calls run one at a time and each assertion sees only the newest callback.
 */
package future.feature.reschedule;

import future.AppSession;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import future.auth.AuthConfig;
import future.auth.AuthProvider;
import future.auth.AuthProviderImpl;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.FancyCallAdapterFactory;
import future.commons.network.retrofit.cache.RealCacheAdapter;
import future.commons.util.CacheStorage;
import future.feature.checkout.delivery.DeliverySlotsUseCase;
import future.feature.checkout.network.model.UpdateDeliverySlotsResponse;
import future.feature.checkout.network.request.UpdateDeliverySlots;
import future.feature.reschedule.network.model.ScheduledOrder;
import future.login.LoginAuthTest;
import future.login.LoginFacade;
import future.login.LoginFacadeImpl;
import future.login.callback.GenerateOtpCallback;
import future.login.callback.VerifyOtpCallback;
import future.login.generate.model.GenerateOtpResponse;
import future.login.generate.model.VerifyOtpResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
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

/** Scheduled orders and delivery slots of seeded member 2001 (store 4101) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ScheduledDeliveryTest {

    /**
     * The number the OTP is generated for, and the key server.lastOtp uses to read back the code
     * it issued.
     */
    private static final String MOBILE = "9876543210";

    private StubServer server;
    private ConfigApi api;
    private DeliverySlotsUseCase slots;
    /**
     * Single sink for all four callbacks. Success stores either the standard-delivery slot list or
     * "rescheduled <orderId>", and failure stores the HttpError's responseMessage, so each
     * assertion compares one Object.
     */
    private final AtomicReference<Object> slotResult = new AtomicReference<>();

    @Before
    public void setUp() {
        // Started first because its url, apiKey and tenant feed every builder below; tearDown
        // stops it after each test.
        server = StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // Login and auth base URLs both point at the server; the force-logout listener does
        // nothing.
        AuthConfig config = AuthConfig.builder().setApiKey(server.apiKey()).setTenant(server.tenant())
                .setContext(context).setForceLogoutListener(() -> { })
                .setLoginBaseUrl(server.url()).setAuthBaseUrl(server.url()).build();
        // login() returns only after verifyOtp has answered, so the provider's interceptors built
        // next already have a session to send.
        login(new LoginFacadeImpl(config));
        AuthProvider provider = new AuthProviderImpl(config);
        // Unlike ScanConfigPresenterTest.api, this client gets the provider's authenticator as
        // well as its interceptors.
        OkHttpClient.Builder client = new OkHttpClient.Builder().authenticator(provider.getAuthenticator());
        for (Interceptor interceptor : provider.getInterceptors()) {
            client.addInterceptor(interceptor);
        }
        // Calls go through FancyCallAdapterFactory with a new CallQueue and a RealCacheAdapter
        // over CacheStorage, and Moshi decodes the bodies.
        api = new Retrofit.Builder().baseUrl(server.url()).client(client.build())
                .addCallAdapterFactory(FancyCallAdapterFactory.create(new CallQueue(),
                        new RealCacheAdapter<>(new CacheStorage(context))))
                .addConverterFactory(MoshiConverterFactory.create())
                .build().create(ConfigApi.class);
        slots = new DeliverySlotsUseCase(api);
        slots.registerListener(new DeliverySlotsUseCase.DeliverySlotsListener() {
            @Override
            public void onSlotsUpdated(UpdateDeliverySlotsResponse body) {
                // Only the standard-delivery part of the changed slots is kept; aFullSlotIsRefused
                // expects its String.valueOf to be "[]".
                slotResult.set(body.getChangedDeliverySlots().getStandardDelivery());
            }

            @Override
            public void onRescheduled(UpdateDeliverySlotsResponse body, String orderId) {
                slotResult.set("rescheduled " + orderId);
            }

            @Override
            public void onSlotsError(HttpError error) {
                // Both error callbacks store the server's message text, which the tests compare
                // word for word.
                slotResult.set(error.responseMessage);
            }

            @Override
            public void onRescheduleError(HttpError error, String orderId) {
                slotResult.set(error.responseMessage);
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void scheduledOrdersLoadAndOnlyAReschedulableOneMoves() {
        AtomicReference<List<ScheduledOrder>> orders = new AtomicReference<>();
        // The repository gets its own CallQueue, separate from the one inside api.
        ScheduledOrdersRepository repository = new ScheduledOrdersRepository(api, new CallQueue());
        repository.registerListener(new ScheduledOrdersRepository.ScheduledOrdersListener() {
            @Override
            public void onOrdersLoaded(List<ScheduledOrder> loaded) {
                orders.set(loaded);
            }

            @Override
            public void onOrdersError(String message) {
            }
        });
        // onOrdersError stores nothing, so only a loaded list ends the wait on orders.
        repository.fetchOrders("2001");
        List<ScheduledOrder> loaded = LoginAuthTest.await(orders::get);
        // The server has two orders for 2001: the first, ORD5001, may be rescheduled and is moved
        // to slot 1; SH5002 of ORD5002 is refused.
        assertEquals(2, loaded.size());
        assertEquals("ORD5001", loaded.get(0).orderNumber());
        assertEquals(true, loaded.get(0).isReschedulable());

        assertEquals("rescheduled ORD5001", reschedule("SH5001", "ORD5001", homeSlot(1)));
        assertEquals("Shipment SH5002 cannot be rescheduled", reschedule("SH5002", "ORD5002", homeSlot(0)));
    }

    @Test
    public void aFullSlotIsRefused() {
        // The evening slot takes one order: the cart books it, then the shipment cannot move there.
        slots.updateDeliverySlots(request(homeSlot(2)));
        assertEquals("[]", String.valueOf(LoginAuthTest.await(slotResult::get)));

        assertEquals("This delivery slot is full, please pick another", reschedule("SH5001", "ORD5001", homeSlot(2)));
    }

    /**
     * Clearing slotResult first makes the wait return this call's outcome rather than the previous
     * one's.
     */
    private Object reschedule(String shipmentId, String orderId, String slotId) {
        slotResult.set(null);
        slots.rescheduleDelivery(request(slotId), shipmentId, orderId);
        return LoginAuthTest.await(slotResult::get);
    }

    /**
     * Customer 2001, shipping type 2 and the shared store code; the same shipping type 2 is part
     * of each homeSlot id.
     */
    private static UpdateDeliverySlots request(String slotId) {
        UpdateDeliverySlots request = new UpdateDeliverySlots();
        request.setDeliverySlotCalenderIdBook(slotId);
        request.setCustomerId(2001);
        request.setShippingTypeId(2);
        request.setStoreCode(AppSession.STORE_CODE);
        return request;
    }

    /** Tomorrow's home delivery slot of store 4101 with the given index. */
    private static String homeSlot(int index) {
        // The current time plus 86,400,000 ms, which is 24 hours, formatted with Locale.ROOT so
        // the digits stay ASCII. For example, index 1 gives STORE_CODE + "_2_" + the yyyyMMdd of
        // tomorrow + "_1".
        String tomorrow = new SimpleDateFormat("yyyyMMdd", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() + 86_400_000L));
        return AppSession.STORE_CODE + "_2_" + tomorrow + "_" + index;
    }

    /**
     * Two steps in order: generateOtp, then verifyOtp with the code the server recorded for
     * MOBILE. A generate error sets nothing, while a verify error stores its message so the final
     * wait still ends.
     */
    private void login(LoginFacade facade) {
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
        GenerateOtpResponse request = LoginAuthTest.await(generated::get);
        AtomicReference<Object> verified = new AtomicReference<>();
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
        // The verify result is not checked here, whereas ScanConfigPresenterTest.logIn asserts it
        // is a VerifyOtpResponse.
        LoginAuthTest.await(verified::get);
    }
}
