/*
 * Keeps a local cart store in step with the remote cart service. Item updates and deletes first
 * mark the SKU as in progress locally, then call the remote source, record the outcome and pass it
 * on to the caller's listener. Checkout retries the failed updates and deletes left in the store,
 * counts their callbacks in the shared pendingCount and completedCount fields, and submits the
 * recalculation only after the last one reports. Remote cart responses are mapped into Cart and
 * CartItem models, with the member flag choosing item prices. Every registered error listener
 * hears of each failed update or delete, and the remaining methods pass coupon, recommendation and
 * settings requests straight to the remote source.
 */
package future.feature.cart;

import android.text.TextUtils;

import future.commons.network.model.HttpError;
import future.commons.network.model.MessageHttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.basket.network.model.ItemData;
import future.feature.cart.network.CallbackWithRequest;
import future.feature.cart.network.CartArguments;
import future.feature.cart.network.CartReponseWithCallback;
import future.feature.cart.network.ItemRequest;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartItem;
import future.feature.cart.network.model.CartShipmentType;
import future.feature.cart.network.model.ModifiedOrder;
import future.feature.cart.network.schema.CartMinMaxSchema;
import future.feature.cart.network.schema.CartSchema;
import future.feature.cart.network.schema.DidYouForgetSchema;
import future.feature.cart.network.schema.LoyaltySkuPriceSchema;
import future.feature.cart.network.schema.ModifyCartResponseScheme;
import future.feature.cart.network.schema.MultipleShipmentData;
import future.feature.cart.network.schema.NonMemberViewSchema;
import future.feature.cart.network.schema.ProductListSchema;
import future.feature.cart.remote.CartRemoteClient;
import future.feature.cart.remote.CartRemoteSource;
import future.feature.cart.store.CartStore;
import future.feature.cart.util.CartPriceCalculator;
import future.feature.coupon.schema.CouponAppliedSchema;
import future.feature.coupon.schema.CouponRemovedSchema;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * 1. Maintain local storage of the cart 2. Sync/Refresh/Operations on cart
 * </p>
 */
public class CartManager {

  /**
   * Local cart state keyed by SKU; each entry holds a quantity, a store code and an ItemRequest
   * status.
   */
  private final CartStore localDataSource;
  /**
   * Remote cart service; every network call in this class goes through it and reports back through
   * a callback.
   */
  private final CartRemoteSource remoteDataSource;
  /**
   * Told of modifyCart outcomes; while it is null those outcomes go unreported.
   */
  private CartUpdateListener cartUpdateListener;
  /**
   * Set supplied by the caller and kept by reference; when it is null or empty, failures are only
   * logged.
   */
  private Set<CartRepository.CartErrorListener> errorListeners;
  /**
   * Number of retry callbacks the current checkout waits for; each checkout call sets it again.
   */
  private int pendingCount;
  /**
   * Callbacks received so far for the current checkout; each checkout call resets it to 0.
   */
  private int completedCount;
  /**
   * Chooses member or non-member pricing when cart items are mapped; false until setMember is
   * called.
   */
  private boolean member;

  CartManager(CartStore localDataSource, CartRemoteSource remoteDataSource) {
    this.localDataSource = localDataSource;
    this.remoteDataSource = remoteDataSource;
  }

  void setMember(boolean member) {
    this.member = member;
  }

  void setErrorListeners(Set<CartRepository.CartErrorListener> errorListeners) {
    this.errorListeners = errorListeners;
  }

  /**
   * Retries every failed update and delete held in the local store before submitting checkout.
   * Example: two failed updates and one failed delete set pendingCount to 3, and the third
   * callback, success or error alike, triggers submitCheckout. With nothing to retry, checkout
   * goes out at once.
   */
  void checkout(CartRequest request) {
    Map<String, Integer> deletes = localDataSource.getDeleteFailedQuantities();
    Map<String, Integer> updates = localDataSource.getUpdateFailedQuantities();
    pendingCount = deletes.size() + updates.size();
    completedCount = 0;
    // One shared callback counts each retried item, and errors count too, so a retry that fails
    // still lets checkout proceed.
    CartReponseWithCallback callback = new CartReponseWithCallback<ResponseCallback<Cart, HttpError>>(request.getCallback()) {
      @Override
      public void onSuccess(String sku, int quantity) {
        onItemProcessed(request);
      }

      @Override
      public void onError(String sku, int quantity, MessageHttpError error, Throwable throwable) {
        onItemProcessed(request);
      }
    };
    // Retry failed updates and deletes first; checkout is submitted once all of them finished
    if (pendingCount > 0) {
      if (!updates.isEmpty()) {
        // Retries here use a retry count of 3, against 1 for a single update from updateItem.
        retryUpdateQuantities(request, updates, 3, callback);
      }
      if (!deletes.isEmpty()) {
        deleteItems(request.getCustomerId(), request.getStoreCode(), deletes, 3, callback);
      }
    } else {
      submitCheckout(request);
    }
  }

