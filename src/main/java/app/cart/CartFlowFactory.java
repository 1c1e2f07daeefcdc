/*
 * Builds the cart repository for a basket mode. CUSTOMER mode needs the preferred-store LiveData,
 * which only the five-argument constructor sets, and keeps one repository in the cart field to
 * hand back on every later CUSTOMER call. STORE mode builds a new repository on every call and
 * leaves out the preferred store. Both modes pass the same customerId and sessionId, the fixed
 * "customer" string and cartState.
 */
package app.cart;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import future.commons.schema.PreferredStoreDetails;
import future.feature.basket.BasketSession;
import future.feature.cart.CartRepositoryImpl;
import future.feature.cart.CartRepository;
import future.feature.cart.CartSummary;
import future.feature.cart.network.CartApi;

public class CartFlowFactory {
    /**
     * Null until the first CUSTOMER call, and only ever set by that mode.
     */
    private CartRepository cart;
    private final String customerId;
    private final String sessionId;
    private final CartApi cartApi;
    private LiveData<PreferredStoreDetails> preferredStore;
    private MutableLiveData<CartSummary> cartState;

    public CartFlowFactory(String customerId,String sessionId, CartApi cartApi, LiveData<PreferredStoreDetails> preferredStore, MutableLiveData<CartSummary> cartState) {
        this.customerId = customerId;
        this.sessionId = sessionId;
        this.cartApi = cartApi;
        this.preferredStore = preferredStore;
        this.cartState = cartState;
    }

    /**
     * Leaves preferredStore and cartState null, so a CUSTOMER request on this instance throws and
     * a STORE request passes a null cartState.
     */
    public CartFlowFactory(String customerId,String sessionId, CartApi cartApi) {
        this.customerId = customerId;
        this.sessionId = sessionId;
        this.cartApi = cartApi;
    }

    public CartRepository createFlow(BasketSession.Mode flow) {
        switch (flow) {
            case CUSTOMER:
                // Checked before the cache, so a missing preferred store fails on every CUSTOMER
                // call.
                if (preferredStore == null) throw new IllegalArgumentException("preferred store livedata cannot be null");
                if (cart == null) cart = new CartRepositoryImpl(cartApi, customerId, "customer",sessionId, preferredStore, cartState);
                return cart;
            case STORE:
                return new CartRepositoryImpl(cartApi, customerId, "customer",sessionId, cartState);
            default:
                throw new IllegalArgumentException("app flow cannot be none");
        }
    }
}
