package future.feature.onboarding.mobileinput.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.a.b_2;

import in.pkd.easyday.futuregroup.R;

public class MobileInputViewImpl_ViewBinding implements Unbinder {
  private MobileInputViewImpl target;

  public MobileInputViewImpl_ViewBinding(MobileInputViewImpl target, View source) {
    this.target = target;

    target.generateOtpButton = b_2.b(source, R.id.otp_generate_button, "field 'generateOtpButton'", TextView.class);
    target.mobileNumber = b_2.b(source, R.id.mobile_number_editText, "field 'mobileNumber'", AppCompatEditText.class);
    target.toolbar = b_2.b(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }
}
