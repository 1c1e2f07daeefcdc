/*
 * Sends OTP generation and resend requests through LoginApi and turns each asynchronous outcome
 * into a call on a caller-supplied callback. Each method builds an immutable request stamped with
 * the tenant given at construction. It then enqueues that request with a tag, an anonymous
 * CallbackX and the caller's LifecycleOwner. The CallbackX casts the raw schema objects to their
 * expected types before reporting. Both failure paths share one rule: pass on a non-empty server
 * message, otherwise use the localized otp_failed string read through the stored Context.
 */
package future.login.generate;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import future.commons.network.model.HttpErrorSchema;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.commons.util.StringUtils;
import future.login.LoginResources;
import future.login.callback.GenerateOtpCallback;
import future.login.callback.ResendOtpCallback;
import future.login.generate.model.GenerateOtpRequest;
import future.login.generate.model.GenerateOtpResponse;
import future.login.generate.model.ResendOtpRequest;
import future.login.generate.schema.GenerateOtpResponseSchema;
import future.login.generate.schema.ResendOtpResponseSchema;
import future.login.network.LoginApi;

public class OtpRepository {
    private final CallQueue callQueue;
    private final Context context;
    private final LoginApi loginApi;
    /**
     * Copied into every request; the request builders throw NullPointerException if it is null, so
     * it must be set.
     */
    private final String tenant;

    public OtpRepository(Context context, CallQueue callQueue, LoginApi loginApi, String tenant) {
        this.callQueue = callQueue;
        this.context = context;
        this.loginApi = loginApi;
        this.tenant = tenant;
    }

    /**
     * Builds a request from mobileNumber and the tenant, enqueues it and reports to callback. On
     * success the callback gets a GenerateOtpResponse pairing the number sent with the server's
     * request id, which is the kind of id resendOtp takes. A null mobileNumber throws
     * NullPointerException here, before anything is enqueued.
     */
    public void generateOtp(String mobileNumber, GenerateOtpCallback callback, LifecycleOwner owner) {

        final String tag = "generate_otp";

        GenerateOtpRequest request = GenerateOtpRequest.builder()
                .setMobileNumber(mobileNumber)
                .setTenant(tenant)
                .build();

        loginApi.generateOtp(request)
            .enqueue(tag, new CallbackX() {
                @Override
                public void onFailure(Object errorSchema, Throwable t) {
                    // Casting null succeeds, so a failure without an error schema still reaches
                    // the fallback branch.
                    onGenerateOtpError((HttpErrorSchema) errorSchema, t);
                }

                @Override
                public void onResponse(Object responseSchema) {
                    onGenerateOtpSuccess((GenerateOtpResponseSchema) responseSchema);
                }

                public void onGenerateOtpSuccess(GenerateOtpResponseSchema responseSchema) {
                    // The mobile number comes from the captured argument, not the response; a null
                    // request id in the response makes the builder throw NullPointerException.
                    callback.onSuccess(GenerateOtpResponse.builder()
                            .setMobileNumber(mobileNumber)
                            .setRequestId(responseSchema.getRequestId())
                            .build());
                }

                public void onGenerateOtpError(HttpErrorSchema errorSchema, Throwable t) {
                    // A null schema, a null message and an empty message all fall back to the
                    // otp_failed resource string, so the caller gets a string either way.
                    if (errorSchema != null && StringUtils.isNotEmpty(errorSchema.getMessage())) {
                        callback.onError(errorSchema.getMessage());
                    } else {
                        callback.onError(context.getResources().getString(LoginResources.Strings.otp_failed));
                    }
                }
            }, owner);
    }

    /**
     * Asks the server to resend the OTP for an earlier request id. On success the server's message
     * goes to onResendSucceeded; on failure the same message-or-fallback rule as generateOtp
     * applies. A null requestId throws NullPointerException before enqueueing.
     */
    public void resendOtp(String requestId, ResendOtpCallback resendOtpCallBack, LifecycleOwner owner) {
        final String tag = "resend_otp_tag";

        ResendOtpRequest request = ResendOtpRequest.builder()
                .setRequestId(requestId)
                .setTenant(tenant)
                .build();

        loginApi.resendOtp(request)
                .enqueue(tag, new CallbackX() {

                    @Override
                    public void onFailure(Object errorSchema, Throwable t) {
                        onResendError((HttpErrorSchema) errorSchema, t);
                    }

                    @Override
                    public void onResponse(Object responseSchema) {
                        onResendSuccess((ResendOtpResponseSchema) responseSchema);
                    }

                    public void onResendSuccess(ResendOtpResponseSchema responseSchema) {
                        resendOtpCallBack.onResendSucceeded(responseSchema.getMessage());
                    }

                    public void onResendError(HttpErrorSchema errorSchema, Throwable t) {
                        if (errorSchema != null && StringUtils.isNotEmpty(errorSchema.getMessage())) {
                            resendOtpCallBack.onResendFailed(errorSchema.getMessage());
                        }
                        else {
                            resendOtpCallBack.onResendFailed(context.getResources().getString(LoginResources.Strings.otp_failed));
                        }
                    }

                }, owner);
    }
}
