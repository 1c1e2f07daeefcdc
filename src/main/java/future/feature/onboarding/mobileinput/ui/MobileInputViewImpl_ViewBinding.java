/*
 * Butter Knife binding for MobileInputViewImpl. It looks up the button, the edit text and the
 * toolbar by id inside the given root and assigns them to the target's package-visible fields.
 * unbind drops the target and clears those fields.
 */
package future.feature.onboarding.mobileinput.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class MobileInputViewImpl_ViewBinding implements Unbinder {
  private MobileInputViewImpl target;

  public MobileInputViewImpl_ViewBinding(MobileInputViewImpl target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or has a different view
    // type.
    target.generateOtpButton = Utils.findRequiredViewAsType(source, R.id.otp_generate_button, "field 'generateOtpButton'", TextView.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number_editText, "field 'mobileNumber'", AppCompatEditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MobileInputViewImpl target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.generateOtpButton = null;
    target.mobileNumber = null;
    target.toolbar = null;
  }
}
