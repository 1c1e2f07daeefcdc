/*
 * Sends OTP generate and resend calls through OnBoardingApi and fans the results out to the
 * OtpListeners held by BaseInteractor. Each call sets currentTag, which serves as the queue tag
 * and, when a response arrives, selects the listener callback to invoke. Network failures and
 * reportError messages all reach listeners through onOtpFailed.
 */
package future.feature.onboarding.mobileinput;

import future.commons.factory.BaseInteractor;
import future.commons.network.OnBoardingApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.onboarding.mobileinput.network.schema.GenerateOtpSchema;
import future.feature.onboarding.mobileinput.network.schema.ResendOtpRequest;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;

public class OtpManager extends BaseInteractor<OtpManager.OtpListener> {
  private final OnBoardingApi api;
  private final CallQueue callQueue;
  /**
   * Read when a response arrives, not captured at send time, so the tag of the latest call decides
   * how a response is dispatched.
   */
  private String currentTag = "";

  public OtpManager(OnBoardingApi api, CallQueue callQueue) {
    this.api = api;
    this.callQueue = callQueue;
  }

  public interface OtpListener {

    default void onOtpGenerated(String requestId, String mobileNumber) {
    }

    void onResendSucceeded(String msg);

    default void onOtpFailed(String errorMessage) {
    }
  }

  public void generateOtp(String phoneNumber) {
    currentTag = "generate_otp";
    api.generateOtpFor(phoneNumber, "prod")
        .enqueue(currentTag, new CallbackX<GenerateOtpSchema, HttpError>() {
          @Override public void onResponse(GenerateOtpSchema response) {
            handleOtpSent(response);
          }

          public void handleOtpSent(GenerateOtpSchema response) {
            // The response supplies only the request id, so the number comes from the enclosing
            // call's argument.
            dispatchResponse(response.getResponseData().getRequestId(), phoneNumber, currentTag);
          }

          public void handleOtpFailure(HttpError httpError, Throwable t) {
            // With no HTTP error body, a fixed message is sent instead; the Throwable is not used.
            if (httpError != null) {
              notifyError(httpError.toString());
            } else {
              notifyError("Otp generation failed. Please try again");
            }
          }

          @Override public void onFailure(HttpError httpError, Throwable t) {
            handleOtpFailure(httpError, t);
          }
        });
  }

  public void resendOtp(String requestId) {
    currentTag = "resend_otp_tag";
    api.resendOtp(new ResendOtpRequest(requestId))
        .enqueue(currentTag, resendOtpCallback());
  }

  private CallbackX<GenerateOtpSchema, OtpHttpError> resendOtpCallback() {
    return new CallbackX<GenerateOtpSchema, OtpHttpError>() {
      @Override public void onResponse(GenerateOtpSchema response) {
        handleResendSent(response);
      }

      public void handleResendSent(GenerateOtpSchema response) {
        // The response message is passed as the data, and the mobile number is empty because
        // resend listeners do not take one.
        dispatchResponse(response.getResponseMessage(), "", currentTag);
      }

      public void handleResendFailure(OtpHttpError httpError, Throwable t) {
        if (httpError != null) {
          notifyError(httpError.getResponseMessage());
        } else {
          notifyError("Please try again");
        }
      }

      @Override public void onFailure(OtpHttpError error, Throwable t) {
        handleResendFailure(error, t);
      }
    };
  }

  private void notifyError(String errorMsg) {
    for (OtpListener otpListener : getListeners()) {
      otpListener.onOtpFailed(errorMsg);
    }
  }

  /**
   * Casts data to String for both tags. An unrecognised tag is reported as an error whose message
   * is the tag itself.
   */
  private void dispatchResponse(Object data, String mobileNumber, String currentTag) {
    for (OtpListener otpListener : getListeners()) {
      switch (currentTag) {
        case "generate_otp":
          otpListener.onOtpGenerated((String) data, mobileNumber);
          break;
        case "resend_otp_tag":
          otpListener.onResendSucceeded((String) data);
          break;
        default:
          notifyError(currentTag);
          break;
      }
    }
  }

  /**
   * Package-private so that the controller can push messages, such as the invalid-number text,
   * down the same failure path.
   */
  void reportError(String string) {
    notifyError(string);
  }
}
