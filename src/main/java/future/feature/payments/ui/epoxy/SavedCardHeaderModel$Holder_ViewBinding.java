/*
 * Binds SavedCardHeaderModel.Holder's radio button and root layout to views found by ID in the
 * inflated row, and clears them again on unbind.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class SavedCardHeaderModel$Holder_ViewBinding implements Unbinder {
  private SavedCardHeaderModel.Holder target;

  public SavedCardHeaderModel$Holder_ViewBinding(SavedCardHeaderModel.Holder target, View source) {
    this.target = target;

    // The lookup throws if the ID is missing or the view has another type, naming the field in the
    // message.
    target.radioButtonCod = Utils.findRequiredViewAsType(source, R.id.radioButtonCod, "field 'radioButtonCod'", RadioButton.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SavedCardHeaderModel.Holder target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButtonCod = null;
    target.rootLayout = null;
  }
}
