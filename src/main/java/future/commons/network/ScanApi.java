/*
 * Retrofit declarations for scan-and-go shopping: reading the scan configuration, adding scanned
 * items, recalculating the cart, changing an item's MRP, checking the wallet balance and placing
 * orders. All methods return a CallX with HttpError as the error type.
 */
package future.commons.network;

import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallX;
import future.feature.payments.network.RequestBodyPlaceOrder;
import future.feature.payments.network.schema.PlaceOrderSchema;
import future.feature.scan.network.model.RequestBodyAddToCart;
import future.feature.scan.network.model.modifymrp.ModifyCartItemMrp;
import future.feature.scan.network.schema.AddToCartScheme;
import future.feature.scan.network.schema.CartDetailScheme;
import future.feature.scan.network.schema.FuturePayScheme;
import future.feature.scan.network.schema.ModifiedMrpScheme;
import future.feature.scan.network.schema.ScanConfigScheme;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ScanApi {

    @GET("api/v1/cart/scan-configuration")
    CallX<ScanConfigScheme, HttpError> fetchScanConfig();

    /**
     * The item to add goes in the request body.
     */
    @POST("api/v1/cart/add/ean")
    CallX<AddToCartScheme, HttpError> addToCart(@Body RequestBodyAddToCart requestBodyAddToCart);

    /**
     * The call is a GET, yet it asks the server to recalculate the cart for this customer and
     * return the cart details.
     */
    @GET("api/v1/cart/customer/{customer_id}/recalculate/easyday")
    CallX<CartDetailScheme, HttpError> getCartData(@Path("customer_id") String customer_id);

    @FormUrlEncoded
    @POST("api/v1/futurepay/profile/details")
    CallX<FuturePayScheme, HttpError> getFuturePayBalance(@Field("Mobile") String mobileNumber);

    @POST("api/v2/order/place")
    CallX<PlaceOrderSchema, HttpError> placeOrder(@Body RequestBodyPlaceOrder requestBodyPlaceOrder);

    /**
     * Form fields come from the caller's map, matching PaymentsApi.placeOrderWallet.
     */
    @FormUrlEncoded
    @POST("api/v1/payment/futurepay")
    CallX<PlaceOrderSchema,HttpError> placeOrderWallet(@FieldMap Map<String, String> params);

    /**
     * Both a body and a path value are used. The path name customer_id is bound to the customerId
     * parameter.
     */
    @POST("api/v2/cart/modify/customer/{customer_id}")
    CallX<ModifiedMrpScheme,HttpError> updateMrp(@Body ModifyCartItemMrp modifyCartItemMrp, @Path("customer_id")String customerId);
}
