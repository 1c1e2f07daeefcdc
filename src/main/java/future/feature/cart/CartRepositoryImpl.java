/*
 * Keeps the current cart in an InMemoryCartStore and routes network calls through a CartManager
 * built on a CartRemoteClient. Positive quantity changes are written to the store as pending
 * updates and flushed together by a 300 ms debounced task on a Handler, while a zero quantity
 * deletes at once. The customer id, store code and cartId fields are shared state: several methods
 * overwrite them and later requests read whatever they hold at that moment. Summaries go out
 * through a MutableLiveData, and the first constructor also follows a preferred-store LiveData to
 * resync the store code.
 */
package future.feature.cart;

import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import future.commons.network.model.HttpError;
import future.commons.schema.PreferredStoreDetails;
import future.commons.util.Preconditions;
import future.feature.basket.network.model.ItemData;
import future.feature.cart.network.CartApi;
import future.feature.cart.network.CartArguments;
import future.feature.cart.network.ItemRequest;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.schema.CartMinMaxSchema;
import future.feature.cart.network.schema.DidYouForgetSchema;
import future.feature.cart.network.schema.LoyaltySkuPriceSchema;
import future.feature.cart.network.schema.NonMemberViewSchema;
import future.feature.cart.network.schema.ProductListSchema;
import future.feature.cart.remote.CartRemoteClient;
import future.feature.cart.store.CartStore;
import future.feature.cart.store.InMemoryCartStore;
import future.feature.coupon.schema.CouponAppliedSchema;
import future.feature.coupon.schema.CouponRemovedSchema;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class CartRepositoryImpl implements CartRepository {

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the repository
     * must be created on a thread with a Looper, and refresh tasks run on that thread.
     */
    private final Handler handler = new Handler();

    /**
     * Reads the pending updates, customer id and store code only when it runs, so quantity changes
     * queued during the debounce window go out in one updateItems call.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            Map<String, ItemRequest> pendingUpdates = cartStore.getPendingUpdates();
            cartManager.updateItems(customerId, storeCode, pendingUpdates, 3);
        }
    };

    private CartStore cartStore;
    private CartManager cartManager;

    private LiveData<PreferredStoreDetails> storeDetailsLiveData;

    private String customerId;
    private String storeCode;
    private String cartId;
    /**
     * Passed whole to cartManager after each add or remove; the copy-on-write set can be iterated
     * while listeners change without ConcurrentModificationException.
     */
    private Set<CartRepository.CartErrorListener> cartListeners;
    private MutableLiveData<CartSummary> cartLiveData;

    /**
     * Each store-details emission after registration calls syncStoreCode, which replaces the store
     * code and asks cartManager to modify the cart.
     */
    public CartRepositoryImpl(CartApi deprecatedApi,
                 String customerId,
                 String userType, String storeCode,
                 LiveData<PreferredStoreDetails> deliverySlotInfo, MutableLiveData<CartSummary> liveData) {
        initialize(deprecatedApi, customerId, userType, storeCode, liveData);

        this.storeDetailsLiveData = deliverySlotInfo;
        // Registration happens after initialize so the callback never sees a null cartManager.
        this.storeDetailsLiveData.observeForever(this::onStoreDetailsChanged);
    }

    /**
     * Leaves storeDetailsLiveData null, so getPreferredStore returns null for repositories built
     * this way.
     */
    public CartRepositoryImpl(CartApi deprecatedApi,
                 String customerId,
                 String userType, String storeCode, MutableLiveData<CartSummary> liveData) {
        initialize(deprecatedApi, customerId, userType, storeCode, liveData);
    }

    private void onStoreDetailsChanged(PreferredStoreDetails preferredStoreDetails) {
        syncStoreCode(preferredStoreDetails.getStoreCode());
    }

    /**
     * cartId receives the userType argument, which is why loadCart passes it to setUserType; a
     * null liveData is replaced by a new MutableLiveData, so cartLiveData is never null.
     */
    private void initialize(CartApi deprecatedApi, String customerId, String userType, String storeCode, MutableLiveData<CartSummary> liveData) {
        cartStore = new InMemoryCartStore();
        cartManager = new CartManager(cartStore, new CartRemoteClient(deprecatedApi));
        this.customerId = customerId;
        this.storeCode = storeCode;
        this.cartId = userType;
        cartListeners = new CopyOnWriteArraySet<>();
        if (liveData == null) {
            cartLiveData = new MutableLiveData<>();
        } else {
            cartLiveData = liveData;
        }
    }

    @Override
    public String getStoreCode() {
        // TextUtils.isEmpty covers both null and an empty string, so callers always get a non-null
        // value here and in getCustomerId.
        if (TextUtils.isEmpty(storeCode))
            return "";
        return storeCode;
    }

    @Override
    public String getCustomerId() {
        if (TextUtils.isEmpty(customerId))
            return "";
        return customerId;
    }

    /**
     * Debounces refreshes: updates at 0 ms and 200 ms cancel the first post and leave one flush at
     * 500 ms.
     */
    private void scheduleRefresh(Runnable runnable) {
        cancelPendingRefresh();
        handler.postDelayed(runnable, 300);
    }

    private void cancelPendingRefresh() {
        // A null token removes every callback and message on this handler, which only ever
        // receives the refresh task.
        handler.removeCallbacksAndMessages(null);
    }

    // cart methods start

    @Override
    public List<String> getItemSkus() {
        return cartStore.getSkus();
    }

    @Override
    public void selectStore(String storeCode) {
        Preconditions.checkNotEmpty(storeCode);
        this.storeCode = storeCode;
    }

    @Override
    public void removeStoreCart(String customerId) {
        timber.log.Timber.d("customer id set %s", customerId);
        // Only replaces the customer id used by later requests; the store code and local cart
        // items stay unchanged.
        this.customerId = customerId;
    }

    @Override
    public void updateState(CartSummary cartSummary) {
        // The member flag in cartManager follows the summary's enabled value; LiveData.setValue
        // must be called on the main thread.
        cartManager.setMember(cartSummary.isEnabled());
        cartLiveData.setValue(cartSummary);
    }

    @Override
    public LiveData<CartSummary> getCartState() {
        return cartLiveData;
    }

    @Override
    public LiveData<PreferredStoreDetails> getPreferredStore() {
        return storeDetailsLiveData;
    }

    @Override
    public void addErrorListener(CartErrorListener cartListener) {
        this.cartListeners.add(cartListener);
        this.cartManager.setErrorListeners(this.cartListeners);
    }

    @Override
    public void removeErrorListener(CartErrorListener cartListener) {
        this.cartListeners.remove(cartListener);
        this.cartManager.setErrorListeners(this.cartListeners);
    }

    @Override
    public void updateItemQuantity(String sku, int quantity, String storeCode, CartRemoteClient.RequestListener requestListener) {
        // The store code is replaced before validation, so even a rejected negative quantity still
        // changes it.
        this.storeCode = storeCode;
        Preconditions.checkNotEmpty(sku);
        if (quantity < 0) {
            timber.log.Timber.e("quantity count cannot be negative  %s", quantity);
            return;
        }
        // Zero deletes right away without debouncing and leaves any scheduled refresh in place; a
        // positive quantity, say 2, is stored as UPDATE_PENDING and sent by the next flush.
        if (quantity == 0) {
            cartManager.deleteItem(customerId, storeCode, sku, 3, requestListener);
        } else {
            cartStore.putItemWithListener(sku, quantity, storeCode, ItemRequest.Status.UPDATE_PENDING, requestListener);
            scheduleRefresh(refreshTask);
        }
    }

    @Override
    public boolean containsItem(String sku) {
        Preconditions.checkNotEmpty(sku);
        return cartStore.containsItem(sku);
    }

    @Override
    public int getItemQuantity(String sku) {
        Preconditions.checkNotEmpty(sku);
        return cartStore.getQuantity(sku);
    }

    @Override
    public LiveData<Integer> getCartCount() {
        return cartStore.observeTotalQuantity();
    }

    @Override
    public void setCartUpdateListener(CartUpdateListener cartUpdateListener) {
        cartManager.setCartUpdateListener(cartUpdateListener);
    }


    @Override
    public void deleteItem(String sku, int quantity, String storeCode, CartRemoteClient.RequestListener requestListener) {
        this.storeCode = storeCode;
        // Sends the quantity at once through updateItem with no debounce; negative values are
        // dropped without a log, while zero is sent.
        if (quantity >= 0) {
            cartManager.updateItem(new CartArguments(cartId, customerId, storeCode, sku, quantity), requestListener);
        }
    }

    @Override
    public void loadCartForCustomer(String storeCode, String customerId, ResponseCallback<Cart, HttpError> callback) {
        this.storeCode = storeCode;
        // The customerId argument reaches loadCart as its orderId; the customer id field itself is
        // not changed.
        loadCart(customerId, callback);
    }

    @Override
    public void loadCart(String orderId, ResponseCallback<Cart, HttpError> callback) {
        // showLoader runs before the request is built; the request takes the fields' current
        // values, and the AutoValue builder rejects a null for any of them with
        // NullPointerException.
        callback.showLoader();
        CartRequest request = CartRequest.builder()
                .setCallback(callback)
                .setStoreCode(this.storeCode)
                .setCustomerId(this.customerId)
                .setOrderId(orderId)
                .setUserType(cartId)
                .build();
        cartManager.checkout(request);
    }

    @Override
    public void getProductList(String storeCode, String customerId, ResponseCallback<ProductListSchema, HttpError> callback) {
        // Both arguments must be non-null to be used; if either is null, the stored customer id
        // and store code are used together instead.
        if (storeCode != null && customerId != null) {
            cartManager.getProductList(customerId, storeCode, callback);
        } else {
            cartManager.getProductList(this.customerId, this.storeCode, callback);
        }
    }

    @Override
    public void getCartMinMax(ResponseCallback<CartMinMaxSchema, HttpError> callback) {
        cartManager.getCartMinMax(callback);
    }

    @Override
    public void getNonMemberView(ResponseCallback<NonMemberViewSchema, HttpError> callback) {
        cartManager.getNonMemberView(callback);
    }

    @Override
    public void getDidYouForget(ResponseCallback<DidYouForgetSchema, HttpError> callback) {
        cartManager.getDidYouForget(callback);
    }

    @Override
    public void addItem(int posId, String itemId, List<String> barCodes, ItemData itemData, boolean xPlus, ResponseCallback<ProductListSchema, HttpError> callback) {
        cartManager.addItem(callback, posId, itemId, barCodes, itemData, xPlus);
    }

    @Override
    public void getLoyaltySkuPrice(ResponseCallback<LoyaltySkuPriceSchema, HttpError> callback) {
        cartManager.getLoyaltySkuPrice(callback);
    }


    private void syncStoreCode(String storeCode) {
        // The field is updated before modifyCart so later requests use the new store code as well.
        this.storeCode = storeCode;
        this.cartManager.modifyCart(cartId, customerId, storeCode);
    }


    @Override
    public void reset() {
        // Repository reset calls fetchCart, while it is notifyCartChanged that calls
        // cartManager.reset.
        this.cartManager.fetchCart(cartId, customerId);
    }

    @Override
    public void clear() {
        this.cartManager.emptyCart(cartId, customerId);
    }

    @Override
    public void notifyCartChanged() {
        this.cartManager.reset();
    }

    @Override
    public void applyCoupon(String couponCode, ResponseCallback<CouponAppliedSchema, HttpError> couponAppliedCallback) {
        // Coupons use the store code and customer id held at call time, which earlier quantity or
        // load calls may have replaced.
        cartManager.applyCoupon(couponCode, storeCode, customerId, couponAppliedCallback);
    }

    @Override
    public void removeCoupon(ResponseCallback<CouponRemovedSchema, HttpError> couponRemovedCallback) {
        cartManager.removeCoupon(storeCode, customerId, couponRemovedCallback);
    }


}
