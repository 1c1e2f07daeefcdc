/*
 * Entry point for OTP login by mobile number: generating a code, verifying it against the generate
 * response, and resending it. Each call reports through its own callback and takes a
 * LifecycleOwner.
 */
package future.login;

import androidx.lifecycle.LifecycleOwner;

import future.login.callback.GenerateOtpCallback;
import future.login.callback.ResendOtpCallback;
import future.login.callback.VerifyOtpCallback;
import future.login.generate.model.GenerateOtpResponse;

public interface LoginFacade {
    void generateOtp(String mobileNumber, GenerateOtpCallback callback, LifecycleOwner owner);
    void verifyOtp(String mobileNumber, GenerateOtpResponse response, VerifyOtpCallback callback, LifecycleOwner owner);
    void resendOtp(String mobileNumber, ResendOtpCallback callback, LifecycleOwner owner);
}
