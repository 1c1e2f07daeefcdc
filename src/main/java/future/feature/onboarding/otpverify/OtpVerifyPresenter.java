/*
 * Runs OTP verification. OTPs typed in the view or read from an SMS by the retriever are verified
 * through the login facade or OtpVerifyRepository, depending on useLoginFlow, and both paths
 * report back through the same onSuccess and onError. On success it updates the user state and
 * reloads user data, then opens the main screen once the privacy callback arrives. Resend either
 * generates a new OTP or resends the last one, based on the stored generation time. attachView
 * must run before observeLifecycle and before setMobileNumber, and setLifecycleOwner before any
 * facade call. Listeners and the SMS receiver are registered on start and removed on stop.
 */
package future.feature.onboarding.otpverify;

import android.content.Context;
import android.content.IntentFilter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.cart.CartRepository;
import future.feature.dialog.LoadingDialog;
import future.feature.editprofile.FromScreen;
import future.feature.onboarding.OnBoardingAnalytics;
import future.feature.onboarding.OnBoardingNavigator;
import future.feature.onboarding.OtpTimeStore;
import future.feature.onboarding.mobileinput.OtpManager;
import future.feature.onboarding.otpverify.ui.OtpVerifyView;
import future.feature.userrespository.UserCache;
import future.feature.userrespository.UserRepository;
import future.feature.userrespository.UserStateListener;
import future.login.callback.GenerateOtpCallback;
import future.login.callback.ResendOtpCallback;
import future.login.callback.VerifyOtpCallback;
import future.login.generate.model.GenerateOtpResponse;
import future.login.generate.model.VerifyOtpResponse;

import in.pkd.easyday.futuregroup.R;

