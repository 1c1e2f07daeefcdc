/*
 * Holds the cart-wide dependencies: the cart repository, basket mode, event tracker, delivery slot
 * API and store id. Screen factories read them through getters, and every field is final and set
 * once in the constructor.
 */
package app.di;

import future.commons.analytics.EventTracker;
import future.feature.basket.BasketSession;
import future.feature.cart.CartRepository;
import future.feature.cart.network.DeliverySlotApi;

public class CartComponent {
    private final CartRepository cart;
    private final DeliverySlotApi deliverySlotApi;
    private final BasketSession.Mode appFlow;
    private final EventTracker eventTracker;
    private final String storeId;

    public CartComponent(CartRepository cart, BasketSession.Mode appFlow, EventTracker eventTracker, DeliverySlotApi deliverySlotApi, String storeId) {
        this.cart = cart;
        this.deliverySlotApi = deliverySlotApi;
        this.appFlow = appFlow;
        this.eventTracker = eventTracker;
        this.storeId = storeId;
    }

    public CartRepository getCart() {
        return cart;
    }

    /**
     * Package-private, so only code in app.di, such as CartScreenFactory, can read the basket
     * mode.
     */
    BasketSession.Mode getAppFlow() {
        return appFlow;
    }

    public EventTracker getEventTracker() {
        return eventTracker;
    }

    public DeliverySlotApi getDeliverySlotApi() {
        return deliverySlotApi;
    }

    public String getStoreId() {
        return storeId;
    }

}
