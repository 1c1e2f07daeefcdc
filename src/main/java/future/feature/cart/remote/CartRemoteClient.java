/*
 * Sends cart, coupon, content and product-search requests through CartApi, tagging each call with
 * a path string, and hands the results back through the caller's callback. Most methods enqueue a
 * CartApi call and forward onResponse and onFailure to a ResponseCallback as onSuccess and
 * onError. The recalculate, empty and modify calls pass the caller's CallbackX straight through.
 * Adding an item is the one stateful path: enqueueAdd, its callback and RetryTask form a loop that
 * re-sends a failed add after 500 ms on the Handler created in the constructor, with a retry count
 * that falls by one each round.
 */
package future.feature.cart.remote;

import android.os.Handler;
import android.text.TextUtils;

import timber.log.Timber;

import future.commons.network.model.HttpError;
import future.commons.network.model.MessageHttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.basket.network.ProductListRequest;
import future.feature.basket.network.model.FiltersData;
import future.feature.basket.network.model.ItemData;
import future.feature.basket.network.model.PriceFilterData;
import future.feature.cart.util.CartPriceCalculator;
import future.feature.cart.network.CallbackWithRequest;
import future.feature.cart.network.CartApi;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.schema.AddCartSchema;
import future.feature.cart.network.schema.CartMinMaxSchema;
import future.feature.cart.network.schema.CartSchema;
import future.feature.cart.network.schema.DidYouForgetSchema;
import future.feature.cart.network.schema.EmptyCartScheme;
import future.feature.cart.network.schema.LoyaltySkuPriceSchema;
import future.feature.cart.network.schema.ModifyCartRequest;
import future.feature.cart.network.schema.ModifyCartResponseScheme;
import future.feature.cart.network.schema.NonMemberViewSchema;
import future.feature.cart.network.schema.ProductListSchema;
import future.feature.coupon.schema.CouponAppliedSchema;
import future.feature.coupon.schema.CouponRemovedSchema;
import future.feature.product.network.schema.FiltersItem;
import future.feature.product.network.schema.PriceValues;
import future.feature.productdetail.network.request.RecentlyViewedRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CartRemoteClient implements CartRemoteSource {

    private final CartApi cartApi;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this client. Delayed retries run on that thread, and constructing the client
     * on a thread without a Looper throws.
     */
    private final  Handler handler;

    public CartRemoteClient(CartApi api) {
        cartApi = api;
        handler = new Handler();
    }

    /**
     * ConcurrentHashMap rejects null values, so customerId and sku must be non-null here. A null
     * storeCode is turned into an empty string for that reason, and storeType is fixed at
     * "easyday" for every add.
     */
    private Map<String, String> createQueryMapForAddCall(String customerId,
                                                         String storeCode,
                                                         String sku,
                                                         int quantity) {
        Map<String, String> queryParam = new ConcurrentHashMap<>();
        queryParam.put("customerId", customerId);
        queryParam.put("sku", sku);
        queryParam.put("quantity", String.valueOf(quantity));
        queryParam.put("storeCode", storeCode == null ? "" : storeCode);
        queryParam.put("storeType", "easyday");
        return queryParam;
    }

    /**
     * Sends one add attempt and decides what follows from its result. The anonymous
     * CallbackWithRequest carries sku, quantity, retry count and listener, and the handlers read
     * them back through its getters. customerId and storeCode are captured from this method's
     * parameters so that a retry can rebuild the same request.
     */
    private void enqueueAdd(final String customerId, final String storeCode, final String sku, final int quantity, final int retryCount, final RequestListener listener) {
        Map<String, String> queryParam = createQueryMapForAddCall(customerId, storeCode, sku, quantity);
        cartApi.add(queryParam).enqueue("api/v1/cart/add", new CallbackWithRequest(sku, quantity, retryCount, listener) {
            @Override
            public void onFailure(Object error, Throwable throwable) {
                handleFailure((MessageHttpError) error, throwable);
            }

            @Override
            public void onResponse(Object response) {
                handleSuccess((AddCartSchema) response);
            }

            // Reports the sku and quantity carried by the callback, not anything read from the
            // response body. With a null listener the success is only logged.
            public void handleSuccess(AddCartSchema response) {
                Timber.d("add future.feature.cart api success");
                if (getListener() != null) {
                    ((RequestListener) getListener()).onSuccess(getSku(), getQuantity());
                }
            }

            public void handleFailure(MessageHttpError error, Throwable throwable) {
                // Retry after a short delay while retries are left, otherwise report the failure
                if (retryCount > 0 && CartPriceCalculator.isRetryable(error)) {
                    // RetryTask.run re-enters enqueueAdd with the count from getRetryCount() minus
                    // one, and the check above reads that new call's own parameter. When
                    // getRetryCount() echoes the count given to the callback, a start of 2 with
                    // retryable failures gives attempts at 2, 1 and 0, and the failure at 0 goes
                    // to onError.
                    CartRemoteClient.RetryTask retryTask = new RetryTask(customerId, storeCode, getSku(), getQuantity(), getRetryCount(), (RequestListener) getListener());
                    // postDelayed runs the task on the handler's thread 500 ms later, so the add
                    // is re-sent from there rather than from the network callback.
                    handler.postDelayed(retryTask, 500);
                } else {
                    // Reached when no retries are left or the error is not retryable. The listener
                    // receives only this last error and throwable; earlier failures in the chain
                    // are not reported.
                    Timber.d("retry  failure %s", getSku());
                    if (getListener() != null) {
                        ((RequestListener) getListener()).onError(getSku(), getQuantity(), error, throwable);
                    }
                }
            }
        });
    }

    @Override
    public void addItem(String customerId, String storeCode, String sku,
                        int retryCount, RequestListener listener) {
        // This path always sends quantity 0. Callers that need a specific quantity use
        // addItemWithRetry.
        enqueueAdd(customerId, storeCode, sku, 0, retryCount, listener);
    }

    @Override
    public void addItemWithRetry(String customerId, String storeCode, String sku, int quantity,
                                 int retryCount, RequestListener listener) {
        enqueueAdd(customerId, storeCode, sku, quantity, retryCount, listener);
    }

    @Override
    public void recalculateCart(
            String customerId,
            String storeCode,
            CallbackX<CartSchema, HttpError> callback
    ) {
        // Passes null as the sku, the same value recalculateCartForSku sends for a null or empty
        // sku.
        cartApi.getRecalculatedItems(customerId, storeCode, null).enqueue("api/v2/cart/{userType}/{customerId}/recalculate/easyday", callback);
    }

    @Override
    public void recalculateCartForSku(String customerId, String storeCode, String sku, CallbackX<CartSchema, HttpError> callback) {
        // Empty and null skus both become null, so such calls produce exactly the request that
        // recalculateCart sends.
        String skuPayload = TextUtils.isEmpty(sku) ? null : sku;
        cartApi.getRecalculatedItems(customerId, storeCode, skuPayload).enqueue("api/v2/cart/{userType}/{customerId}/recalculate/easyday", callback);
    }


    @Override
    public void emptyCart(String customerId, String storeCode, CallbackX<EmptyCartScheme, HttpError> cartCallBack) {
        enqueueEmptyCart(customerId, storeCode, cartCallBack);
    }

    private void enqueueEmptyCart(String customerId, String storeCode, final CallbackX<EmptyCartScheme, HttpError> callback) {
        // The caller's callback receives the raw result; nothing here wraps, retries or logs it.
        cartApi.empty(customerId, storeCode).enqueue("api/v1/cart/empty/{userType}/{customerId}/easyday", callback);
    }

    @Override
    public void modifyCart(String customerId, String storeCode, final CallbackX<ModifyCartResponseScheme, HttpError> callback) {
        // The store code travels nested in a StoreBean inside the request body, not as a query
        // parameter as in the add and coupon calls.
        ModifyCartRequest.StoreBean storeBean = new ModifyCartRequest.StoreBean(storeCode);
        ModifyCartRequest modifyCartRequest = new ModifyCartRequest(storeBean);
        cartApi.modifyCart(customerId, modifyCartRequest).enqueue("modify_cart_on_preferred_store_change ", callback);
    }

    @Override
    public void applyCoupon(String couponCode, String storeCode, String customerId, final ResponseCallback<CouponAppliedSchema, HttpError> callback) {
        // Arguments arrive as couponCode, storeCode, customerId, but the helper takes customerId
        // before storeCode; this call reorders them.
        Map<String, String> params = buildCouponParams(couponCode, customerId, storeCode);
        // The anonymous CallbackX maps onResponse to onSuccess and onFailure to onError without
        // touching the data. The same adapter shape is repeated for each ResponseCallback-based
        // method below.
        cartApi.addCoupon(params).enqueue("api/v1/promotions/mcoupon/add", new CallbackX<CouponAppliedSchema, HttpError>() {
            @Override
            public void onResponse(CouponAppliedSchema response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(HttpError error, Throwable throwable) {
                callback.onError(error, throwable);
            }
        });
    }

    @Override
    public void removeCoupon(String customerId, String storeCode, final ResponseCallback<CouponRemovedSchema, HttpError> callback) {
        // Same as applyCoupon but without a coupon code: the map holds only customer, store and
        // store type.
        Map<String, String> params = buildRemoveCouponParams(customerId, storeCode);
        cartApi.removeCoupon(params).enqueue("api/v1/promotions/mcoupon/remove", new CallbackX<CouponRemovedSchema, HttpError>() {
            @Override
            public void onResponse(CouponRemovedSchema response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(HttpError error, Throwable throwable) {
                callback.onError(error, throwable);
            }
        });

    }

    @Override
    public void fetchRecentlyViewed(String customerId, String storeCode, final ResponseCallback<ProductListSchema, HttpError> callback) {
        // With an empty or null store code or customer id, the method returns before any request
        // is made. The callback is then never called, so callers must not wait on it in that case.
        if (TextUtils.isEmpty(storeCode) || TextUtils.isEmpty(customerId)) {
            return;
        }
        RecentlyViewedRequest recentlyViewedRequest = buildRecentlyViewedRequest(storeCode, customerId);
        cartApi.getRecentlyViewed(recentlyViewedRequest).enqueue("api/v1/customer/get-viewed", new CallbackX<ProductListSchema, HttpError>() {
            @Override
            public void onResponse(ProductListSchema response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(HttpError error, Throwable throwable) {
                callback.onError(error, throwable);
            }
        });
    }

    @Override
    public void fetchLoyaltySkuPrice(final ResponseCallback<LoyaltySkuPriceSchema, HttpError> callback) {
        // Takes no customer or store arguments. This call and the three content fetches below
        // differ only in the CartApi method, path tag and schema type.
        cartApi.fetchLoyaltySkuPrice().enqueue("api/v1/loyalty/skus", new CallbackX<LoyaltySkuPriceSchema, HttpError>() {
            @Override
            public void onResponse(LoyaltySkuPriceSchema response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(HttpError error, Throwable throwable) {
                callback.onError(error, throwable);
            }
        });
    }

    @Override
    public void fetchCartMinMax(final ResponseCallback<CartMinMaxSchema, HttpError> callback) {
        cartApi.getCartMinMax().enqueue("api/v2/content/min_max_cart", new CallbackX<CartMinMaxSchema, HttpError>() {
            @Override
            public void onResponse(CartMinMaxSchema response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(HttpError error, Throwable throwable) {
                callback.onError(error, throwable);
            }
        });
    }

    @Override
    public void fetchNonMemberView(final ResponseCallback<NonMemberViewSchema, HttpError> callback) {
        cartApi.getNonMemberViewData().enqueue("api/v2/content/non_member_slider", new CallbackX<NonMemberViewSchema, HttpError>() {
            @Override
            public void onResponse(NonMemberViewSchema response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(HttpError error, Throwable throwable) {
                callback.onError(error, throwable);
            }
        });
    }

    @Override
    public void fetchDidYouForget(final ResponseCallback<DidYouForgetSchema, HttpError> callback) {
        cartApi.getDidYouForgetData().enqueue("api/v2/content/did_you_forget_data", new CallbackX<DidYouForgetSchema, HttpError>() {
            @Override
            public void onResponse(DidYouForgetSchema response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(HttpError error, Throwable throwable) {
                callback.onError(error, throwable);
            }
        });
    }

    /**
     * Converts the string ids into numbers for the request body. A null customer id becomes 0, and
     * an empty one becomes "0" and then 0. A non-numeric customer id, or a null or non-numeric
     * store code, makes Integer.valueOf or Integer.parseInt throw NumberFormatException.
     */
    private RecentlyViewedRequest buildRecentlyViewedRequest(String storeCode, String customerId) {
        RecentlyViewedRequest request = new RecentlyViewedRequest();
        if (customerId != null) {
            customerId =  customerId.isEmpty() ? "0" : customerId;
            request.setCustomerId(Integer.valueOf(customerId));
        } else {
            request.setCustomerId(0);
        }
        // Asks for at most 8 recently viewed skus.
        request.setSkuCount(8);
        request.setStoreCode(Integer.parseInt(storeCode));
        return request;
    }

    /**
     * Same null rules as the add map: a null customerId or couponCode would make ConcurrentHashMap
     * throw NullPointerException, while a null storeCode is sent as an empty string.
     */
    private Map<String, String> buildCouponParams(String couponCode, String customerId, String storeCode) {
        Map<String, String> params = new ConcurrentHashMap<>();
        params.put("customerId", customerId);
        params.put("couponCode", couponCode);
        params.put("storeCode", storeCode == null ? "" : storeCode);
        params.put("storeType", "easyday");

        return params;
    }

    private Map<String, String> buildRemoveCouponParams(String customerId, String storeCode) {
        Map<String, String> params = new ConcurrentHashMap<>();
        params.put("customerId", customerId);
        params.put("storeCode", storeCode == null ? "" : storeCode);
        params.put("storeType", "easyday");

        return params;
    }

    @Override
    public void fetchProductList(
            final ResponseCallback<ProductListSchema, HttpError> callback,
            int pageNo,
            String storeCode,
            List<String> selectedStore,
            ItemData itemData,
            boolean allItems) {

        // The request is built before enqueueing, so an exception in the builder, for example from
        // a null itemData, surfaces to the caller and the callback is never invoked.
        ProductListRequest request = buildProductListRequest(pageNo, storeCode, selectedStore, itemData, allItems);
        cartApi.fetchProductList(request).enqueue("api/v4/product/search/lite", new CallbackX<ProductListSchema, HttpError>() {
            @Override
            public void onResponse(ProductListSchema response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(HttpError error, Throwable throwable) {
                callback.onError(error, throwable);
            }
        });
    }

    /**
     * Requests page pageNo at 20 items per page; for example, pageNo 3 sends pageNo "3" and
     * perPage "20". itemData must be non-null, because searchTerm() and offersAvailable() are read
     * from it directly. A null or empty search term is sent as "". newproduct is set to "1" only
     * when allItems is true and is left unset otherwise.
     */
    private ProductListRequest buildProductListRequest(int pageNo, String storeCode, List<String> selectedStore, ItemData itemData, boolean allItems) {
        ProductListRequest request = new ProductListRequest();
        request.setStoreCode(storeCode);
        request.setPageNo(String.valueOf(pageNo));
        request.setPerPage("20");
        request.setFilters(buildFilters(selectedStore, itemData));
        request.setSearchTerm(TextUtils.isEmpty(itemData.searchTerm()) ? "" : itemData.searchTerm());
        request.setOfferProducts(itemData.offersAvailable());
        if (allItems)
            request.setNewproduct("1");
        return request;
    }

    /**
     * Filters taken from itemData come first and the storeFormat filter is appended last. The list
     * order is therefore generic filters, then price filters, then store format.
     */
    private List<FiltersItem> buildFilters(List<String> selectedStore, ItemData itemData) {
        List<FiltersItem> filtersItemList = toFiltersItems(itemData);
        addStoreFormatFilter(selectedStore, filtersItemList);
        return filtersItemList;
    }

    /**
     * Tolerates nulls: a null itemData or a null filter list yields an empty or shorter list
     * instead of an error. Each generic filter keeps its name and value list. Each price filter
     * becomes a FiltersItem whose values are a PriceValues built from its from and to bounds; a
     * filter with bounds 50 and 200 gives PriceValues(50, 200) under the same name.
     */
    public List<FiltersItem> toFiltersItems(ItemData itemData) {
        ArrayList<FiltersItem> filtersList = new ArrayList<>();

        if (itemData != null) {
            if (itemData.allFilterList() != null) {
                for (FiltersData filtersData : itemData.allFilterList()) {
                    filtersList.add(new FiltersItem(filtersData.name(), filtersData.values()));
                }
            }

            if (itemData.priceFilterList() != null) {
                for (PriceFilterData priceFilterData : itemData.priceFilterList()) {
                    filtersList.add(new FiltersItem(priceFilterData.name(), new PriceValues(priceFilterData.values().from(), priceFilterData.values().to())));
                }
            }
        }

        return filtersList;
    }

    /**
     * Adds a single storeFormat filter holding a copy of selectedStore, so later changes to the
     * caller's list do not reach the request. A null or empty list adds nothing.
     */
    private void addStoreFormatFilter(
            List<String> selectedStore, List<FiltersItem> filtersItemList
    ) {
        if (selectedStore != null && !selectedStore.isEmpty()) {
            ArrayList<String> values = new ArrayList<>(selectedStore);
            FiltersItem filtersItem = new FiltersItem("storeFormat", values);
            filtersItemList.add(filtersItem);
        }
    }

    /**
     * An inner class rather than a static one, so run() can call the enclosing client's
     * enqueueAdd. It holds the add arguments as they stood when the failure was handled.
     */
    private class RetryTask implements Runnable {
        private final String customerId;
        private final String storeCode;
        private final String sku;
        private final int quantity;
        private final int retryCount;
        private final RequestListener listener;

        public RetryTask(final String customerId, final String storeCode, final String sku, final int quantity, int retryCount, final RequestListener listener) {
            this.customerId = customerId;
            this.storeCode = storeCode;
            this.sku = sku;
            this.quantity = quantity;
            this.retryCount = retryCount;
            this.listener = listener;

        }

        @Override
        public void run() {
            Timber.d("executing retry %s", sku);
            // Decrementing here is what bounds the retry chain. Without it, a retryable error
            // would keep reposting the add.
            enqueueAdd(customerId, storeCode, sku, quantity, retryCount - 1, listener);
        }
    }

    /**
     * Both callbacks default to no-ops, so a listener overrides only the outcome it needs.
     * enqueueAdd also skips them entirely when the listener is null.
     */
    public interface RequestListener {
        default void onSuccess(String sku, int quantity) {
            // empty
        }

        default void onError(String sku, int quantity, MessageHttpError error, Throwable throwable) {
            // empty
        }
    }
}