public class OtpVerifyPresenter
        implements OtpManager.OtpListener,
        OtpVerifyRepository.OtpVerifyRepositoryListener,
        SmsBroadcastReceiver.SmsListener,
        OtpVerifyView.Listener, UserStateListener,
        GenerateOtpCallback, ResendOtpCallback, VerifyOtpCallback {
    private final OnBoardingNavigator navigator;
    private OtpVerifyView view;
    private final FragmentManager fragmentManager;
    private final CartRepository cart;
    private final LoadingDialog loadingDialog;
    /**
     * True sends generate, resend and verify calls to the facade with this presenter as callback;
     * false uses otpManager and otpRepository, which answer through registered listeners.
     */
    private final boolean useLoginFlow;
    private final future.login.LoginFacade loginRepository;
    private LifecycleOwner lifecycleOwner;
    /**
     * Empty until set from fragment arguments or replaced by an OTP generation callback; sent with
     * every verify and resend.
     */
    private String requestId = "";
    private String mobileNumber = "";
    private final OtpVerifyRepository otpRepository;
    private final OtpManager otpManager;
    private final OtpTimeStore timeProvider;
    private final future.feature.tracking.AuthTracker authTracker;
    private final UserRepository userRepository;
    private final OnBoardingAnalytics analytics;
    private final SmsBroadcastReceiver smsReceiver;
    private final com.google.android.gms.auth.api.phone.SmsRetrieverClient smsClient;
    private final IntentFilter smsIntentFilter;

    public OtpVerifyPresenter(
            OnBoardingNavigator navigator,
            OtpVerifyRepository otpRepository,
            OtpManager otpManager,
            UserRepository userRepository,
            OtpTimeStore timeProvider,
            FragmentManager fragmentManager,
            CartRepository cart,
            OnBoardingAnalytics analytics,
            com.google.android.gms.auth.api.phone.SmsRetrieverClient smsClient, boolean useLoginFlow,
            future.login.LoginFacade loginRepository,
            future.feature.tracking.AuthTracker authTracker) {
        this.useLoginFlow = useLoginFlow;
        this.loginRepository = loginRepository;
        this.authTracker = authTracker;
        this.smsReceiver = new SmsBroadcastReceiver(this);
        this.smsIntentFilter = new IntentFilter();
        // Listens for the SMS Retriever API's broadcast action, which smsReceiver turns into
        // onOtpReceived or onTimeout.
        this.smsIntentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        this.navigator = navigator;
        this.otpRepository = otpRepository;
        this.otpManager = otpManager;
        this.userRepository = userRepository;
        this.timeProvider = timeProvider;
        this.fragmentManager = fragmentManager;
        this.cart = cart;
        // One dialog instance is reused for every show and hide.
        loadingDialog = LoadingDialog.newInstance();
        this.analytics = analytics;
        this.smsClient = smsClient;
    }

    void attachView(OtpVerifyView view) {
        this.view = view;
    }

    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                // The resend countdown starts when the view lifecycle is created; after that, only
                // a successful resend restarts it.
                view.startResendTimer();
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                // The receiver is registered before the retriever starts, so it is already in
                // place when the retrieved-SMS broadcast arrives.
                registerSmsReceiver();
                startSmsRetriever();
                view.registerListener(OtpVerifyPresenter.this);
                otpRepository.registerListener(OtpVerifyPresenter.this);
                otpManager.registerListener(OtpVerifyPresenter.this);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                // Mirrors onStart exactly, so each registration, including the receiver, has a
                // matching removal; unregisterReceiver throws if the receiver was not registered.
                view.unregisterListener(OtpVerifyPresenter.this);
                otpRepository.unregisterListener(OtpVerifyPresenter.this);
                otpManager.unregisterListener(OtpVerifyPresenter.this);
                unregisterSmsReceiver();
            }
        });
    }

    @Override
    public void onOtpEntered(String otp) {
        showLoadingDialog();
        if (useLoginFlow) {
            // The facade needs the generation context, so the current number and request id are
            // wrapped in a GenerateOtpResponse.
            loginRepository.verifyOtp(otp, GenerateOtpResponse.builder()
                    .setMobileNumber(mobileNumber).setRequestId(requestId).build(), this, lifecycleOwner);
        } else {
            otpRepository.verifyOtp(otp, requestId, mobileNumber);
        }

    }

    @Override
    public void onEditNumber() {
        hideLoadingDialog();
        // Goes back to the number entry screen; any open loading dialog is closed first.
        navigator.navigateUp();
    }

    @Override
    public void onResendRequested() {
        showLoadingDialog();
        long requestInterval = timeProvider.getOtpGenerationTime();
        long now = System.currentTimeMillis();
        // Whole minutes since the last generation, truncated by integer division. Generated 45
        // minutes ago gives 45 and a new OTP; 30 min 59 s gives 30 and a resend.
        int interval = (int) ((now - requestInterval) / (60 * 1000));
        // After 30 minutes a new OTP is generated, otherwise the last one is resent
        if (interval > 30) {
            if (useLoginFlow) {
                // The result comes back through onSuccess(GenerateOtpResponse), which stores the
                // new request id. A resend reports through onResendSucceeded or onResendFailed.
                loginRepository.generateOtp(mobileNumber, this, lifecycleOwner);
            } else {
                otpManager.generateOtp(mobileNumber);
            }
        } else {
            if (useLoginFlow) {
                loginRepository.resendOtp(requestId, this, lifecycleOwner);
            } else {
                otpManager.resendOtp(requestId);
            }
        }
    }

    private void showLoadingDialog() {
        // Any dialog still registered under this tag is removed first, so repeated shows do not
        // stack copies.
        Fragment loadingFragment = fragmentManager.findFragmentByTag("OtpVerifyController");
        if (loadingFragment != null) {
            fragmentManager.beginTransaction().remove(loadingFragment).commit();
        }
        fragmentManager.beginTransaction().addToBackStack(null);
        loadingDialog.show(fragmentManager.beginTransaction(), "OtpVerifyController");
    }

    private void hideLoadingDialog() {
        // Dismiss is skipped when the dialog is not visible.
        if (loadingDialog.isVisible()) {
            loadingDialog.dismiss();
        }
    }

    void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Needs attachView first, because the number is shown on the view at once.
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        view.showMobileNumber(mobileNumber);
    }

    @Override
    public void onSuccess(VerifyOtpResponse verifyOtpResponse) {
        if (verifyOtpResponse != null) {
            // Login completes only when a customer id is present. Without one, an error is
            // reported and only the FP flag below is stored.
            if (verifyOtpResponse.getCustomerId() != null) {
                userRepository.setUserState(UserCache.UserState.OTP_VERIFIED);
                userRepository.onUserLoggedIn(verifyOtpResponse.getCustomerId());
                String customerId = verifyOtpResponse.getCustomerId();
                // The store cart for this customer is cleared before the rest of the login steps
                // run.
                cart.removeStoreCart(customerId);
                analytics.trackLoginSuccess();
                // This only reloads data and subscribes to user state; navigation waits for
                // onPrivacyAccepted.
                completeLogin();
                authTracker.trackLoginState(true);
            } else {
                onError("");
            }
            // Only "1", in any case, marks a FuturePay customer; null or any other value stores
            // false.
            if (verifyOtpResponse.isFpCustomer() != null && verifyOtpResponse.isFpCustomer()
                    .equalsIgnoreCase("1")) {
                userRepository.setFuturePayCustomer(true);
            } else {
                userRepository.setFuturePayCustomer(false);
            }
        } else {
            // A null response goes through the same error path with an empty message.
            onError("");
        }

    }

    @Override
    public void onError(String error) {
        hideLoadingDialog();
        // "OTP Invalid" in any case, or the localized otp_invalid text, is tracked as
        // incorrect_otp; any other message, including "", is tracked as otp_failure. In every case
        // the message is shown on the view.
        if ("OTP Invalid".equalsIgnoreCase(error) ||
                error.equalsIgnoreCase(view.getRootView().getContext().getString(R.string.otp_invalid))) {
            analytics.trackEvent(mobileNumber, "incorrect_otp");
        } else {
            analytics.trackEvent(mobileNumber, "otp_failure");
        }
        view.showError(error);
    }

    @Override
    public void onPrivacyAccepted() {
        hideLoadingDialog();
        cart.updateState(userRepository.buildMembership());
        navigator.openMainAndFinish();
    }

    @Override
    public void onPrivacyPending() {

    }

    @Override
    public void onOtpGenerated(String requestId, String mobileNumber) {
        // Later verify and resend calls use the new request id; the mobile number argument is not
        // stored.
        this.requestId = requestId;
        hideLoadingDialog();
    }

    @Override
    public void onOtpFailed(String error) {
        // A failed generation only closes the dialog, and no message is shown.
        hideLoadingDialog();
    }

    @Override
    public void onResendSucceeded(String message) {
        hideLoadingDialog();
        analytics.trackResendOtp();
        showToast(message);
        // A successful resend restarts the countdown.
        view.startResendTimer();
    }

    @Override
    public void onResendFailed(String error) {
        onError(error);
    }

    private void showToast(String message) {
        Context context = view.getRootView().getContext();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void checkUserStatus() {
        // OTP_VERIFIED finishes the login. NO_PREFERRED_STORE_HAS_ADDRESS opens main for loyal
        // members and the greeting screen for everyone else. Any other state leaves the user on
        // this screen.
        if (userRepository.getUserState() == UserCache.UserState.OTP_VERIFIED) {
            completeLogin();
        } else if (userRepository.getUserState() ==
                UserCache.UserState.NO_PREFERRED_STORE_HAS_ADDRESS) {
            if (userRepository.getProfile().isIsLoyalMember()) {
                navigator.openMainAndFinish();
            } else {
                navigator.navigateToGreeting(FromScreen.BECOME_MEMBER);
            }
        }

    }

    private void completeLogin() {
        userRepository.reloadUserData();
        // Registers this presenter for user state callbacks such as onPrivacyAccepted.
        userRepository.setStateListener(this, false);
    }

    @Override
    public void onOtpReceived(String otp) {
        // An OTP read by the SMS retriever is only filled into the view; this method does not
        // start verification.
        view.fillOtp(otp);
    }

    @Override
    public void onTimeout() {
        // A retriever timeout is only logged, and the user can still type the OTP.
        timber.log.Timber.d("SMS Broadcast Receiver : Timeout");
    }

    private void registerSmsReceiver() {
        Context context = view.getRootView().getContext();
        context.registerReceiver(smsReceiver, smsIntentFilter);
    }

    private void unregisterSmsReceiver() {
        Context context = view.getRootView().getContext();
        context.unregisterReceiver(smsReceiver);
    }

    private void startSmsRetriever() {
        // Called on every onStart, so each return to this screen starts a new retrieval window.
        smsClient.startSmsRetriever();
    }

    void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onSuccess(GenerateOtpResponse generateOtpResponse) {
        // A facade generation result goes through the same path as an otpManager result.
        onOtpGenerated(generateOtpResponse.getRequestId(), generateOtpResponse.getMobileNumber());
    }
}
