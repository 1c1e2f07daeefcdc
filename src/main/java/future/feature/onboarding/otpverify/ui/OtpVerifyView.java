/*
 * Contract between the OTP screen and its controller: the controller drives the resend timer, the
 * shown number, errors and autofill, and registered listeners receive edit, submit and resend
 * events.
 */
package future.feature.onboarding.otpverify.ui;

import future.commons.factory.ListenerRegistry;

public interface OtpVerifyView extends ListenerRegistry<OtpVerifyView.Listener>{

    void startResendTimer();

    void showMobileNumber(String mobileNumber);

    void showError(String errorMessage);

    void fillOtp(String otpFromIntentExtras);


    interface Listener {

        void onEditNumber();

        void onOtpEntered(String otp);

        void onResendRequested();
    }
}
