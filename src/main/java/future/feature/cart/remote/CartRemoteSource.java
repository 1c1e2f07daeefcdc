/*
 * Declares the cart network operations that CartRemoteClient implements, so code holding a
 * CartRemoteSource does not need CartApi itself. Every method returns void and reports its outcome
 * later through a callback. The add methods use CartRemoteClient.RequestListener, the recalculate,
 * empty and modify methods take a raw CallbackX, and the rest take a ResponseCallback with
 * onSuccess and onError.
 */
package future.feature.cart.remote;

import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.basket.network.model.ItemData;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.schema.CartMinMaxSchema;
import future.feature.cart.network.schema.CartSchema;
import future.feature.cart.network.schema.DidYouForgetSchema;
import future.feature.cart.network.schema.EmptyCartScheme;
import future.feature.cart.network.schema.LoyaltySkuPriceSchema;
import future.feature.cart.network.schema.ModifyCartResponseScheme;
import future.feature.cart.network.schema.NonMemberViewSchema;
import future.feature.cart.network.schema.ProductListSchema;
import future.feature.coupon.schema.CouponAppliedSchema;
import future.feature.coupon.schema.CouponRemovedSchema;

import java.util.List;

public interface CartRemoteSource {

    /**
     * Has no quantity argument; CartRemoteClient sends 0 for it.
     */
    void addItem(String customerId, String storeCode, String sku, int retryCount, CartRemoteClient.RequestListener listener);

    /**
     * In CartRemoteClient, retryCount bounds how many times a retryable failure is re-sent before
     * the listener's onError is called.
     */
    void addItemWithRetry(String customerId, String storeCode, String sku, int quantity, int retryCount, CartRemoteClient.RequestListener listener);

    void recalculateCart(
            String customerId,
            String storeCode,
            CallbackX<CartSchema, HttpError> callback
    );

    void recalculateCartForSku(
            String customerId,
            String storeCode,
            String sku,
            CallbackX<CartSchema, HttpError> callback
    );

    void emptyCart(
            String customerId,
            String storeCode,
            CallbackX<EmptyCartScheme, HttpError> callback
    );

    void modifyCart(
            String customerId,
            String storeCode,
            CallbackX<ModifyCartResponseScheme, HttpError> callback
    );

    /**
     * Note the argument order: the store code comes before the customer id, unlike removeCoupon
     * and the recalculate methods.
     */
    void applyCoupon(
            String couponCode,
            String storeCode,
            String customerId,
            ResponseCallback<CouponAppliedSchema, HttpError> callback
    );

    void removeCoupon(
            String customerId,
            String storeCode,
            ResponseCallback<CouponRemovedSchema, HttpError> callback
    );

    /**
     * In CartRemoteClient, an empty store code or customer id returns without calling the
     * callback.
     */
    void fetchRecentlyViewed(
            String customerId,
            String storeCode,
            ResponseCallback<ProductListSchema, HttpError> callback
    );

    void fetchLoyaltySkuPrice(
            ResponseCallback<LoyaltySkuPriceSchema, HttpError> callback
    );

    void fetchCartMinMax(
            ResponseCallback<CartMinMaxSchema, HttpError> callback
    );

    void fetchNonMemberView(
            ResponseCallback<NonMemberViewSchema, HttpError> callback
    );

    void fetchDidYouForget(
            ResponseCallback<DidYouForgetSchema, HttpError> callback
    );

    /**
     * flag is named allItems in CartRemoteClient, where true adds newproduct "1" to the search
     * request.
     */
    void fetchProductList(
            ResponseCallback<ProductListSchema, HttpError> callback,
            int pageNo,
            String storeCode, List<String> selectedStore,
            ItemData itemData,
            boolean flag
    );
}
