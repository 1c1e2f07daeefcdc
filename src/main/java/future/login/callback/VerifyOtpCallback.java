/*
 * Delivers a VerifyOtpResponse on success or an error message on failure.
 */
package future.login.callback;

import future.login.generate.model.VerifyOtpResponse;

public interface VerifyOtpCallback {
    void onSuccess(VerifyOtpResponse data);
    void onError(String message);
}
