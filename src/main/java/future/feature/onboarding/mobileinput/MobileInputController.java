/*
 * Drives the mobile-number entry step: it validates the typed number, shows a loading dialog, and
 * asks for an OTP either through LoginFacade (when call OTP is enabled) or through OtpManager. A
 * request id moves the user on to OTP verification, and errors are shown as toasts. Listeners and
 * the loginStatus observer are attached on lifecycle start and removed on stop. If loginStatus has
 * no value when the number is submitted, the request waits until the observer fires, and
 * numberSubmitted stops that later firing from sending a second request.
 */
package future.feature.onboarding.mobileinput;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Observer;

import future.commons.util.Preconditions;
import future.feature.dialog.LoadingDialog;
import future.feature.onboarding.OnBoardingAnalytics;
import future.feature.onboarding.OnBoardingNavigator;
import future.feature.onboarding.OtpTimeStore;
import future.feature.onboarding.mobileinput.ui.MobileInputView;
import future.login.LoginFacade;
import future.login.callback.GenerateOtpCallback;
import future.login.generate.model.GenerateOtpResponse;

import in.pkd.easyday.futuregroup.R;

public class MobileInputController
    implements OtpManager.OtpListener, MobileInputView.MobileInputListener, GenerateOtpCallback {

  private final MobileInputView view;
  private final OnBoardingNavigator onboardingNavigator;
  private final OnBoardingAnalytics onBoardingAnalytics;
  private final OtpManager otpManager;
  private final OtpTimeStore otpTimeStore;
  private final LoadingDialog progressDialog;
  private final LiveData<Boolean> loginStatus;
  private final FragmentManager fragmentManager;
  private final LoginFacade loginManager;
  /**
   * Assigned in startObserving, so it is null until the first onStart; it is passed to LoginFacade
   * as the owner of the request.
   */
  private LifecycleOwner lifecycleOwner;
  /**
   * Kept in a field so that stopObserving removes the same instance that startObserving added.
   */
  private final Observer<Boolean> loginStatusObserver =
      (callOtp) -> onCallOtpChanged(lifecycleOwner, callOtp);
  private String phoneNumber;
  /**
   * Set once a request has gone out, so that a later loginStatus emission does not send the number
   * again.
   */
  private boolean numberSubmitted;
  private boolean callOtpEnabled;

  public MobileInputController(MobileInputView view, OnBoardingNavigator onboardingNavigator,
      OtpManager otpManager, OtpTimeStore otpTimeStore, LiveData<Boolean> loginStatus,
      FragmentManager fragmentManager, OnBoardingAnalytics onBoardingAnalytics,
      boolean callOtpEnabled, LoginFacade loginManager) {
    this.view = view;
    this.onBoardingAnalytics = onBoardingAnalytics;
    this.onboardingNavigator = onboardingNavigator;
    this.otpManager = otpManager;
    this.otpTimeStore = otpTimeStore;
    this.loginStatus = loginStatus;
    this.fragmentManager = fragmentManager;
    this.callOtpEnabled = callOtpEnabled;
    this.loginManager = loginManager;
    progressDialog = LoadingDialog.newInstance();
  }

  /**
   * Must be called before the lifecycle starts, because view, OtpManager and loginStatus callbacks
   * only reach this controller between onStart and onStop.
   */
  void observeLifecycle(Lifecycle lifecycle) {
    lifecycle.addObserver(new DefaultLifecycleObserver() {
      @Override public void onStart(LifecycleOwner owner) {
        startObserving(owner);
      }

      @Override public void onStop(LifecycleOwner owner) {
        stopObserving();
      }
    });
  }

  private void startObserving(LifecycleOwner owner) {
    lifecycleOwner = owner;
    view.registerListener(this);
    otpManager.registerListener(this);
    loginStatus.observe(owner, loginStatusObserver);
  }

  /**
   * Handles the deferred case. For example, a valid number is submitted while loginStatus is still
   * unset, so onGenerateOtp only stores it and shows the dialog. When loginStatus then emits true,
   * this sends the number through LoginFacade.
   */
  private void onCallOtpChanged(LifecycleOwner owner, Boolean callOtp) {
    this.callOtpEnabled = callOtp;
    if (!TextUtils.isEmpty(phoneNumber) && !numberSubmitted) {
      numberSubmitted = true;
      if (callOtpEnabled) {
        loginManager.generateOtp(phoneNumber, this, owner);
      } else {
        otpManager.generateOtp(phoneNumber);
      }
    }
  }

  private void stopObserving() {
    view.unregisterListener(this);
    otpManager.unregisterListener(this);
    loginStatus.removeObserver(loginStatusObserver);
  }

  @Override public void onGenerateOtp(String phoneNumber) {
    if (Preconditions.isValidMobileNumber(phoneNumber)) {
      this.phoneNumber = phoneNumber;
      // A null value means the call-OTP flag has not arrived yet, so sending is left to
      // onCallOtpChanged. Otherwise callOtpEnabled holds the last observed value, or the
      // constructor's value if none has been observed.
      if (loginStatus.getValue() != null) {
        numberSubmitted = true;
        if (callOtpEnabled) {
          loginManager.generateOtp(phoneNumber, this, lifecycleOwner);
        } else {
          otpManager.generateOtp(phoneNumber);
        }
      }
      // The dialog is shown even when the request is deferred, and it stays up until a result or
      // an error dismisses it.
      showOtpDialog();
    } else {
      // An invalid number shows no dialog; the message comes back through onOtpFailed.
      otpManager.reportError(view.getRootView()
          .getContext()
          .getResources()
          .getString(R.string.in_valid_mobile_number_error_text));
    }
  }

  private void showOtpDialog() {
    // Any earlier dialog with this tag is removed, and the removal is executed at once, so that
    // show does not add a second fragment under the same tag.
    Fragment prevFragment = fragmentManager.findFragmentByTag("MobileInputController");
    if (prevFragment != null && prevFragment.isAdded()) {
      fragmentManager.beginTransaction()
          .remove(prevFragment)
          .commit();
      fragmentManager.executePendingTransactions();
    }
    fragmentManager.beginTransaction()
        .addToBackStack(null);
    progressDialog.show(fragmentManager.beginTransaction(), "MobileInputController");
  }

  private void dismissDialog() {
    // Only a visible dialog is dismissed, so repeated results or back presses are harmless.
    if (progressDialog.isVisible()) {
      progressDialog.dismiss();
    }
  }

  @Override public void onBackPressed() {
    dismissDialog();
    onboardingNavigator.navigateUp();
  }

  private void proceedWithOtp(String requestId, String phoneNumber) {
    dismissDialog();
    onboardingNavigator.navigateToOtpVerify(requestId, phoneNumber);
  }

  @Override public void onOtpGenerated(String requestId, String phoneNumber) {
    dismissDialog();
    // A null or empty request id dismisses the dialog but does no tracking, saves no time and does
    // no navigation, so the user stays on this screen with no message.
    if (requestId != null && requestId.length() > 0) {
      onBoardingAnalytics.trackOtpRequested(requestId);
      // The wall-clock generation time is stored before navigating, so the verify step can read
      // it.
      otpTimeStore.saveOtpGenerationTime(System.currentTimeMillis());
      proceedWithOtp(requestId, phoneNumber);
    }
  }

  @Override public void onSuccess(GenerateOtpResponse generateOtpResponse) {
    // Maps LoginFacade's response onto the same path that OtpManager results take.
    onOtpGenerated(generateOtpResponse.getRequestId(), generateOtpResponse.getMobileNumber());
  }

  @Override public void onError(String error) {
    dismissDialog();
    view.showToast(error);
  }

  /**
   * OtpManager's failures, the invalid number reported from onGenerateOtp among them, are shown as
   * LoginFacade's are.
   */
  @Override public void onOtpFailed(String error) {
    onError(error);
  }

  @Override public void onResendSucceeded(String msg) {
    view.showToast(msg);
  }
}
