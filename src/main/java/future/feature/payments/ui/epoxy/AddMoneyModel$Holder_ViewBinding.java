/*
 * Wires an AddMoneyModel.Holder to its inflated row. The constructor looks up the three preset
 * buttons, the amount field and the range message by id and stores them on the holder, and unbind
 * nulls them again. This binding has to exist before the model's bind touches these fields, and
 * unbind may run only once.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class AddMoneyModel$Holder_ViewBinding implements Unbinder {
  private AddMoneyModel.Holder target;

  /**
   * Each lookup throws an exception naming the field if the id is absent from source or the view
   * has another type, so the layout must contain all five views.
   */
  public AddMoneyModel$Holder_ViewBinding(AddMoneyModel.Holder target, View source) {
    this.target = target;

    target.buttonAddMoney500 = Utils.findRequiredViewAsType(source, R.id.button_add_money_500, "field 'buttonAddMoney500'", Button.class);
    target.buttonAddMoney1000 = Utils.findRequiredViewAsType(source, R.id.button_add_money_1000, "field 'buttonAddMoney1000'", Button.class);
    target.buttonAddMoney2000 = Utils.findRequiredViewAsType(source, R.id.button_add_money_2000, "field 'buttonAddMoney2000'", Button.class);
    target.editTextAddMoney = Utils.findRequiredViewAsType(source, R.id.editTextAddMoney, "field 'editTextAddMoney'", EditText.class);
    target.amountRangeText = Utils.findRequiredViewAsType(source, R.id.amountRangeText, "field 'amountRangeText'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind hits the null check and throws
    // instead of running twice.
    AddMoneyModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonAddMoney500 = null;
    target.buttonAddMoney1000 = null;
    target.buttonAddMoney2000 = null;
    target.editTextAddMoney = null;
    target.amountRangeText = null;
  }
}
