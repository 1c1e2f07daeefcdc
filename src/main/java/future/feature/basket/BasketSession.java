/*
 * Keeps one process-wide set of basket dependencies. configure stores the cart flow factory, mode,
 * tracker, slot API and store label, and toBasket builds a new CartComponent from them on each
 * call. Until configure supplies a non-null factory, toBasket returns null.
 */
package future.feature.basket;

import app.cart.CartFlowFactory;
import app.di.CartComponent;
import future.commons.analytics.EventTracker;
import future.feature.cart.network.DeliverySlotApi;

public final class BasketSession {

    private static BasketSession instance;
    private EventTracker tracker;
    private CartFlowFactory cart;
    private Mode mode = Mode.NONE;
    private DeliverySlotApi deliverySlots;
    private String storeLabel;

    private BasketSession() {
    }

    public static BasketSession getInstance() {
        // Creation is locked on the class, so two threads calling at the same moment cannot each
        // create an instance.
        synchronized (BasketSession.class) {
            if (instance == null) {
                instance = new BasketSession();
            }
        }
        return instance;
    }

    /**
     * Replaces all five values at once. A later call overwrites the earlier configuration for
     * every caller.
     */
    public void configure(CartFlowFactory cart, Mode mode, EventTracker tracker, DeliverySlotApi deliverySlots, String storeLabel) {
        this.cart = cart;
        this.mode = mode;
        this.tracker = tracker;
        this.deliverySlots = deliverySlots;
        this.storeLabel = storeLabel;
    }

    public CartComponent toBasket() {
        // Each call creates a new flow for the current mode. If mode was never configured, NONE is
        // passed on.
        if (cart != null) {
            return new CartComponent(cart.createFlow(mode), mode, tracker, deliverySlots, storeLabel);
        }
        return null;
    }


    public enum Mode {
        CUSTOMER, STORE, NONE
    }

}