  /**
   * Runs once per retried item; the equality test fires submitCheckout a single time, when the
   * count reaches pendingCount.
   */
  private void onItemProcessed(CartRequest request) {
    completedCount += 1;
    if (completedCount == pendingCount) {
      submitCheckout(request);
    }
  }

  /**
   * Asks the remote source to recalculate the cart for the request's user type, customer and
   * order; the store code is not sent.
   */
  private void submitCheckout(CartRequest request) {
    remoteDataSource.recalculateCartForSku(request.getUserType(), request.getCustomerId(),
        request.getOrderId(), new CallbackWithRequest(request.getCallback()) {
          @Override
          public void onFailure(Object response, Throwable throwable) {
            // The failure payload is cast to HttpError before the listener is told.
            onRequestFailure((HttpError) response, throwable);
          }

          @Override
          public void onResponse(Object response) {
            // Casts the response and hands it to the typed overload below.
            onResponse((CartSchema) response);
          }

          public void onResponse(CartSchema response) {
            CartSchema.ResponseData responseData = response.getResponseData();

            // The local store takes the server's shipment data before the caller is told, so the
            // store already matches the Cart the listener receives.
            localDataSource.replaceShipment(responseData.getShipmentType());
            if (getListener() != null) {
              ((ResponseCallback) getListener()).onSuccess(mapCart(response));
            }
          }

          public void onRequestFailure(HttpError response, Throwable throwable) {
            timber.log.Timber.d(throwable);
            if (getListener() != null) {
              ((ResponseCallback) getListener()).onError(response, throwable);
            }
          }
        });
  }

  private void retryUpdateQuantities(CartRequest request, Map<String, Integer> updates, int retries,
                                     CartRemoteClient.RequestListener callback) {
    for (Map.Entry<String, Integer> entry : updates.entrySet()) {
      updateItemQuantity(request.getCustomerId(), request.getStoreCode(), entry.getKey(),
          entry.getValue(), retries, callback);
    }
  }

  /**
   * Sends each SKU's new quantity with that item's own ItemRequest callback, so results arrive per
   * item rather than once for the batch.
   */
  public void updateItems(String customerId, String storeCode, Map<String, ItemRequest> items,
                          int retries) {
    for (Map.Entry<String, ItemRequest> entry : items.entrySet()) {
      ItemRequest itemRequest = entry.getValue();
      updateItemQuantity(customerId, storeCode, entry.getKey(), itemRequest.getQuantity(), retries,
          itemRequest.getCallback());
    }
  }

  /**
   * A quantity of 0 becomes a delete and any other quantity is sent as an update; both use a retry
   * count of 1.
   */
  void updateItem(CartArguments args,
                  CartRemoteClient.RequestListener callback) {
    if (args.quantity == 0) {
      deleteItem(args.cusId, args.storeCode, args.sku, 1, callback);
    } else {
      updateItemQuantity(args.cusId, args.storeCode, args.sku, args.quantity, 1, callback);
    }
  }

  /**
   * Maps each server item to a CartItem, and an empty list gives an empty list. bestPrice comes
   * from CartPriceCalculator using the member flag, totalMemberPrice takes the server's best price
   * as it is, and statusId is always null.
   */
  private List<CartItem> mapCartItems(List<CartSchema.ShipmentType.CartItem> cartItems) {
    List<CartItem> items = new ArrayList<>();
    for (CartSchema.ShipmentType.CartItem item : cartItems) {
      items.add(CartItem.builder().name(item.getName()).brandName(item.getBrand())
          .image(item.getImage()).packSize(item.getPackSize()).quantity(item.getQuantity())
          .totalPrice(item.getTotalPrice())
          .bestPrice(CartPriceCalculator.getBestPrice(item, member))
          .sku(item.getSku()).promotions(item.getPromotions())
          .availableInventory(item.getAvailableInventory())
          .deliveryTypeId(item.getDeliveryTypeId())
          .storeCode(item.getStoreCode()).statusId(null)
          .totalMemberPrice(item.getBestPrice()).build());
    }
    return items;
  }

