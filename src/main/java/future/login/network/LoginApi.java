/*
 * Retrofit interface for the OTP login flow. Each method POSTs its request model as the JSON body
 * to one of the Endpoints paths and yields a CallX typed with the success schema and the shared
 * HTTP error schema.
 */
package future.login.network;

import future.commons.network.model.HttpErrorSchema;
import future.commons.network.retrofit.CallX;
import future.login.generate.model.GenerateOtpRequest;
import future.login.generate.model.ResendOtpRequest;
import future.login.generate.schema.GenerateOtpResponseSchema;
import future.login.generate.schema.ResendOtpResponseSchema;
import future.login.verify.model.VerifyOtpRequest;
import future.login.verify.schema.OtpVerifyResponseSchema;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {

    @POST(Endpoints.GENERATE_OTP_AUTH_FLOW)
    CallX<GenerateOtpResponseSchema, HttpErrorSchema> generateOtp(@Body GenerateOtpRequest generateOtpRequest);

    /**
     * OtpVerifyPresenter consumes this result and stores the tokens from the success schema.
     */
    @POST(Endpoints.VERIFY_OTP_AUTH_FLOW)
    CallX<OtpVerifyResponseSchema, HttpErrorSchema> verifyOtp(@Body VerifyOtpRequest body);

    @POST(Endpoints.RESEND_OTP_AUTH_FLOW)
    CallX<ResendOtpResponseSchema, HttpErrorSchema> resendOtp(@Body ResendOtpRequest body);

}
