/*
 * Retrofit declaration of the cart service: adding items, recalculating, emptying and modifying a
 * cart, applying and removing coupons, reading recently viewed items and loyalty prices, fetching
 * cart limits and content blocks, and searching products. Each method returns a CallX typed with
 * its response schema and an error type, for the caller to enqueue.
 */
package future.feature.cart.network;

import future.commons.network.model.HttpError;
import future.commons.network.model.MessageHttpError;
import future.commons.network.retrofit.CallX;
import future.feature.basket.network.ProductListRequest;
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
import future.feature.productdetail.network.request.RecentlyViewedRequest;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Cart endpoints called by CartRemoteClient; each path is the tag its call is enqueued under.
 */
public interface CartApi {

    /**
     * Request fields go as a flat string map in the JSON body. Errors come back as
     * MessageHttpError, unlike every other endpoint here, which uses HttpError.
     */
    @POST("api/v1/cart/add")
    CallX<AddCartSchema, MessageHttpError> add(@Body Map<String, String> params);

    /**
     * userType and customerId fill the path segments, and orderId is sent as a query parameter,
     * which Retrofit leaves out when it is null.
     */
    @GET("api/v2/cart/{userType}/{customerId}/recalculate/easyday")
    CallX<CartSchema, HttpError> getRecalculatedItems(@Path("userType") String userType,
                                                      @Path("customerId") String customerId,
                                                      @Query("orderId") String orderId);

    /**
     * A GET that empties the cart named by user type and customer in the path, with no body.
     */
    @GET("api/v1/cart/empty/{userType}/{customerId}/easyday")
    CallX<EmptyCartScheme, HttpError> empty(@Path("userType") String userType,
                                            @Path("customerId") String customerId);

    /**
     * The customer goes in the path under the placeholder customer_id, and the change itself goes
     * in the ModifyCartRequest body.
     */
    @POST("api/v1/cart/modify/{customer_id}")
    CallX<ModifyCartResponseScheme, HttpError> modifyCart(@Path("customer_id") String customerId,
                                                          @Body ModifyCartRequest request);

    @POST("api/v1/promotions/mcoupon/add")
    CallX<CouponAppliedSchema, HttpError> addCoupon(@Body Map<String, String> params);

    @POST("api/v1/promotions/mcoupon/remove")
    CallX<CouponRemovedSchema, HttpError> removeCoupon(@Body Map<String, String> params);

    @POST("api/v1/customer/get-viewed")
    CallX<ProductListSchema, HttpError> getRecentlyViewed(@Body RecentlyViewedRequest request);

    @GET("api/v1/loyalty/skus")
    CallX<LoyaltySkuPriceSchema, HttpError> fetchLoyaltySkuPrice();

    /**
     * This endpoint and the two below take no arguments, so nothing in the request ties them to a
     * customer or store.
     */
    @GET("api/v2/content/min_max_cart")
    CallX<CartMinMaxSchema, HttpError> getCartMinMax();

    @GET("api/v2/content/non_member_slider")
    CallX<NonMemberViewSchema, HttpError> getNonMemberViewData();

    @GET("api/v2/content/did_you_forget_data")
    CallX<DidYouForgetSchema, HttpError> getDidYouForgetData();

    /**
     * The Content-Type header is set to JSON explicitly for the ProductListRequest body.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v4/product/search/lite")
    CallX<ProductListSchema, HttpError> fetchProductList(@Body ProductListRequest request);
}
