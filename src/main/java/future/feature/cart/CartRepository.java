/*
 * Defines the cart operations the rest of the app calls: reading and changing item quantities by
 * SKU, loading the cart for a store or for a customer's order, applying and removing coupons, and
 * fetching recommendations and settings. Cart state, item count and the preferred store are
 * exposed as LiveData to observe. One-off results come back through ResponseCallback or
 * CartRemoteClient.RequestListener. Error listeners are added and removed through this contract.
 */
package future.feature.cart;

import androidx.lifecycle.LiveData;

import future.commons.network.model.HttpError;
import future.commons.network.model.MessageHttpError;
import future.commons.schema.PreferredStoreDetails;
import future.feature.basket.network.model.ItemData;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.schema.CartMinMaxSchema;
import future.feature.cart.network.schema.DidYouForgetSchema;
import future.feature.cart.network.schema.LoyaltySkuPriceSchema;
import future.feature.cart.network.schema.NonMemberViewSchema;
import future.feature.cart.network.schema.ProductListSchema;
import future.feature.cart.remote.CartRemoteClient;
import future.feature.coupon.schema.CouponAppliedSchema;
import future.feature.coupon.schema.CouponRemovedSchema;

import java.util.List;

public interface CartRepository {

  List<String> getItemSkus();

  void addItem(int page, String recommendationSource, List<String> searchKeys, ItemData itemData,
               boolean isMember, ResponseCallback<ProductListSchema, HttpError> callback);

  void setCartUpdateListener(CartUpdateListener cartUpdateListener);

  void addErrorListener(CartErrorListener listener);

  void updateState(CartSummary cartSummary);

  void getCartMinMax(ResponseCallback<CartMinMaxSchema, HttpError> callback);

  void selectStore(String storeId);

  void updateItemQuantity(String id, int quantity, String nodeId, CartRemoteClient.RequestListener requestListener);

  void loadCart(String nodeId, ResponseCallback<Cart, HttpError> callback);

  void loadCartForCustomer(String customerId, String orderId, ResponseCallback<Cart, HttpError> callback);

  LiveData<CartSummary> getCartState();

  void removeErrorListener(CartErrorListener listener);

  void getNonMemberView(ResponseCallback<NonMemberViewSchema, HttpError> callback);

  void removeStoreCart(String nodeId);

  int getItemQuantity(String id);

  void deleteItem(String id, int quantity, String orderId, CartRemoteClient.RequestListener requestListener);

  void applyCoupon(String couponCode, ResponseCallback<CouponAppliedSchema, HttpError> callback);

  LiveData<Integer> getCartCount();

  void getProductList(String customerId, String siteId ,ResponseCallback<ProductListSchema, HttpError> callback);

  void reset();

  String getCustomerId();

  void getDidYouForget(ResponseCallback<DidYouForgetSchema, HttpError> callback);

  boolean containsItem(String id);

  void removeCoupon(ResponseCallback<CouponRemovedSchema, HttpError> callback);

  void clear();

  LiveData<PreferredStoreDetails> getPreferredStore();

  void getLoyaltySkuPrice(ResponseCallback<LoyaltySkuPriceSchema, HttpError> callback);

  void notifyCartChanged();

  String getStoreCode();


  /**
   * Receives the MessageHttpError of a failed item update or delete; CartManager calls every
   * registered listener in turn.
   */
  interface CartErrorListener {

    void onError(MessageHttpError httpError);
  }

}
