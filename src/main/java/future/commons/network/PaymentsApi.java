/*
 * Retrofit declarations for the wallet, loyalty membership, the payment gateway and order
 * placement. Every method returns a CallX with an HttpError error type, except linkFpAccount,
 * which uses OtpHttpError. Form-encoded methods send either named @Field values or a caller-built
 * @FieldMap, so with a map the caller must supply the exact keys the server expects. Other posts
 * send a JSON-style object as @Body through the configured converter.
 */
package future.commons.network;

import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallX;
import future.feature.accounts.network.request.FuturePayWalletTransactionRequest;
import future.feature.accounts.network.request.MembershipTransactionRequest;
import future.feature.accounts.network.schema.FuturePayLinkingResponse;
import future.feature.accounts.network.schema.FuturePayWalletTransactionSchema;
import future.feature.accounts.network.schema.MembershipDetailSchema;
import future.feature.accounts.network.schema.MembershipTransactionSchema;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.payments.network.RequestBodyPayuHashes;
import future.feature.payments.network.RequestBodyPlaceOrder;
import future.feature.payments.network.schema.MerchantKeySchema;
import future.feature.payments.network.schema.PaymentHashSchema;
import future.feature.payments.network.schema.PaymentMethodsSchema;
import future.feature.payments.network.schema.PayuHashesSchema;
import future.feature.payments.network.schema.PayuOneTapSchema;
import future.feature.payments.network.schema.PlaceOrderSchema;
import future.feature.payments.network.schema.WalletTransIdSchema;
import future.feature.scan.network.schema.FuturePayScheme;
import future.feature.userrespository.schema.FuturePayLinkingRequest;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PaymentsApi {
    @FormUrlEncoded
    @POST("api/v1/futurepay/profile/details")
    CallX<FuturePayScheme, HttpError> fetchFuturePayWalletBalance(@Field("Mobile") String ph);

    @POST("api/v1/futurepay/profile/transactions")
    CallX<FuturePayWalletTransactionSchema, HttpError> fetchFuturePayTransactionList(@Body FuturePayWalletTransactionRequest futurePayWalletTransactionRequest);

    @FormUrlEncoded
    @POST("api/v1/loyalty/details")
    CallX<MembershipDetailSchema, HttpError> fetchMembershipBalance(@Field("mobileNo") String ph, @Field("cardNo") String cardNo, @Field("storeCode") String storeCode);

    @POST("api/v1/loyalty/transactions")
    CallX<MembershipTransactionSchema, HttpError> fetchMembershipTransactionList(@Body MembershipTransactionRequest membershipTransactionRequest);

    @GET("api/v2/payment/payu/details/easyday")
    CallX<MerchantKeySchema, HttpError> fetchMerchantKey();

    @POST("api/v1/futurepay/wallet/transId")
    @FormUrlEncoded
    CallX<WalletTransIdSchema, HttpError> fetchWalletTransId(@FieldMap Map<String, String> params);

    /**
     * The hash request goes as a body object, and the hashes come back in PayuHashesSchema.
     */
    @POST("api/v1/payment/payu/get-hash")
    CallX<PayuHashesSchema, HttpError> fetchPayuHashes(@Body RequestBodyPayuHashes requestBodyPayuHashes);

    /**
     * ScanApi declares the same path and types, so both interfaces reach the same order endpoint.
     */
    @POST("api/v2/order/place")
    CallX<PlaceOrderSchema, HttpError> placeOrder(@Body RequestBodyPlaceOrder requestBodyPlaceOrder);

    /**
     * Wallet payment is form-encoded from a map, unlike placeOrder, which posts a body object, but
     * it returns the same PlaceOrderSchema.
     */
    @FormUrlEncoded
    @POST("api/v1/payment/futurepay")
    CallX<PlaceOrderSchema, HttpError> placeOrderWallet(@FieldMap Map<String, String> params);

    @GET("api/v1/order/payment/methods")
    CallX<PaymentMethodsSchema, HttpError> fetchPaymentMethodsKey();

    @GET("api/v1/payment/payu/onetap/{customer_id}")
    CallX<PayuOneTapSchema, HttpError> fetchOneTapCards(@Path("customer_id") String customer_id);

    /**
     * The fully qualified return type tells it apart from the imported FuturePayScheme used by
     * fetchFuturePayWalletBalance on the same path.
     */
    @FormUrlEncoded
    @POST("api/v1/futurepay/profile/details")
    CallX<future.feature.payments.network.schema.FuturePayScheme, HttpError> getFuturePayBalance(@Field("Mobile") String mobileNumber);

    /**
     * Returns WalletTransIdSchema, the same type as fetchWalletTransId, and takes its form fields
     * from the map.
     */
    @FormUrlEncoded
    @POST("api/v1/futurepay/wallet/topup")
    CallX<WalletTransIdSchema, HttpError> placeWalletTopUp(@FieldMap Map<String, String> params);

    /**
     * The order number fills the path segment before "/easyday".
     */
    @GET("api/v1/payment/payu/details/{orderNo}/easyday")
    CallX<PaymentHashSchema,HttpError> fetchPaymentHash(@Path("orderNo") String orderNo);

    /**
     * Uses the same request and response types as placeOrder but a different path.
     */
    @POST("api/v1/order/merge")
    CallX<PlaceOrderSchema, HttpError> orderMerge(@Body RequestBodyPlaceOrder requestBodyPlaceOrder);

    /**
     * The only method here whose errors parse as OtpHttpError. The JSON Content-Type is declared
     * explicitly.
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/v1/futurepay/wallet/linking")
    CallX<FuturePayLinkingResponse, OtpHttpError> linkFpAccount(@Body FuturePayLinkingRequest futurePayLinkingRequest);
}
