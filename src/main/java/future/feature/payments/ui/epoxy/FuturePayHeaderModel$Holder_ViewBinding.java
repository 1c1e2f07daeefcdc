/*
 * Stores the wallet radio button, the balance text and the root layout of an inflated wallet
 * header row on its Holder, and nulls them on unbind. The radio button is found under
 * radioButtonCod, the id shared with the COD and card rows, so this header's layout reuses that
 * id.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class FuturePayHeaderModel$Holder_ViewBinding implements Unbinder {
  private FuturePayHeaderModel.Holder target;

  public FuturePayHeaderModel$Holder_ViewBinding(FuturePayHeaderModel.Holder target,
      View source) {
    this.target = target;

    // Any lookup throws if its view is missing or has another type.
    target.radioButtonFuturePay = Utils.findRequiredViewAsType(source, R.id.radioButtonCod, "field 'radioButtonFuturePay'", RadioButton.class);
    target.textViewWalletBalance = Utils.findRequiredViewAsType(source, R.id.textViewWalletBalance, "field 'textViewWalletBalance'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FuturePayHeaderModel.Holder target = this.target;
    // Clearing the target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButtonFuturePay = null;
    target.textViewWalletBalance = null;
    target.rootLayout = null;
  }
}
