/*
 * Contract for the mobile-number entry screen: callers push toasts and a number in, and listeners
 * hear OTP requests and back presses.
 */
package future.feature.onboarding.mobileinput.ui;

import future.commons.factory.ListenerRegistry;

public interface MobileInputView extends ListenerRegistry<MobileInputView.MobileInputListener> {
    void showToast(String message);

    void setMobileNumber(String mobileNumber);

    interface MobileInputListener {

        void onGenerateOtp(String mobileNumber);

        void onBackPressed();
    }

}
