/*
 * Sends OTP verification requests to the onboarding API and passes the outcome to every registered
 * listener. The server response is mapped into VerifyOtpResponse, the type the login facade path
 * also delivers, so listeners handle both paths the same way. currentTag records the kind of the
 * latest request and is also the call-queue tag; dispatchResult uses it to choose the listener
 * method and cast. In this code only verifyOtp sets the tag.
 */
package future.feature.onboarding.otpverify;

import future.commons.factory.BaseInteractor;
import future.commons.network.OnBoardingApi;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.commons.schema.PreferredStoreDetails;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.onboarding.otpverify.network.schema.OtpVerifyRequest;
import future.feature.onboarding.otpverify.network.schema.OtpVerifyResponse;
import future.feature.onboarding.otpverify.network.schema.UserDefaultSavedAddress;
import future.login.generate.model.VerifyOtpResponse;

public class OtpVerifyRepository extends BaseInteractor<OtpVerifyRepository.OtpVerifyRepositoryListener> {

    private final OnBoardingApi api;
    private final CallQueue callQueue;

    /**
     * The initial empty tag matches no case, so a dispatch before any request reaches listeners as
     * onError("").
     */
    private String currentTag = "";

    public OtpVerifyRepository(OnBoardingApi api, CallQueue callQueue) {
        this.api = api;
        this.callQueue = callQueue;

    }

    /**
     * Address and store callbacks are default no-ops, so implementers only need to handle success
     * and error.
     */
    public interface OtpVerifyRepositoryListener {

        void onSuccess(VerifyOtpResponse verifyOtpResponse);

        default void onSavedAddressLoaded(UserDefaultSavedAddress userDefaultSavedAddress) {
        }

        default void onPreferredStoreLoaded(PreferredStoreDetails preferredStoreDetails) {
        }

        void onError(String error);

    }

    private void notifyFailure(String message) {
        for (final OtpVerifyRepositoryListener listener : getListeners()) {
            listener.onError(message);
        }
    }

    // Hands the result to the callback that matches the tag of the last request
    private void dispatchResult(Object result) {
        for (final OtpVerifyRepositoryListener listener : getListeners()) {
            // The switch runs once per listener; with no listeners registered the result is
            // dropped.
            switch (currentTag) {
                case "verify_otp_api_tag":
                    listener.onSuccess((VerifyOtpResponse) result);
                    break;
                case "get_user_default_saved_address_tag":
                    listener.onSavedAddressLoaded((UserDefaultSavedAddress) result);
                    break;
                case "get_user_preferred_store_tag":
                    listener.onPreferredStoreLoaded((PreferredStoreDetails) result);
                    break;
                default:
                    listener.onError("");
                    break;
            }

        }
    }

    public void verifyOtp(String otp, String requestId, String mobileNumber) {
        // The tag is set before the call is enqueued, because dispatchResult reads it when the
        // response arrives.
        currentTag = "verify_otp_api_tag";

        // The number is sent twice, as a separate argument and inside the request body, together
        // with a fixed client label.
        api.verifyOtp(mobileNumber, new OtpVerifyRequest(mobileNumber, requestId, otp, "Android App"))
                .enqueue(currentTag, new CallbackX<OtpVerifyResponse, OtpHttpError>() {
                    @Override
                    public void onResponse(OtpVerifyResponse response) {
                        // The server's customer id, existing-customer flag and FuturePay flag are
                        // copied into the shared response type.
                        dispatchResult(VerifyOtpResponse.builder().setCustomerId(response.getResponseData().getcustomerId())
                            .setExistingCustomer(response.getResponseData().isIsAnExistingCustomer())
                            .setFpCustomer(response.getResponseData().getIsFpCustomer()).build());
                    }

                    @Override
                    public void onFailure(OtpHttpError errorResponse, Throwable throwable) {
                        // When an error body is present its message is forwarded. Without one,
                        // "OTP Invalid" is sent, which the presenter tracks as an incorrect OTP.
                        if (errorResponse != null) {
                            notifyFailure(errorResponse.getResponseMessage());
                        } else {
                            notifyFailure("OTP Invalid");
                        }
                    }
                });

    }
}
