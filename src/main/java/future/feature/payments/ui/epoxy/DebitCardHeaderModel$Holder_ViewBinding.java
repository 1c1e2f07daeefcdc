/*
 * Stores the radio button and root layout of an inflated debit-card header row on its Holder, and
 * nulls both on unbind. The radio button uses the radioButtonCod id shared with the COD and
 * credit-card rows.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class DebitCardHeaderModel$Holder_ViewBinding implements Unbinder {
  private DebitCardHeaderModel.Holder target;

  public DebitCardHeaderModel$Holder_ViewBinding(DebitCardHeaderModel.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is absent or is not of the requested type.
    target.radioButtonCod = Utils.findRequiredViewAsType(source, R.id.radioButtonCod, "field 'radioButtonCod'", RadioButton.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DebitCardHeaderModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind fails the null check.
    this.target = null;

    target.radioButtonCod = null;
    target.rootLayout = null;
  }
}