  /**
   * Express and standard items are mapped separately, ModifiedOrder is filled only when the
   * response has one, and a null message, coupon code or undiscounted total becomes an empty
   * string.
   */
  private Cart mapCart(CartSchema cartSchema) {
    CartShipmentType cartShipmentType = CartShipmentType.builder().express(
        mapCartItems(cartSchema.getResponseData().getShipmentType().getExpress()))
        .standard(
            mapCartItems(cartSchema.getResponseData().getShipmentType().getStandard())).build();
    ModifiedOrder modifiedOrder = null;
    if (cartSchema.getResponseData().getModifiedOrder() != null) {
      modifiedOrder = ModifiedOrder.builder()
          .setOrderId(cartSchema.getResponseData().getModifiedOrder().getOrderId())
          .setDeliveryCharges(cartSchema.getResponseData().getModifiedOrder().getDeliveryCharges())
          .setPaymentMode(cartSchema.getResponseData().getModifiedOrder().getPaymentMode())
          .setOtherSavings(cartSchema.getResponseData().getModifiedOrder().getOtherSavings())
          .setNewGrandTotal(cartSchema.getResponseData().getModifiedOrder().getNewGrandTotal())
          .setTitle(cartSchema.getResponseData().getModifiedOrder().getTitle())
          .setMsg(cartSchema.getResponseData().getModifiedOrder().getMsg() != null ?
              cartSchema.getResponseData().getModifiedOrder().getMsg() : "")
          .build();
    }
    return Cart.builder().setDiscountAmount(cartSchema.getResponseData().getDiscountAmount())
        .setTotalCartPrice(cartSchema.getResponseData().getTotalCartPrice())
        .setMemberShipDiscount(cartSchema.getResponseData().getLoyaltyDiscount())
        .setCartUpdated(cartSchema.getResponseData().getIsCartUpdated())
        .setMemberSkuInCart(cartSchema.getResponseData().getIsMemberSkuInCart())
        .setIsOrderModifiable(cartSchema.getResponseData().getIsOrderModifiable())
        .setCartQuantityCount(cartSchema.getResponseData().getCartQuantityCount())
        .setModifiedOrder(modifiedOrder)
        .setCartShipmentType(cartShipmentType)
        .setStoreCode(cartSchema.getResponseData().getStoreCode())
        .setShipmentCharges(getShippingCharge(cartSchema.getResponseData()))
        .setTotalShipmentCharges(cartSchema.getResponseData().getTotalShippingCharge())
        .setRemainingAmount(cartSchema.getResponseData().getShippingTier().getRemainingAmount())
        .setIsPickupOrder(isPickupOrder(cartSchema.getResponseData().getMultipleShipmentData()))
        .setNext(cartSchema.getResponseData().getShippingTier().isNext())
        .setSlotCharges(cartSchema.getResponseData().getShippingTier().getCharges())
        .setFinalCartPrice(cartSchema.getResponseData().getFinalCartPrice())
        .setLoyaltyBalance(cartSchema.getResponseData().getLoyaltyBalance())
        .setmCouponCode(cartSchema.getResponseData().getMcouponCode()!=null ?
                cartSchema.getResponseData().getMcouponCode() : "")
        .setundiscountedtotal(cartSchema.getResponseData().getUndiscountedtotal()!=null ?
                cartSchema.getResponseData().getUndiscountedtotal() : "")
        .build();
  }

  /**
   * Returns the home delivery charge, or "0" when it is null or empty, since TextUtils.isEmpty
   * covers both cases.
   */
  private String getShippingCharge(CartSchema.ResponseData cartSchema) {
    String homeDeliveryShippingCharge = cartSchema.getHomeDeliveryShippingCharge();
    return TextUtils.isEmpty(homeDeliveryShippingCharge) ? "0" : homeDeliveryShippingCharge;
  }

  /**
   * True only when the shipment map has the key "1" or "6"; a null map counts as not a pickup
   * order.
   */
  public boolean isPickupOrder(Map<String, MultipleShipmentData> multipleShipmentData) {
    if (multipleShipmentData == null) {
      return false;
    }
    return multipleShipmentData.containsKey("1") || multipleShipmentData.containsKey("6");
  }

