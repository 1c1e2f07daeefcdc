/*
 * Receives an OTP generation result: a response or an error message.
 */
package future.login.callback;

import future.login.generate.model.GenerateOtpResponse;

public interface GenerateOtpCallback {
    void onSuccess(GenerateOtpResponse response);
    void onError(String message);
}
