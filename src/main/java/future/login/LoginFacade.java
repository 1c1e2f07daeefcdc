package future.login;

import androidx.lifecycle.m;

import future.login.callback.GenerateOtpCallback;
import future.login.callback.ResendOtpCallback;
import future.login.callback.VerifyOtpCallback;
import future.login.generate.model.GenerateOtpResponse2;

/**
 * Entry point for OTP login: generate, verify against the earlier generate response, and resend.
 * owner is passed through unchanged.
 */
public interface LoginFacade {
    void generateOtp(String mobileNumber, GenerateOtpCallback callback, m owner);
    void verifyOtp(String mobileNumber, GenerateOtpResponse2 response, VerifyOtpCallback callback, m owner);
    void resendOtp(String mobileNumber, ResendOtpCallback callback, m owner);
}
