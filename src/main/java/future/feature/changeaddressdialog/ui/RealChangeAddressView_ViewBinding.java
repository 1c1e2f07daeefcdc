/*
 * Fills the two Button fields of a RealChangeAddressView by looking up their ids in a source view.
 * Utils.findRequiredViewAsType fails if either view is absent or is not a Button. unbind clears
 * both fields and forgets the target, so a second call throws IllegalStateException.
 */
package future.feature.changeaddressdialog.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealChangeAddressView_ViewBinding implements Unbinder {
  private RealChangeAddressView target;

  public RealChangeAddressView_ViewBinding(RealChangeAddressView target, View source) {
    this.target = target;

    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.dialog_positive_button, "field 'positiveButton'", Button.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.dialog_negative_button, "field 'negativeButton'", Button.class);
  }

  @Override
  public void unbind() {
    RealChangeAddressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails the check above.
    this.target = null;

    target.positiveButton = null;
    target.negativeButton = null;
  }
}
