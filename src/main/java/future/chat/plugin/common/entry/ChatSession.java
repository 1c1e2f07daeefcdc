/*
 * Process-wide singleton that holds the host app's session settings and pushes the cart
 * configuration into BasketSession. init must run first, because getDependencies, getSessionToken
 * and getDeviceId check their fields. AppDependencies is built on the first getDependencies call,
 * which then gives it the cart and tracker. updateConfig and update refresh the cart and basket
 * only once the dependencies exist.
 */
package future.chat.plugin.common.entry;

import android.app.Application;

import app.cart.CartFlowFactory;
import future.chat.network.model.Role;
import future.chat.plugin.common.di.AppDependencies;
import future.commons.analytics.EventTracker;
import future.commons.util.Preconditions;
import future.feature.basket.BasketSession;
import future.feature.cart.network.DeliverySlotApi;

import java.util.List;

import okhttp3.Interceptor;

public final class ChatSession {

    private static ChatSession instance;
    private String sessionToken;
    private String deviceId;
    private CartFlowFactory cartFlowFactory;
    private Application application;
    private EventTracker tracker;
    private List<Interceptor> interceptors;
    private okhttp3.CookieJar cookieJar;
    private Role role;
    private AppDependencies dependencies;
    private DeliverySlotApi deliverySlotApi;

    /**
     * Creation happens under the class lock, so concurrent first calls build one instance.
     */
    public static ChatSession getInstance() {
        synchronized (ChatSession.class) {
            if (instance == null) {
                instance = new ChatSession();
            }
        }

        return instance;
    }

    private ChatSession() {
    }

    public void init(Application application,
                     String sessionToken,
                     String deviceId,
                     Role role,
                     List<Interceptor> interceptors,
                     okhttp3.CookieJar cookieJar,
                     EventTracker tracker,
                     CartFlowFactory cartFlowFactory,
                     DeliverySlotApi deliverySlotApi) {
        this.application = application;
        this.role = role;
        this.sessionToken = sessionToken;
        this.deviceId = deviceId;
        this.interceptors = interceptors;
        this.cookieJar = cookieJar;
        this.tracker = tracker;
        this.cartFlowFactory = cartFlowFactory;
        this.deliverySlotApi = deliverySlotApi;

        // init dispatches CUSTOMER mode whatever the role is. The choice based on role happens
        // only in refresh.
        dispatch(cartFlowFactory, BasketSession.Mode.CUSTOMER, getSessionToken());
    }


    /**
     * Needs application from init, because getDependencies checks it. The new factory is pushed at
     * once through refresh. A customer keeps the app's own cart factory from init: the plain
     * factory serves only the STORE mode.
     */
    public void updateConfig(String userId, String storeId) {
        if (role != Role.CUSTOMER) cartFlowFactory = new CartFlowFactory(userId, storeId, getDependencies().getCartApi());
        refresh();
    }


    /**
     * Leaves application, token, device id and role as init set them. The tracker stored here is
     * not passed to dependencies that already exist.
     */
    public void update(List<Interceptor> interceptors,
                       okhttp3.CookieJar cookieJar,
                       EventTracker tracker,
                       CartFlowFactory cartFlowFactory,
                       DeliverySlotApi deliverySlotApi) {
        this.interceptors = interceptors;
        this.tracker = tracker;
        this.cartFlowFactory = cartFlowFactory;
        this.cookieJar = cookieJar;
        this.deliverySlotApi = deliverySlotApi;
        refresh();
    }


    /**
     * Does nothing before getDependencies has built the dependencies. Role CUSTOMER maps to
     * CUSTOMER mode, and any other role, null included, maps to STORE.
     */
    private void refresh() {
        if (dependencies != null) {
            dependencies.setCart(cartFlowFactory.createFlow(role == Role.CUSTOMER
                    ? BasketSession.Mode.CUSTOMER : BasketSession.Mode.STORE));
            dispatch(cartFlowFactory, role == Role.CUSTOMER
                    ? BasketSession.Mode.CUSTOMER : BasketSession.Mode.STORE, getSessionToken());
        }
    }

    public AppDependencies getDependencies() {
        Preconditions.checkNotNull(application);
        // dependencies is assigned before refresh, so refresh's null check passes. The
        // cartFlowFactory check keeps refresh from using a missing factory. The tracker is set
        // only here, once.
        if (dependencies == null) {
            dependencies = new AppDependencies(application);
            if (cartFlowFactory != null) {
                refresh();
            }
            dependencies.setTracker(tracker);
        }
        return dependencies;
    }

    /**
     * Fails the precondition when init gave no token. AppDependencies uses this value as the
     * Retrofit base URL.
     */
    public String getSessionToken() {
        Preconditions.checkNotNull(sessionToken);
        return sessionToken;
    }

    public okhttp3.CookieJar getCookieJar() {
        return cookieJar;
    }

    public String getDeviceId() {
        Preconditions.checkNotNull(deviceId);
        return deviceId;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    /**
     * Forwards the session's current tracker and delivery slot API together with the given
     * factory, mode and token.
     */
    private void dispatch(
            CartFlowFactory cartFlowFactory,
            BasketSession.Mode mode,
            String accessToken) {
        BasketSession.getInstance().configure(cartFlowFactory, mode, tracker, deliverySlotApi, accessToken);
    }
}
