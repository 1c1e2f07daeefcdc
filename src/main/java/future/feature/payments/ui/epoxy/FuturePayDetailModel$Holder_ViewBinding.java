/*
 * Stores the add-money button, the amount text and the root layout of an inflated wallet detail
 * row on its Holder, and clears them on unbind. The balance text is looked up under
 * textViewWalletAvailable and the root under root, so these field names differ from their ids.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class FuturePayDetailModel$Holder_ViewBinding implements Unbinder {
  private FuturePayDetailModel.Holder target;

  public FuturePayDetailModel$Holder_ViewBinding(FuturePayDetailModel.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its view is absent or has another type.
    target.buttonAddMoney = Utils.findRequiredViewAsType(source, R.id.buttonAddMoney, "field 'buttonAddMoney'", Button.class);
    target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewWalletAvailable, "field 'textViewBalance'", TextView.class);
    target.cardViewRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'cardViewRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FuturePayDetailModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a repeated unbind throws.
    this.target = null;

    target.buttonAddMoney = null;
    target.textViewBalance = null;
    target.cardViewRoot = null;
  }
}