  /**
   * Marks the SKU as UPDATE_INPROGRESS before the remote call, then records UPDATED or hands the
   * failure to onUpdateFailed. The store is written before the caller's callback runs, so the
   * caller already sees the new status.
   */
  private void updateItemQuantity(String customerId, String storeCode, String sku, int quantity,
                                  int retry, CartRemoteClient.RequestListener requestListener) {
    localDataSource.putItem(sku, quantity, storeCode, ItemRequest.Status.UPDATE_INPROGRESS);
    remoteDataSource.addItemWithRetry(customerId, storeCode, sku, quantity, retry,
        new CartReponseWithCallback<CartRemoteClient.RequestListener>(requestListener) {
          @Override
          public void onSuccess(String sku, int quantity) {
            onUpdated(sku, quantity, storeCode);
            if (getCallback() != null) {
              getCallback().onSuccess(sku, quantity);
            }
          }

          @Override
          public void onError(String sku, int quantity, MessageHttpError error, Throwable throwable) {
            onUpdateFailed(sku, quantity, storeCode, error, throwable);
            if (getCallback() != null) {
              getCallback().onError(sku, quantity, error, throwable);
            }
          }
        });
  }

  private void clearStore(String sku) {
    localDataSource.removeItem(sku);
  }

  /**
   * Records the SKU as DELETE_FAILED with the quantity from the callback, logs the cause, and
   * passes the error to every registered error listener.
   */
  private void onDeleteFailed(String sku, int quantity, String storeCode, MessageHttpError httpError,
                              Throwable throwable) {
    localDataSource.putItem(sku, quantity, storeCode, ItemRequest.Status.DELETE_FAILED);
    timber.log.Timber.d(throwable);
    if (errorListeners != null && !errorListeners.isEmpty()) {
      for (CartRepository.CartErrorListener listener : errorListeners) {
        listener.onError(httpError);
      }
    }
  }

  private void onUpdated(String sku, int quantity, String storeCode) {
    localDataSource.putItem(sku, quantity, storeCode, ItemRequest.Status.UPDATED);
  }

  /**
   * When CartPriceCalculator.isQuantityLimitError accepts the error, the quantity steps back by
   * one: a request for 5 stores 4 as UPDATED, and a request for 1 removes the SKU. Any other error
   * keeps the requested quantity as UPDATE_FAILED. Error listeners are told in both cases.
   */
  private void onUpdateFailed(String sku, int quantity, String storeCode, MessageHttpError error,
                              Throwable throwable) {
    if (CartPriceCalculator.isQuantityLimitError(error)) {
      if (quantity == 1) {
        localDataSource.removeItem(sku);
      } else {
        localDataSource.putItem(sku, quantity - 1, storeCode, ItemRequest.Status.UPDATED);
      }
    } else {
      localDataSource.putItem(sku, quantity, storeCode, ItemRequest.Status.UPDATE_FAILED);
    }
    if (errorListeners != null && !errorListeners.isEmpty()) {
      for (CartRepository.CartErrorListener listener : errorListeners) {
        listener.onError(error);
      }
    }
    timber.log.Timber.d(throwable);
  }

  /**
   * Marks the SKU as DELETE_INPROGRESS with quantity 0, then calls the remote addItem, which takes
   * no quantity. Success removes the SKU from the store and failure goes to onDeleteFailed; in
   * both cases the caller's callback runs after the store is updated.
   */
  void deleteItem(String customerId, String storeCode, String sku, int retry,
                  CartRemoteClient.RequestListener requestListener) {
    localDataSource.putItem(sku, 0, storeCode, ItemRequest.Status.DELETE_INPROGRESS);
    remoteDataSource.addItem(customerId, storeCode, sku, retry,
        new CartReponseWithCallback<CartRemoteClient.RequestListener>(requestListener) {
          @Override
          public void onSuccess(String sku, int quantity) {
            clearStore(sku);
            if (getCallback() != null) {
              getCallback().onSuccess(sku, quantity);
            }
          }

          @Override
          public void onError(String sku, int quantity, MessageHttpError error, Throwable throwable) {
            onDeleteFailed(sku, quantity, storeCode, error, throwable);
            if (getCallback() != null) {
              getCallback().onError(sku, quantity, error, throwable);
            }
          }
        });
  }

  /**
   * Deletes each SKU in the map with the same retry count and callback; the map's quantities are
   * not used.
   */
  private void deleteItems(String customerId, String storeCode, Map<String, Integer> deletes,
                           int retry, CartRemoteClient.RequestListener callback) {
    for (Map.Entry<String, Integer> entry : deletes.entrySet()) {
      deleteItem(customerId, storeCode, entry.getKey(), retry, callback);
    }
  }

