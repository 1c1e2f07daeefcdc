package future.feature.cart.network;

import future.feature.cart.remote.CartRemoteClient;

/**
 * A RequestListener that carries the caller's own callback, to be told once the cart is updated.
 */
public abstract class CartReponseWithCallback<T> implements CartRemoteClient.RequestListener {

    private final T callback;

    public CartReponseWithCallback(T callback) {
        this.callback = callback;
    }

    public T getCallback() {
        return callback;
    }
}
