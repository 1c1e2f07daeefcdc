/*
 * Android view for OTP entry: it inflates the layout, sets up the toolbar, and keeps the verify
 * button disabled until exactly four characters are typed. User actions become calls on the
 * registered Listeners, but submit and resend fire only while the network is reported available. A
 * 30-second countdown rewrites the resend label each second, and a resend tap is acted on only
 * once the label shows the plain resend text again. Editing the number or going back cancels a
 * running timer and resets the label before listeners are told.
 */
package future.feature.onboarding.otpverify.ui;

import android.annotation.TargetApi;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import future.commons.di.ActivityComponent;
import future.commons.factory.ListenerBase;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.Locale;

public class OtpVerifyViewImpl extends ListenerBase<OtpVerifyView.Listener>
        implements OtpVerifyView {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.otp_edittext)
    AppCompatEditText otpEditText;
    @BindView(R.id.resend_otp_TextView)
    AppCompatTextView resendOtpTextView;
    @BindView(R.id.registered_mobile_label_textView)
    AppCompatTextView inputMobileTextView;
    @BindView(R.id.otp_error_textView)
    AppCompatTextView otpErrorTextView;
    @BindView(R.id.otp_verify_button)
    AppCompatTextView verifyOtpButton;
    private final ActivityComponent activityComponent;
    CountDownTimer resendTimer;

    /**
     * The layout is inflated and set as root before the setup steps, which all use its widgets.
     * The verify button starts non-clickable with the disabled colour.
     */
    public OtpVerifyViewImpl(LayoutInflater inflater, ViewGroup parent, ActivityComponent activityComponent) {

        setRootView(inflater.inflate(R.layout.fragment_otp_verify, parent, false));
        this.activityComponent=activityComponent;
        setupToolbar();
        verifyOtpButton.setClickable(false);
        verifyOtpButton.setBackgroundResource(R.color.color_bd);
        setupOtpWatcher();
        setupResendClick();
    }

    private void setupResendClick() {

        resendOtpTextView.setOnClickListener(this::onResendClicked);
    }

    /**
     * The label text doubles as state: a tap counts only when it matches the plain resend string,
     * ignoring case, so taps while the countdown text shows do nothing.
     */
    private void onResendClicked(View v) {
        if(resendOtpTextView.getText().toString().equalsIgnoreCase(getString(R.string.resend_otp_text))){
            notifyResendRequested();
        }
    }

    @OnClick(R.id.edit_phone_number_image)
    public void onClick() {
        notifyEditNumber();
    }


    @Override
    public void startResendTimer() {
        // Runs 30000 ms in total with a tick every 1000 ms. The reference is kept so
        // notifyEditNumber() can cancel it.
        resendTimer = new CountDownTimer(30000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                String customFormatting = "%02d";// 2 digits
                // Whole seconds remaining: 29400 ms gives 29, shown as "29"; 5000 ms gives 5,
                // shown as "05" by the two-digit pattern.
                int seconds = (int)millisUntilFinished / 1000;
                String timerText = String.format(Locale.getDefault(),customFormatting, seconds);
                resendOtpTextView.setText(getContext().getResources().getString(R.string.resend_otp_text_timer,timerText));
            }

            @Override
            public void onFinish() {
                // Restoring the plain resend text here is what lets onResendClicked accept taps
                // again.
                resetResendLabel();

            }
        }.start();
    }

    @Override
    public void fillOtp(String otpFromIntentExtras) {
        otpEditText.setText(otpFromIntentExtras);
        notifyOtpEntered(otpFromIntentExtras);

    }

    /**
     * Restores the accent colour and the plain resend text; onResendClicked compares against this
     * same text.
     */
    private void resetResendLabel() {
        resendOtpTextView.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
        resendOtpTextView.setText(getContext().getResources().getString(R.string.resend_otp_text));
    }


    private void setupOtpWatcher() {
        otpEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the error shown earlier.
                otpErrorTextView.setVisibility(View.INVISIBLE);
                // verification is only enabled once a 4-digit OTP is entered
                if (s.length() == 4) {
                    // For example, "1234" enables the button here, while "123" or "12345" fall to
                    // the else branch and disable it.
                    verifyOtpButton.setClickable(true);
                    verifyOtpButton.setBackgroundResource(R.color.colorAccent);
                    verifyOtpButton.setOnClickListener(view -> onVerifyClicked(s, view));

                }
                else{
                    verifyOtpButton.setClickable(false);
                    verifyOtpButton.setBackgroundResource(R.color.color_bd);
                }
            }

            private void onVerifyClicked(CharSequence s, View view) {
                notifyOtpEntered(s.toString());
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Each listener receives the OTP only if the network is available at that moment, and the auth
     * tracker is marked as OTP-submitted once for each listener notified. When offline, nothing is
     * sent.
     */
    private void notifyOtpEntered(String otpEntered) {
        for (OtpVerifyView.Listener listener : getListeners()) {
            if(AppUtils.isNetworkAvailable(getContext())){
                listener.onOtpEntered(otpEntered);
                activityComponent.getAuthTracker().setOtpSubmitted(true);
            }
        }
    }

    /**
     * When offline, a resend does nothing. When online, each listener is asked to resend and the
     * OTP field is cleared, and through the watcher that also disables the verify button.
     */
    private void notifyResendRequested() {
        for (OtpVerifyView.Listener listener : getListeners()) {
            if(AppUtils.isNetworkAvailable(getContext())){
                listener.onResendRequested();
                otpEditText.setText("");
            }
        }
    }

    @TargetApi(21)
    private void setupToolbar() {
        toolbar.inflateMenu(R.menu.toolbar_no_menu);
        toolbar.setTitle(getContext().getResources().getString(R.string.login_title));
        toolbar.setNavigationIcon(R.drawable.svg_back);
        // Back navigation takes the same path as the edit-number icon.
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        notifyEditNumber();
    }

    /**
     * Cancelling and nulling the timer first stops later ticks from overwriting the reset label,
     * which is reset only when a timer existed. Unlike submit and resend, listeners are notified
     * whatever the network state.
     */
    private void notifyEditNumber() {
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
            resetResendLabel();
        }
        for (Listener listener : getListeners()) {
            listener.onEditNumber();
        }
    }

    @Override
    public void showMobileNumber(String mobileNumber) {
        String helpText = getString(R.string.otp_verify_help_text);
        // The help text and the number are joined by a single space.
        String textToShow = helpText + " "+mobileNumber;
        inputMobileTextView.setText(textToShow);

    }

    @Override
    public void showError(String errorMessage) {
        otpErrorTextView.setVisibility(View.VISIBLE);

       // An empty or whitespace-only message falls back to the generic error string. The view was
       // made visible either way, and the next edit hides it again.
       if(errorMessage.trim().length() == 0)
        {
            otpErrorTextView.setText(getString(R.string.something_went_wrong));
        }
        else
        {
            otpErrorTextView.setText(errorMessage);
        }
    }
}
