/*
 * Binds the dialog's reason list and its two buttons by id into the view object's fields, and
 * clears them on unbind.
 */
package future.feature.accounts.orderdetails.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.pkd.easyday.futuregroup.R;

public class RealOrderCancelDialogView_ViewBinding implements Unbinder {
  private RealOrderCancelDialogView target;

  public RealOrderCancelDialogView_ViewBinding(RealOrderCancelDialogView target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another type, so a
    // layout lacking any of these fails at bind time.
    target.cancelReasons = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_cancel_reasons, "field 'cancelReasons'", RecyclerView.class);
    target.cancelButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelButton'", AppCompatTextView.class);
    target.doNotCancelButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.do_not_cancel, "field 'doNotCancelButton'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RealOrderCancelDialogView target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelReasons = null;
    target.cancelButton = null;
    target.doNotCancelButton = null;
  }
}
