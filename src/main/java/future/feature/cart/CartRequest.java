/*
 * Immutable AutoValue bundle of the ids and callback that one cart load needs, created only
 * through the generated builder.
 */
package future.feature.cart;

import com.google.auto.value.AutoValue;

import future.commons.network.model.HttpError;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.Cart;

@AutoValue
public abstract class CartRequest {


    public abstract String getUserType();

    public abstract String getCustomerId();

    public abstract String getStoreCode();

    public abstract String getOrderId();

    public abstract ResponseCallback<Cart,HttpError> getCallback();

    public static RequestBuilder builder() {
        // orderId defaults to an empty string so it may be skipped; the other properties must be
        // set to non-null values or the generated builder throws.
        return new AutoValue_CartRequest.Builder().setOrderId("");
    }

    @AutoValue.Builder
    public static abstract class RequestBuilder {
        public abstract RequestBuilder setUserType(String userType);

        public abstract RequestBuilder setCustomerId(String customerId);

        public abstract RequestBuilder setStoreCode(String storeCode);

        public abstract RequestBuilder setOrderId(String orderId);

        public abstract RequestBuilder setCallback(ResponseCallback<Cart, HttpError> callback);

        public abstract CartRequest build();
    }
}
