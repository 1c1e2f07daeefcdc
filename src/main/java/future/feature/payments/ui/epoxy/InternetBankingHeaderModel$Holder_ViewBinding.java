/*
 * Looks up the radio button and root layout of an InternetBankingHeaderModel.Holder in the
 * inflated view and stores them on the holder, and unbind nulls both fields and drops the target.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class InternetBankingHeaderModel$Holder_ViewBinding implements Unbinder {
  private InternetBankingHeaderModel.Holder target;

  public InternetBankingHeaderModel$Holder_ViewBinding(InternetBankingHeaderModel.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view found has
    // another type.
    target.radioButtonCod = Utils.findRequiredViewAsType(source, R.id.radioButtonCod, "field 'radioButtonCod'", RadioButton.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InternetBankingHeaderModel.Holder target = this.target;
    // The first unbind drops the target, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButtonCod = null;
    target.rootLayout = null;
  }
}
