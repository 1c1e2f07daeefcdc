package future.feature.cart.network;

import future.commons.network.retrofit.CallbackX;

/**
 * A CallbackX that carries the request it answers (sku, quantity, retries left) and the caller's
 * listener, so the result handlers can read them back.
 */
public abstract class CallbackWithRequest implements CallbackX {

    private final String sku;
    private final int quantity;
    private final int retryCount;
    private final Object listener;

    public CallbackWithRequest(String sku, int quantity, int retryCount, Object listener) {
        this.sku = sku;
        this.quantity = quantity;
        this.retryCount = retryCount;
        this.listener = listener;
    }

    public CallbackWithRequest(Object listener) {
        this(null, 0, 0, listener);
    }

    public String getSku() {
        return sku;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Object getListener() {
        return listener;
    }
}
