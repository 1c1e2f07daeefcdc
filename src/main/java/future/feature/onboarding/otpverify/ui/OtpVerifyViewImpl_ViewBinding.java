/*
 * Binds OtpVerifyViewImpl's widget fields to views found by id in the source view, and connects
 * the edit-number icon to target.onClick() through a debouncing listener. Each lookup is required,
 * so a missing or wrongly typed view fails during construction. unbind() clears every bound field
 * and the icon's listener; calling it a second time throws IllegalStateException.
 */
package future.feature.onboarding.otpverify.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class OtpVerifyViewImpl_ViewBinding implements Unbinder {
  private OtpVerifyViewImpl target;

  /**
   * Kept only so unbind() can detach the click listener from the icon.
   */
  private View editPhoneNumberView;

  public OtpVerifyViewImpl_ViewBinding(OtpVerifyViewImpl target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.otpEditText = Utils.findRequiredViewAsType(source, R.id.otp_edittext, "field 'otpEditText'", AppCompatEditText.class);
    target.resendOtpTextView = Utils.findRequiredViewAsType(source, R.id.resend_otp_TextView, "field 'resendOtpTextView'", AppCompatTextView.class);
    target.inputMobileTextView = Utils.findRequiredViewAsType(source, R.id.registered_mobile_label_textView, "field 'inputMobileTextView'", AppCompatTextView.class);
    target.otpErrorTextView = Utils.findRequiredViewAsType(source, R.id.otp_error_textView, "field 'otpErrorTextView'", AppCompatTextView.class);
    target.verifyOtpButton = Utils.findRequiredViewAsType(source, R.id.otp_verify_button, "field 'verifyOtpButton'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.edit_phone_number_image, "method 'onClick'");
    editPhoneNumberView = view;
    // The debouncing listener drops rapid repeat taps before they reach target.onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OtpVerifyViewImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null marks the binding as cleared, which is what makes a later call fail
    // the check above.
    this.target = null;

    target.toolbar = null;
    target.otpEditText = null;
    target.resendOtpTextView = null;
    target.inputMobileTextView = null;
    target.otpErrorTextView = null;
    target.verifyOtpButton = null;

    editPhoneNumberView.setOnClickListener(null);
    editPhoneNumberView = null;
  }
}
