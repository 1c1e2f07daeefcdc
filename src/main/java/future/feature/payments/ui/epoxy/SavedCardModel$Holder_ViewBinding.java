/*
 * Looks up each SavedCardModel.Holder view by ID in the inflated card layout and assigns it to the
 * matching field; unbind nulls every field and detaches the holder. Each lookup needs the view to
 * exist and to match the declared widget type, or construction fails with an exception naming the
 * field.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class SavedCardModel$Holder_ViewBinding implements Unbinder {
  private SavedCardModel.Holder target;

  public SavedCardModel$Holder_ViewBinding(SavedCardModel.Holder target, View source) {
    this.target = target;

    target.textviewMaskedCardNumber = Utils.findRequiredViewAsType(source, R.id.text_view_masked_card_number, "field 'textviewMaskedCardNumber'", TextView.class);
    target.textviewCardName = Utils.findRequiredViewAsType(source, R.id.text_view_card_name, "field 'textviewCardName'", TextView.class);
    target.cardTypeImage = Utils.findRequiredViewAsType(source, R.id.card_type_image, "field 'cardTypeImage'", ImageView.class);
    target.bankImage = Utils.findRequiredViewAsType(source, R.id.bank_image, "field 'bankImage'", ImageView.class);
    target.cvvEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_cvv, "field 'cvvEditText'", EditText.class);
    target.cvvText = Utils.findRequiredViewAsType(source, R.id.cvv_text_view, "field 'cvvText'", TextView.class);
    target.imageViewDeleteCard = Utils.findRequiredViewAsType(source, R.id.imageViewDeleteCard, "field 'imageViewDeleteCard'", ImageView.class);
  }

  @Override
  public void unbind() {
    SavedCardModel.Holder target = this.target;
    // target is nulled after the first unbind, so any later call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewMaskedCardNumber = null;
    target.textviewCardName = null;
    target.cardTypeImage = null;
    target.bankImage = null;
    target.cvvEditText = null;
    target.cvvText = null;
    target.imageViewDeleteCard = null;
  }
}
