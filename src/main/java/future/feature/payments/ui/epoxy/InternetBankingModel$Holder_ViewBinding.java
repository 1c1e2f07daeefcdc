/*
 * Finds the net-banking RecyclerView, root layout and view-all button of an
 * InternetBankingModel.Holder in the inflated view and assigns them to the holder, and unbind
 * nulls all three and drops the target.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class InternetBankingModel$Holder_ViewBinding implements Unbinder {
  private InternetBankingModel.Holder target;

  public InternetBankingModel$Holder_ViewBinding(InternetBankingModel.Holder target, View source) {
    this.target = target;

    target.netbankingList = Utils.findRequiredViewAsType(source, R.id.netbanking_list, "field 'netbankingList'", RecyclerView.class);
    // The layout must supply the id root for this field, and findRequiredViewAsType throws if any
    // of the three ids is missing or holds a view of another type.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", RelativeLayout.class);
    target.buttonViewAllBanks = Utils.findRequiredViewAsType(source, R.id.buttonViewAllBanks, "field 'buttonViewAllBanks'", Button.class);
  }

  @Override
  public void unbind() {
    InternetBankingModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.netbankingList = null;
    target.rootLayout = null;
    target.buttonViewAllBanks = null;
  }
}
