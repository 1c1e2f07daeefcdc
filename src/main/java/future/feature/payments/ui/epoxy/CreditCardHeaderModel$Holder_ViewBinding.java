/*
 * Stores the radio button and root layout of an inflated credit-card header row on its Holder, and
 * clears both on unbind. The radio button is found under radioButtonCod, the same id the COD row
 * binds.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class CreditCardHeaderModel$Holder_ViewBinding implements Unbinder {
  private CreditCardHeaderModel.Holder target;

  public CreditCardHeaderModel$Holder_ViewBinding(CreditCardHeaderModel.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if its view is missing or has another type.
    target.radioButtonCod = Utils.findRequiredViewAsType(source, R.id.radioButtonCod, "field 'radioButtonCod'", RadioButton.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling the target first makes a repeated unbind throw.
    CreditCardHeaderModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButtonCod = null;
    target.rootLayout = null;
  }
}
