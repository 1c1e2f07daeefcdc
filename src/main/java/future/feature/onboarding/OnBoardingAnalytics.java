/*
 * Wraps EventTrackerImpl with fixed event names for the onboarding and login steps.
 * trackOtpRequested and trackEvent attach a "Mobile Number" string parameter; the other methods
 * log events without parameters.
 */
package future.feature.onboarding;

import android.os.Bundle;

import future.commons.analytics.EventTrackerImpl;

public class OnBoardingAnalytics {
  private final EventTrackerImpl tracker;

  public OnBoardingAnalytics(EventTrackerImpl tracker) {
    this.tracker = tracker;
  }

  public void trackOnboardingStarted() {
    tracker.logEvent("onboarding");
  }

  public void trackLoginPhoneNumber() {
    tracker.logEvent("login_phone_number");
  }

  /**
   * The OTP request id passed here is the value stored under the "Mobile Number" key by
   * buildMobileBundle.
   */
  public void trackOtpRequested(String otpRequestId) {
    tracker.logEventWithParams("login_otp", buildMobileBundle(otpRequestId));
  }

  private Bundle buildMobileBundle(String number) {
    Bundle bundle = new Bundle();
    bundle.putString("Mobile Number", number);
    return bundle;
  }

  public void trackOtpVerified() {
    tracker.logEvent("login_otp_success");
  }

  public void trackResendOtp() {
    tracker.logEvent("login_resend_otp");
  }

  public void trackLoginSuccess() {
    tracker.logEvent("login_success");
  }

    public void trackEditNumber() {
      tracker.logEvent("login_edit_number");
    }

  /**
   * Logs a caller-chosen event name, with the mobile number as its only parameter.
   */
  public void trackEvent(String mobile, String name) {
    Bundle bundle = new Bundle();
    bundle.putString("Mobile Number", mobile);
    tracker.logEventWithParams(name, bundle);
  }
}
