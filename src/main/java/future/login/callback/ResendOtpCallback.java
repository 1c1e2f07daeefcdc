/*
 * Receives a resend outcome as a message on success or on failure.
 */
package future.login.callback;

public interface ResendOtpCallback {
    void onResendSucceeded(String message);
    void onResendFailed(String message);
}
