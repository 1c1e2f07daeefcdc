/*
 * Inflates the mobile-number layout, sets up the toolbar, and watches the number field so the OTP
 * button is enabled and colored only while the text is exactly ten characters long. Back-arrow
 * clicks and OTP requests are passed to every registered listener. An OTP request reaches
 * listeners only when the network check passes, but analytics records it either way.
 * setMobileNumber fills the field and requests an OTP at once, the same as pressing the button.
 */
package future.feature.onboarding.mobileinput.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import future.commons.factory.ListenerBase;
import future.commons.listener.LifecycleDebounceClickListener;
import future.feature.onboarding.OnBoardingAnalytics;

import in.pkd.easyday.futuregroup.R;

public class MobileInputViewImpl
    extends ListenerBase<MobileInputView.MobileInputListener>
    implements MobileInputView {

  @BindView(R.id.otp_generate_button) TextView generateOtpButton;
  @BindView(R.id.mobile_number_editText) AppCompatEditText mobileNumber;
  @BindView(R.id.tool_bar) Toolbar toolbar;
  private final OnBoardingAnalytics onBoardingAnalytics;

  public MobileInputViewImpl(LayoutInflater inflater, ViewGroup parent,
                             OnBoardingAnalytics onBoardingAnalytics) {
    this.onBoardingAnalytics = onBoardingAnalytics;

    final View rootView;
    // attachToRoot is false, so the parent only supplies layout params; the caller decides where
    // the root view goes.
    rootView = inflater.inflate(R.layout.fragment_mobile_number_input, parent, false);
    // The toolbar and button calls below use the bound views and getContext(), so they run after
    // the root view is set.
    setRootView(rootView);
    setupToolbar();
    // The button starts gray and not clickable, because an empty field never has ten characters.
    generateOtpButton.setClickable(false);
    generateOtpButton.setBackgroundResource(R.color.color_bd);
    setupListeners();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private void setupToolbar() {
    toolbar.inflateMenu(R.menu.toolbar_no_menu);
    toolbar.setTitle(getContext().getResources()
        .getString(R.string.login_title));
    toolbar.setNavigationIcon(R.drawable.svg_back);
    // A back-arrow click reaches listeners as onBackPressed.
    toolbar.setNavigationOnClickListener(this::onNavigationClicked);
  }

  private void onNavigationClicked(View view) {
    notifyBackClicked();
  }

  private void notifyBackClicked() {
    for (final MobileInputListener listener : getListeners()) {
      listener.onBackPressed();
    }
  }

  private void setupListeners() {
    mobileNumber.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(final CharSequence text, int start, int before, int count) {
        // The button is only enabled once a full 10-digit number is entered
        if (text.length() == 10) {
          // A fresh debounced listener replaces any earlier one each time the length reaches ten.
          // The handler reads text.toString() when it is clicked, not when it is set up.
          generateOtpButton.setClickable(true);
          generateOtpButton.setTextAppearance(getContext(), R.style.app_buttons_style);
          generateOtpButton.setBackgroundResource(R.color.colorAccent);
          generateOtpButton.setOnClickListener(new LifecycleDebounceClickListener() {
            @Override
            public void handleClick(View view) {
              notifyOtpRequested(text.toString());
              onBoardingAnalytics.trackOtpRequested(text.toString());
            }
          });
        } else {
          // Any other length, shorter or longer, makes the button gray and not clickable again.
          generateOtpButton.setClickable(false);
          generateOtpButton.setBackgroundResource(R.color.color_bd);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {}
    });

    // Tapping the field only records an edit-number analytics event.
    mobileNumber.setOnClickListener(new LifecycleDebounceClickListener() {
      @Override
      public void handleClick(View v) {
        onBoardingAnalytics.trackEditNumber();
      }
    });
  }

  /**
   * With no network the request is dropped here, and this method shows nothing to the user.
   */
  private void notifyOtpRequested(String mobileNumber) {
    if (future.feature.util.AppUtils.isNetworkAvailable(getContext())) {
      for (final MobileInputListener listener : getListeners()) {
        listener.onGenerateOtp(mobileNumber);
      }
    }
  }

  @Override
  public void showToast(String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void setMobileNumber(String mobileNumber) {
    this.mobileNumber.setText(mobileNumber);
    // setText above already fires the text watcher, so a ten-character number also enables the
    // button. The OTP is then requested directly, without a click.
    notifyOtpRequested(mobileNumber);
    onBoardingAnalytics.trackOtpRequested(mobileNumber);
  }
}
