/*
 * Finds the name, number, CVV, expiry-month and expiry-year fields, the save-card check box, the
 * card-type image and the expiry/CVV row of a NewCreditCardModel.Holder in the inflated view and
 * assigns them to the holder. unbind nulls all eight and drops the target.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class NewCreditCardModel$Holder_ViewBinding implements Unbinder {
  private NewCreditCardModel.Holder target;

  public NewCreditCardModel$Holder_ViewBinding(NewCreditCardModel.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if any of these ids is missing from the layout or holds a view
    // of another type, so construction fails before a half-filled holder can be used.
    target.editTextNameOnCard = Utils.findRequiredViewAsType(source, R.id.edit_text_name_on_card, "field 'editTextNameOnCard'", EditText.class);
    target.cardNumberEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_card_number, "field 'cardNumberEditText'", EditText.class);
    target.cardCvvEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_card_cvv, "field 'cardCvvEditText'", EditText.class);
    target.cardExpiryMonthEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_expiry_month, "field 'cardExpiryMonthEditText'", EditText.class);
    target.cardExpiryYearEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_expiry_year, "field 'cardExpiryYearEditText'", EditText.class);
    target.saveCardCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box_save_card, "field 'saveCardCheckBox'", CheckBox.class);
    target.cardImage = Utils.findRequiredViewAsType(source, R.id.image_card_type, "field 'cardImage'", ImageView.class);
    target.linearLayoutExpiryCvv = Utils.findRequiredViewAsType(source, R.id.layout_expiry_cvv, "field 'linearLayoutExpiryCvv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewCreditCardModel.Holder target = this.target;
    // The target is dropped on the first call, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight view fields are cleared, and the holder's maxCardLength keeps its value.
    target.editTextNameOnCard = null;
    target.cardNumberEditText = null;
    target.cardCvvEditText = null;
    target.cardExpiryMonthEditText = null;
    target.cardExpiryYearEditText = null;
    target.saveCardCheckBox = null;
    target.cardImage = null;
    target.linearLayoutExpiryCvv = null;
  }
}
