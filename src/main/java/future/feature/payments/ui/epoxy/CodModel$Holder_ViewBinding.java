/*
 * Stores the COD radio button of an inflated row on a CodModel.Holder and clears it on unbind; a
 * second unbind throws because the target is nulled first.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class CodModel$Holder_ViewBinding implements Unbinder {
  private CodModel.Holder target;

  public CodModel$Holder_ViewBinding(CodModel.Holder target, View source) {
    this.target = target;

    // Throws if the layout lacks a RadioButton with this id.
    target.radioButtonCod = Utils.findRequiredViewAsType(source, R.id.radioButtonCod, "field 'radioButtonCod'", RadioButton.class);
  }

  @Override
  public void unbind() {
    CodModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButtonCod = null;
  }
}
