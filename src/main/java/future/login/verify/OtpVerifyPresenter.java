/*
 * Sends a user-entered OTP for verification and turns the reply into session state and a callback
 * result. submitOtp builds a VerifyOtpRequest from the request id and mobile number of an earlier
 * generate response, the presenter's tenant and the fixed platform label, then enqueues the call.
 * On success the callback first writes the tokens and user id into AuthPreferences, then reports
 * an optional VerifyOtpResponse. On failure it reports a message string.
 */
package future.login.verify;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import future.auth.AuthPreferences;
import future.commons.network.model.HttpErrorSchema;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallX;
import future.commons.network.retrofit.CallbackX;
import future.commons.util.StringUtils;
import future.login.R;
import future.login.callback.VerifyOtpCallback;
import future.login.generate.model.GenerateOtpResponse;
import future.login.generate.model.VerifyOtpResponse;
import future.login.network.Endpoints;
import future.login.network.LoginApi;
import future.login.verify.model.VerifyOtpRequest;
import future.login.verify.schema.OtpVerifyResponseSchema;

public class OtpVerifyPresenter {

    private final Context context;
    private final CallQueue callQueue;
    private final LoginApi loginApi;
    private final AuthPreferences authSession;
    private final String tenant;


    public OtpVerifyPresenter(Context context, CallQueue callQueue,
                              LoginApi loginApi, AuthPreferences authSession, String tenant) {
        this.context = context;
        this.callQueue = callQueue;
        this.loginApi = loginApi;
        this.authSession = authSession;
        this.tenant = tenant;
    }


    /**
     * Precondition: generateOtpResponse must carry a non-null request id and mobile number, and
     * otp and tenant must be non-null. Each builder setter throws NullPointerException on null
     * before any request is made.
     */
    public void submitOtp(String otp, GenerateOtpResponse generateOtpResponse,
                          VerifyOtpCallback callback, LifecycleOwner lifecycle) {
        String requestId = generateOtpResponse.getRequestId();
        String mobileNumber = generateOtpResponse.getMobileNumber();

        CallX<OtpVerifyResponseSchema, HttpErrorSchema> verifyOtpCall = loginApi.verifyOtp(VerifyOtpRequest.builder()
                .setOtp(otp)
                .setRequestId(requestId)
                .setMobileNumber(mobileNumber)
                .setTenant(tenant)
                .setPlatform(Endpoints.REGISTRATION_PLATFORM)
                .build()
        );

        // The tag and lifecycle owner are passed through to CallX, and the outcome arrives only
        // through the callback built below.
        verifyOtpCall.enqueue("verify_otp_api_tag", verifyOtpCallback(callback), lifecycle);
    }


    private CallbackX<OtpVerifyResponseSchema, HttpErrorSchema> verifyOtpCallback(VerifyOtpCallback callback) {
        return new CallbackX<OtpVerifyResponseSchema, HttpErrorSchema>() {
            @Override
            public void onResponse(OtpVerifyResponseSchema response) {

                // Tokens and user id are saved before onSuccess runs, so the caller can read the
                // session from inside its success handler.
                authSession.saveTokens(response.getAccessToken(), response.getRefreshToken(), response.getExpiresIn());
                authSession.saveUserId(response.getUser().getId());

                // Stays null when the reply has no bob response, so onSuccess may receive null and
                // callers must handle that case.
                VerifyOtpResponse verifyOtpResponse = null;
                if (response.getBobResponse() != null) {
                    verifyOtpResponse = VerifyOtpResponse.builder()
                            .setCustomerId(response.getBobResponse().getResponseData().getCustomerId())
                            .setExistingCustomer(response.getBobResponse().getResponseData().getIsAnExistingCustomer())
                            .setFpCustomer(response.getBobResponse().getResponseData().getIsFpCustomer())
                            .build();
                }

                callback.onSuccess(verifyOtpResponse);


            }

            @Override
            public void onFailure(HttpErrorSchema errorResponse, Throwable error) {
                // Prefers the server's message. Any failure without a non-empty server message,
                // whatever its cause, is reported with the localized otp_invalid text.
                if (errorResponse != null && StringUtils.isNotEmpty(errorResponse.getMessage())) {
                    callback.onError(errorResponse.getMessage());
                } else {
                    callback.onError(context.getResources().getString(R.string.otp_invalid));
                }
            }

        };
    }


}
