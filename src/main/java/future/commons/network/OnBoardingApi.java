/*
 * Retrofit declarations for OTP sign-in, customer-care details, serviceable and delivery stores,
 * saved addresses, preferred store and the wallet balance. Each method returns a CallX typed by
 * both the success schema and an error schema, so a caller can read a parsed error body as well as
 * a result. Paths are relative and resolve against the Retrofit base URL. @Path values are
 * URL-encoded into the path, and @Body objects are serialized by the configured converter.
 */
package future.commons.network;

import future.commons.network.model.HttpError;
import future.commons.network.model.MessageHttpError;
import future.commons.network.retrofit.CallX;
import future.commons.network.retrofit.cache.Cacheable;
import future.feature.accounts.editdeliveryaddress.network.schema.SaveAddressRequest;
import future.feature.accounts.main.network.schema.CustomerCareDetails;
import future.feature.onboarding.mobileinput.network.schema.GenerateOtpSchema;
import future.feature.onboarding.mobileinput.network.schema.ResendOtpRequest;
import future.feature.onboarding.mobileinput.network.schema.ServiceableStoreSchema;
import future.feature.onboarding.mobileinput.network.schema.ServiceableStoresRequest;
import future.feature.onboarding.otpverify.network.schema.GetDeliveryStoresAtResponse;
import future.feature.onboarding.otpverify.network.schema.GetPreferredStoreResponse;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.onboarding.otpverify.network.schema.OtpVerifyRequest;
import future.feature.onboarding.otpverify.network.schema.OtpVerifyResponse;
import future.feature.onboarding.otpverify.network.schema.SetPreferredStoreRequest;
import future.feature.onboarding.otpverify.network.schema.SimplePostApiResponse;
import future.feature.onboarding.otpverify.network.schema.UserDefaultSavedAddress;
import future.feature.scan.network.schema.FuturePayScheme;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OnBoardingApi {

    /**
     * A JSON Content-Type header is declared even though a GET sends no body. Both the mobile
     * number and the build type become path segments.
     */
    @Headers({
            "Content-Type: application/json"})
    @GET("api/v1/customer/{mobileNumber}/loginOtpInitiate/{buildType}")
    CallX<GenerateOtpSchema, HttpError> generateOtpFor(@Path("mobileNumber") String mobileNumber, @Path("buildType") String buildType);

    /**
     * The mobile number is sent twice in a sense: it goes in the path, and the request object is
     * sent as the body. Failures parse as OtpHttpError.
     */
    @POST("api/v1/customer/{mobileNumber}/loginOtpValidate")
    CallX<OtpVerifyResponse, OtpHttpError> verifyOtp(@Path("mobileNumber") String mobileNumber, @Body OtpVerifyRequest otpVerifyRequest);

    /**
     * Returns the same success schema as generateOtpFor, but failures parse as OtpHttpError
     * instead of HttpError.
     */
    @POST("api/v1/customer/resendOtp")
    CallX<GenerateOtpSchema, OtpHttpError> resendOtp(@Body ResendOtpRequest resendOtpRequest);

    @GET("api/v2/content/customer_care")
    CallX<CustomerCareDetails, OtpHttpError> fetchTollFreeNo();

    /**
     * The lookup criteria go in a POST body rather than the query string.
     */
    @POST("api/v1/stores/fetchserviceablestores")
    CallX<ServiceableStoreSchema, OtpHttpError> fetchServiceableStores(@Body ServiceableStoresRequest serviceableStoresRequest);

    /**
     * v2 of delivery stores
     */
    @GET("api/v2/stores/delivery/{latitude}/{longitude}/easyday")
    CallX<GetDeliveryStoresAtResponse, OtpHttpError> getHomeDeliveryStoresAt(@Path("latitude") String latitude, @Path("longitude") String longitude);

    @Cacheable
    @GET("api/v1/customer/{customerId}/easyday/address/default-shipping")
    CallX<UserDefaultSavedAddress, OtpHttpError> fetchUserDefaultSavedAddress(@Path("customerId") String customerId);

    /**
     * Form-encoded, with the number sent as the field "Mobile". PaymentsApi and ScanApi declare
     * the same endpoint, but here failures parse as MessageHttpError.
     */
    @FormUrlEncoded
    @POST("api/v1/futurepay/profile/details")
    CallX<FuturePayScheme, MessageHttpError> fetchFuturePayWalletBalance(@Field("Mobile") String mobileNumber);

    @POST("api/v1/customer/preferred-store")
    CallX<SimplePostApiResponse, OtpHttpError> setPreferredStore(@Body SetPreferredStoreRequest preferredStore);

    /**
     * Cacheable like fetchUserDefaultSavedAddress, but errors parse as HttpError rather than
     * OtpHttpError.
     */
    @Cacheable
    @GET("api/v1/customer/{customerId}/easyday/preferred-store")
    CallX<GetPreferredStoreResponse, HttpError> fetchUserPreferredStore(@Path("customerId") String customerId);

    /**
     * A v2 endpoint: the customer id goes in the path and the address in the body.
     */
    @POST("api/v2/customer/{customerId}/address")
    CallX<SimplePostApiResponse, HttpError> saveUserAddress(@Path("customerId") String customerId, @Body SaveAddressRequest saveAddressRequest);
}
