/*
 * Implements the login entry point by delegation. Generate and resend go to one OtpRepository, and
 * verification goes to one OtpVerifyPresenter. Both are built once in the constructor from a
 * LoginModule that exists only there. Because the module caches its Retrofit and CallQueue, the
 * two objects share them.
 */
package future.login;

import androidx.lifecycle.LifecycleOwner;

import future.auth.AuthConfig;
import future.login.callback.GenerateOtpCallback;
import future.login.callback.ResendOtpCallback;
import future.login.callback.VerifyOtpCallback;
import future.login.generate.OtpRepository;
import future.login.generate.model.GenerateOtpResponse;
import future.login.verify.OtpVerifyPresenter;

public class LoginFacadeImpl implements LoginFacade {
    private final OtpRepository otpRepository;
    private final OtpVerifyPresenter verifyOtpPresenter;

    public LoginFacadeImpl(AuthConfig authConfig) {
        // Both collaborators must come from this single module instance for them to share the
        // cached network stack.
        LoginModule loginModule = new LoginModule(authConfig);
        this.otpRepository = loginModule.createGenerateOtp();
        this.verifyOtpPresenter = loginModule.createVerifyOtp();
    }

    @Override
    public void generateOtp(String mobileNumber, GenerateOtpCallback callback, LifecycleOwner owner) {
        otpRepository.generateOtp(mobileNumber, callback, owner);
    }

    @Override
    public void verifyOtp(String mobileNumber, GenerateOtpResponse generatedOtpResponse, VerifyOtpCallback callback, LifecycleOwner owner) {
        // Verification takes a GenerateOtpResponse, so it follows a generate step whose result the
        // caller keeps.
        verifyOtpPresenter.submitOtp(mobileNumber, generatedOtpResponse, callback, owner);
    }

    @Override
    public void resendOtp(String mobileNumber, ResendOtpCallback callback, LifecycleOwner owner) {
        otpRepository.resendOtp(mobileNumber, callback, owner);
    }

}