  /**
   * Recalculates the cart on the server. A cart type of "Default", in any letter case, adds the
   * shipments to the local store, while any other type empties the cart both remotely and locally.
   * Failures are only logged, and the store is left as it was.
   */
  void fetchCart(String customerId, String storeCode) {
    remoteDataSource.recalculateCart(customerId, storeCode, new CallbackX() {
      @Override
      public void onResponse(Object response) {
        CartSchema cartSchema = (CartSchema) response;
        CartSchema.ResponseData responseData = cartSchema.getResponseData();
        if (responseData.getCartType().equalsIgnoreCase("Default")) {
          localDataSource.addShipment(responseData.getShipmentType());
        } else {
          emptyCart(customerId, storeCode);
        }
      }

      @Override
      public void onFailure(Object response, Throwable throwable) {
        timber.log.Timber.d(throwable);
      }
    });
  }

  /**
   * Clears the local store on success and on failure alike, so afterwards it is empty whatever the
   * server returned.
   */
  void emptyCart(String customerId, String storeCode) {
    remoteDataSource.emptyCart(customerId, storeCode, new CallbackX() {
      @Override
      public void onResponse(Object response) {
        localDataSource.clear();
      }

      @Override
      public void onFailure(Object response, Throwable throwable) {
        localDataSource.clear();
      }
    });
  }

  /**
   * Clears only local state; the server cart is not touched.
   */
  void reset() {
    localDataSource.clear();
  }

  /**
   * When the server reports the order as updated, the listener gets true, the local store is
   * cleared and the cart is fetched again. A response that is not updated changes nothing and
   * tells no listener, and a failure tells the listener false.
   */
  void modifyCart(final String customerId, final String storeCode, String orderId) {
    remoteDataSource.modifyCart(storeCode, orderId, new CallbackX() {
      @Override
      public void onResponse(Object response) {
        ModifyCartResponseScheme cartResponse =
            (ModifyCartResponseScheme) response;
        if (cartResponse.getResponseData().isIsUpdated()) {
          if (cartUpdateListener != null) {
            cartUpdateListener.onCartUpdated(cartResponse.getResponseData().isIsUpdated());
          }
          // Cleared first so that fetchCart starts from an empty store.
          localDataSource.clear();
          fetchCart(customerId, storeCode);
        }
      }

      @Override
      public void onFailure(Object response, Throwable throwable) {
        if (cartUpdateListener != null) {
          cartUpdateListener.onCartUpdated(false);
        }
      }
    });
  }

  void setCartUpdateListener(CartUpdateListener cartUpdateListener) {
    this.cartUpdateListener = cartUpdateListener;
  }

  /**
   * Passes valueOf through to the remote source unchanged.
   */
  void applyCoupon(String couponCode, String customerId, String valueOf,
                   ResponseCallback<CouponAppliedSchema, HttpError> callback) {
    remoteDataSource.applyCoupon(couponCode, customerId, valueOf, callback);
  }

  void removeCoupon(String couponCode, String storeCode,
                    ResponseCallback<CouponRemovedSchema, HttpError> callback) {
    // The remote call takes storeCode as its first argument and couponCode as its second, the
    // reverse of this method's own parameter order.
    remoteDataSource.removeCoupon(storeCode, couponCode, callback);
  }

  public void getProductList(String customerId, String cartSize,
                             ResponseCallback<ProductListSchema, HttpError> callback) {
    // Delegates to fetchRecentlyViewed, with cartSize passed as given.
    remoteDataSource.fetchRecentlyViewed(customerId, cartSize,
        callback);
  }

  public void getLoyaltySkuPrice(ResponseCallback<LoyaltySkuPriceSchema, HttpError> callback) {
    remoteDataSource.fetchLoyaltySkuPrice(callback);
  }

  public void getCartMinMax(ResponseCallback<CartMinMaxSchema, HttpError> callback) {
    remoteDataSource.fetchCartMinMax(callback);
  }

  public void getNonMemberView(ResponseCallback<NonMemberViewSchema, HttpError> callback) {
    remoteDataSource.fetchNonMemberView(callback);
  }

  public void getDidYouForget(ResponseCallback<DidYouForgetSchema, HttpError> callback) {
    remoteDataSource.fetchDidYouForget(callback);
  }

  public void addItem(ResponseCallback<ProductListSchema, HttpError> callback, int page,
                      String recommendationSource, List<String> searchKeys, ItemData itemData,
                      boolean isMember) {
    // Delegates to the remote fetchProductList; nothing is written to the local store.
    remoteDataSource.fetchProductList(callback, page, recommendationSource, searchKeys,
        itemData, isMember);
  }
}
