/*
 * Declares the Retrofit endpoints the app calls. Each method maps its arguments onto the request
 * through annotations and returns a CallX parameterised by a response schema and an error type.
 * HttpError is the error type for most methods, and OtpHttpError for the profile read, membership
 * cart add, address list and address delete. Path segments come from @Path arguments and bodies
 * from @Body; one call sends form fields and two take a full @Url. The store config, category
 * tree, user profile, category names, category images and brand list reads are marked @Cacheable.
 */
package future.commons.network;

import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallX;
import future.commons.network.retrofit.cache.Cacheable;
import future.feature.accounts.helpandsupport.network.request.HelpAndSupportRequest;
import future.feature.accounts.helpandsupport.network.schema.HelpAndSupportSchema;
import future.feature.accounts.myorder.network.schema.OrdersSchema;
import future.feature.accounts.network.schema.GetUserProfileResponse;
import future.feature.accounts.orderdetails.network.request.OrderCancelReasonRequest;
import future.feature.accounts.orderdetails.network.request.OrderCancelRequest;
import future.feature.accounts.orderdetails.network.request.ReorderRequest;
import future.feature.accounts.orderdetails.network.schema.OrderCancelReasonSchema;
import future.feature.accounts.orderdetails.network.schema.OrderCancelSchema;
import future.feature.accounts.orderdetails.network.schema.OrderDetailSchema;
import future.feature.accounts.orderdetails.network.schema.ReorderSchema;
import future.feature.accounts.savedaddresslist.network.schema.AddressesList;
import future.feature.accounts.savedaddresslist.network.schema.DeleteAddressRequest;
import future.feature.becomemember.network.schema.AddMemberShipSkuToCartRequest;
import future.feature.becomemember.network.schema.BecomeMemberSchema;
import future.feature.becomemember.network.schema.LoyaltySkuPriceSchema;
import future.feature.cart.network.schema.AddCartSchema;
import future.feature.category.network.schema.BrandSchema;
import future.feature.category.network.schema.CategoryImageSchema;
import future.feature.category.network.schema.CategorySchema;
import future.feature.category.network.schema.CategoryTreeSchema;
import future.feature.checkout.network.request.StorePickupSchema;
import future.feature.checkout.network.request.UpdateDeliverySlots;
import future.feature.checkout.network.schema.HomeDeliverySchema;
import future.feature.checkout.network.schema.InStorePickupSchema;
import future.feature.checkout.network.schema.UpdateDeliverySlotsSchema;
import future.feature.editprofile.network.schema.EditProfileSchema;
import future.feature.editprofile.network.schema.ProfileDetails;
import future.feature.extendedcatalog.network.schema.CatalogSchema;
import future.feature.feedback.network.request.FeedbackRequest;
import future.feature.feedback.network.schema.SaveFeedbackSchema;
import future.feature.forceupgrade.schema.ForceUpgradeSchema;
import future.feature.home.network.schema.CategoryNameSchema;
import future.feature.home.network.schema.OrderFeedbackSchema;
import future.feature.home.network.schema.OrderReasonsSchema;
import future.feature.onboarding.masterpage.network.schema.MasterPageSchema;
import future.feature.onboarding.otpverify.network.schema.GetDeliveryStoresAtResponse;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.onboarding.otpverify.network.schema.SimplePostApiResponse;
import future.feature.product.network.schema.ProductListRequest;
import future.feature.product.network.schema.ProductListSchema;
import future.feature.productdetail.network.request.RecentlyViewedRequest;
import future.feature.productdetail.network.request.SaveViewedRequest;
import future.feature.productdetail.network.schema.DeliverySlotSchema;
import future.feature.productdetail.network.schema.ProductDetailSchema;
import future.feature.productdetail.network.schema.RecommendedProductSchema;
import future.feature.productdetail.network.schema.SaveViewedSchema;
import future.feature.quickbuy.network.schema.PreviousBoughtSchema;
import future.feature.reschedule.network.schema.ScheduledOrdersResponseSchema;
import future.feature.search.network.request.SearchRequest;
import future.feature.search.network.schema.PopularAtYourClubSchema;
import future.feature.search.network.schema.SearchResultSchema;
import future.feature.storeconfig.network.schema.StoreConfigSchema;
import future.feature.termsandconditions.network.schema.TermsAndConditionsSchema;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface ConfigApi {

    /**
     * Example: storeCode "S1" fills the path as api/v2/stores/S1/config; Retrofit URL-encodes path
     * values before inserting them.
     */
    @Cacheable
    @GET("api/v2/stores/{storeCode}/config")
    CallX<StoreConfigSchema, HttpError> fetchStoreConfig(@Path("storeCode") String storeCode);

    @GET("api/v1/category/tree/{category_id}/{store_code}")
    CallX<CategorySchema, HttpError> fetchCategory(
            @Path("category_id") String categoryId, @Path("store_code") String storeCode
    );

    /**
     * Example: storeCode "S1" requests api/v1/category/tree/1/S1, the same URL fetchCategory("1",
     * "S1") would build, yet this response is parsed as CategoryTreeSchema.
     */
    @GET("api/v1/category/tree/1/{storeCode}")
    @Cacheable
    CallX<CategoryTreeSchema, HttpError> getCategoryTree(@Path("storeCode") String storeCode);

    /**
     * Reads the profile from the v3 path, while editProfile writes to the v1 path; failures here
     * use OtpHttpError.
     */
    @GET("api/v3/customer/{customerId}/profile")
    @Headers("Content-Type: application/json")
    @Cacheable
    CallX<GetUserProfileResponse, OtpHttpError>
    fetchUserDetails(@Path("customerId") String customerId);

    /**
     * fetchSuperStoreDeliverySlots uses this path plus a trailing /1; both return
     * DeliverySlotSchema, so only the URL tells the two slot lists apart.
     */
    @GET("api/v1/order/delivery/slots/{storeCode}")
    CallX<DeliverySlotSchema, HttpError> fetchInStoreDeliverySlots(
            @Path("storeCode") String storeCode
    );

    /**
     * Posts to the cart add path with a membership SKU request body and reads failures as
     * OtpHttpError rather than HttpError.
     */
    @POST("api/v1/cart/add")
    CallX<AddCartSchema, OtpHttpError> addMemberShipToCart(
            @Body AddMemberShipSkuToCartRequest request
    );

    @GET("api/v1/order/delivery/slots/{storeCode}/1")
    CallX<DeliverySlotSchema, HttpError> fetchSuperStoreDeliverySlots(
            @Path("storeCode") String storeCode
    );

    @GET("api/v1/loyalty/skus")
    CallX<LoyaltySkuPriceSchema, HttpError> fetchLoyaltySkuPrice();

    @GET("api/v2/content/category_names")
    @Cacheable
    CallX<CategoryNameSchema, HttpError> getCategoryNames();

    @GET("api/v2/content/mobile_categories")
    @Cacheable
    CallX<CategoryImageSchema, HttpError> getCategoryImages();

    /**
     * The sku segment is bound to the parameter named productId, so callers pass the SKU there.
     */
    @GET("api/v2/product/details/sku/{sku}/{storeCode}/lite")
    CallX<ProductDetailSchema, HttpError> fetchProductDetail(
            @Path("sku") String productId,
            @Path("storeCode") String storeCode
    );


    /**
     * Sets Content-Type to JSON through a static header; the body itself is serialised by the
     * converter registered on the Retrofit instance.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v4/product/search/lite")
    CallX<ProductListSchema, HttpError> fetchProductList(
            @Body ProductListRequest productListRequest
    );

    /**
     * fetchRecommendedProduct adds a third productTerm segment to this path; both parse into
     * RecommendedProductSchema.
     */
    @GET("api/v1/product/recommendation/{sku}/{storeCode}")
    CallX<RecommendedProductSchema, HttpError> fetchSimilarOrInterestedProducts(
            @Path("sku") String sku,
            @Path("storeCode") String storeCode
    );

    @POST("api/v1/product/suggestions")
    CallX<SearchResultSchema, HttpError> getSearchResult(
            @Body SearchRequest searchRequest
    );

    /**
     * Sent as a form body: each map entry becomes one URL-encoded field, and Retrofit rejects a
     * null map, key or value before the request is made.
     */
    @POST("api/v1/customer/purchase-items")
    @FormUrlEncoded
    CallX<PreviousBoughtSchema, HttpError> getPreviouslyBought(
            @FieldMap Map<String, String> parameters
    );

    /**
     * Paging goes in the path: customerId "42", pageNumber 2 and limit 10 end the URL in /42, then
     * the fixed segments, then orders/2/10, with the ints written in decimal.
     */
    @GET("api/v1/customer/{customerId}/easyday/orders/{pageNumber}/{limit}")
    CallX<OrdersSchema, HttpError> fetchMyOrders(
            @Path("customerId") String customerId,
            @Path("pageNumber") int pageNumber,
            @Path("limit") int limit
    );

    @GET("api/v1/customer/{customerId}/easyday/order-timeline")
    CallX<ScheduledOrdersResponseSchema, HttpError> fetchScheduledOrders(
            @Path("customerId") String customerId
    );

    @POST("api/v2/order/cancel")
    CallX<OrderCancelSchema, HttpError> cancelOrder(@Body OrderCancelRequest orderCancelRequest);

    /**
     * rescheduleOrder sends the same UpdateDeliverySlots body and reads the same schema, but
     * addresses a shipment in its path instead of the cart.
     */
    @POST("api/v2/cart/delivery-slots")
    CallX<UpdateDeliverySlotsSchema, HttpError> postDeliverySlotResponse(
            @Body UpdateDeliverySlots updateDeliverySlots
    );

    /**
     * Switches the cart to store pickup with a POST carrying StorePickupSchema; the home-delivery
     * counterpart below is a GET on a reset path.
     */
    @POST("api/v2/cart/delivery-method/{customerId}")
    CallX<InStorePickupSchema, HttpError> changeDeliveryTypeToInStore(
            @Path("customerId") String customerId,
            @Body StorePickupSchema storePickup
    );

    /**
     * customerId is an int here but a String in the other methods; Retrofit writes its decimal
     * form, so 42 yields the segment 42.
     */
    @GET("api/v1/cart/delivery-method/{customerId}/reset/easyday")
    CallX<HomeDeliverySchema, HttpError> changeDeliveryTypeToHome(
            @Path("customerId") int customerId
    );

    /**
     * The orderNumber segment takes the parameter named orderId.
     */
    @GET("api/v1/customer/{customerId}/order/{orderNumber}")
    CallX<OrderDetailSchema, HttpError> fetchOrderDetail(
            @Path("customerId") String customerId,
            @Path("orderNumber") String orderId
    );

    /**
     * The shipment id fills the path, while the chosen slot travels in the body.
     */
    @POST("api/v1/order/delivery-reschedule/{shipment_id}")
    CallX<UpdateDeliverySlotsSchema, HttpError> rescheduleOrder(
            @Path("shipment_id") String shipmentId,
            @Body UpdateDeliverySlots updateDeliverySlots
    );

    @POST("api/v1/feedback/add")
    CallX<HelpAndSupportSchema, HttpError> helpAndSupportSubmitQuery(
            @Body HelpAndSupportRequest helpAndSupportRequest
    );

    /**
     * Writes the profile on the v1 path; the read in fetchUserDetails uses v3 and a different
     * error type.
     */
    @POST("api/v1/customer/{customerId}/profile")
    CallX<EditProfileSchema, HttpError> editProfile(
            @Path("customerId") String paramCustomerId, @Body ProfileDetails profileDetailsSchema
    );

    @POST("api/v1/feedback/save-order-feedback")
    CallX<SaveFeedbackSchema, HttpError> submitOrderFeedback(
            @Body FeedbackRequest feedbackRequest
    );

    @GET("api/v1/feedback/{customerId}/order-feedback")
    CallX<OrderFeedbackSchema, HttpError> getFeedbackOrder(@Path("customerId") String customerId);

    /**
     * Coordinates are passed as strings and placed, URL-encoded, straight into the path, so their
     * format is whatever the caller produces; "19.07" and "72.87" give
     * .../delivery/19.07/72.87/...
     */
    @GET("api/v2/stores/delivery/{latitude}/{longitude}/easyday")
    CallX<GetDeliveryStoresAtResponse, HttpError> getHomeDeliveryStoresAt(
            @Path("latitude") String latitude, @Path("longitude") String longitude);

    @GET("api/v1/content/order_rating_reasons")
    CallX<OrderReasonsSchema, HttpError> getRatingReasons();

    @GET("api/v2/content/mobile_member_benefits_portraitapp")
    CallX<BecomeMemberSchema, HttpError> fetchMemberBenefits();

    @GET("api/v1/content/mobile-terms")
    CallX<TermsAndConditionsSchema, HttpError> fetchTermsAndConditions();

    @GET("api/v2/content/ext_catalog")
    CallX<CatalogSchema, HttpError> getExtendedCatalog();

    @GET("api/v2/content/storetype_searchtags")
    CallX<PopularAtYourClubSchema, HttpError> fetchPopularSearch();

    /**
     * Fetches the reasons with a POST, so the query travels in the OrderCancelReasonRequest body
     * rather than in the URL.
     */
    @POST("api/v1/order/reason/cancel")
    CallX<OrderCancelReasonSchema, HttpError> fetchOrderCancelReason(
            @Body OrderCancelReasonRequest request
    );

    /**
     * Delete and set-default both send DeleteAddressRequest, but only this one sets the JSON
     * header and reads failures as OtpHttpError.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/customer/delete-address")
    CallX<SimplePostApiResponse, OtpHttpError> deleteAddress(@Body DeleteAddressRequest request);

    @POST("api/v1/customer/set-default-address")
    CallX<SimplePostApiResponse, HttpError> setDefaultAddress(@Body DeleteAddressRequest request);

    @Headers("Content-Type: application/json")
    @GET("api/v1/customer/{customerId}/easyday/addresses")
    CallX<AddressesList, OtpHttpError> getAddressesList(@Path("customerId") String customerId);

    @GET
    CallX<MasterPageSchema, HttpError> fetchMasterPageData(@Url String url);

    @GET
    CallX<ForceUpgradeSchema, HttpError> fetchForceUpgrade(@Url String url);

    @GET("api/v1/brand/all")
    @Cacheable
    CallX<BrandSchema, HttpError> getAllBrand();

    @POST("api/v1/customer/reorder-cart")
    CallX<ReorderSchema, HttpError> reOrder(@Body ReorderRequest request);

    /**
     * Recently viewed products come back as ProductListSchema, the same type fetchProductList
     * returns.
     */
    @POST("api/v1/customer/get-viewed")
    CallX<ProductListSchema, HttpError> fetchViewedProduct(@Body RecentlyViewedRequest request);

    /**
     * Example: sku "A1", storeCode "S1" and type "T" give api/v1/product/recommendation/A1/S1/T.
     */
    @GET("api/v1/product/recommendation/{sku}/{storeCode}/{productTerm}")
    CallX<RecommendedProductSchema, HttpError> fetchRecommendedProduct(
            @Path("sku") String sku,
            @Path("storeCode") String storeCode,
            @Path("productTerm") String type
    );

    @POST("api/v1/customer/save-viewed")
    CallX<SaveViewedSchema, HttpError> saveViewedProduct(@Body SaveViewedRequest request);

}
