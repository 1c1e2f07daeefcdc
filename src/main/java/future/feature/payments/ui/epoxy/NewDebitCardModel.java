/*
 * Epoxy model for entering a new card, in which the model watches the name, number, CVV,
 * expiry-month and expiry-year fields as their TextWatcher. Each edit updates one flag or expiry
 * string, rechecks the expiry and calls trySubmit. trySubmit hands a PaymentInfo to
 * paymentListener.onBankSelected once all four flags hold and hides progress otherwise. Number
 * edits over 6 characters pick a card type and its icon and length limits through CardUtils. bind
 * adds the watchers and check-box listener, unbind removes them all and forgets the holder, and
 * attaching re-reads text already shown.
 */
package future.feature.payments.ui.epoxy;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.listener.PaymentActionListener;
import future.feature.payments.ui.epoxy.model.PaymentInfo;
import future.feature.payments.util.CardUtils;

import in.pkd.easyday.futuregroup.R;

public abstract class NewDebitCardModel extends EpoxyModelWithHolder<NewDebitCardModel.Holder> implements TextWatcher {

    /**
     * Must be non-null before bind, since trySubmit calls it on both its paths.
     */
    public PaymentActionListener paymentListener;

    /**
     * Cleared in unbind only when the unbound holder is the one stored, so unbinding an older
     * holder cannot drop a newer binding. While it is null, edits change no flag and trySubmit
     * builds nothing.
     */
    private Holder holder;
    /**
     * Set only by number edits over 6 characters, and the CVV check uses whatever value it holds
     * then.
     */
    private String cardType;
    private boolean numberValid;
    private boolean cvvValid;
    private boolean expiryValid;
    private boolean nameValid;
    private String expiryMonth = "";
    private String expiryYear = "";
    private boolean saveCard;

    @Override
    public void bind(Holder holder) {
        bindHolder(holder);
    }

    @Override
    public void unbind(Holder holder) {
        // Removing the watchers and the check-box listener stops a recycled view from writing into
        // this model's flags or calling trySubmit.
        super.unbind(holder);
        holder.editTextNameOnCard.removeTextChangedListener(this);
        holder.cardCvvEditText.removeTextChangedListener(this);
        holder.cardNumberEditText.removeTextChangedListener(this);
        holder.cardExpiryMonthEditText.removeTextChangedListener(this);
        holder.cardExpiryYearEditText.removeTextChangedListener(this);
        holder.saveCardCheckBox.setOnCheckedChangeListener(null);
        if (this.holder == holder) this.holder = null;
    }

    @Override
    public void onViewAttachedToWindow(Holder holder) {
        applyHolderState(holder);
    }

    @Override
    public void onVisibilityStateChanged(int screenVisibility, Holder holder) {
        applyVisibilityState(screenVisibility, holder);
    }

    public void bindHolder(Holder holder) {
        super.bind(holder);

        this.holder = holder;

        // The same watcher goes on all five fields. afterTextChanged tells them apart by comparing
        // the Editable instance.
        holder.editTextNameOnCard.addTextChangedListener(this);
        // Watchers are added here without removing them first, so each bind needs the matching
        // unbind above. Because TextView keeps duplicates, two binds in a row would leave two
        // copies on each field.
        holder.cardCvvEditText.addTextChangedListener(this);
        holder.cardNumberEditText.addTextChangedListener(this);
        holder.cardExpiryMonthEditText.addTextChangedListener(this);
        holder.cardExpiryYearEditText.addTextChangedListener(this);

        // Toggling the box re-runs trySubmit, so a valid form is passed on again with the new
        // saveCard value.
        holder.saveCardCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveCard = isChecked;
                trySubmit();
            }
        });


    }

    // Hands the card details to the listener once every field is valid
    private boolean trySubmit() {

        // Any false flag, or no bound holder, leads to hiding progress and returning false.
        if (numberValid && cvvValid && expiryValid && nameValid) {
            if (holder != null) {
                PaymentInfo paymentInfo = new PaymentInfo();
                paymentInfo.setName("CreditCard");
                paymentInfo.setToken(holder.editTextNameOnCard.getText().toString().trim());
                // Spaces are stripped, so "1234 5678" becomes "12345678".
                paymentInfo.setExpiry(holder.cardNumberEditText.getText().toString().replace(" ", "").trim());
                paymentInfo.setCvv(holder.cardExpiryMonthEditText.getText().toString().trim());
                // The year is entered as two digits
                paymentInfo.setHolderName("20" + holder.cardExpiryYearEditText.getText().toString().trim());
                paymentInfo.setBankCode(holder.cardCvvEditText.getText().toString().trim());

                if (saveCard) {
                    paymentInfo.setSavedForFuture(1);
                } else paymentInfo.setSavedForFuture(0);

                paymentListener.onBankSelected(paymentInfo);
                return true;
            }
        }
        paymentListener.setProgressVisible(false);
        return false;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * s is the changed field's own Editable, so the == checks below find the source field by
     * identity.
     */
    @Override
    public void afterTextChanged(Editable s) {


        if (holder != null) {

            // Find out which field's text was changed
            if (holder.cardNumberEditText.getText() == s) {
                onCardNumberChanged(s.toString());
            } else if (holder.cardExpiryMonthEditText.getText() == s) {
                expiryMonth = s.toString();
            } else if (holder.cardExpiryYearEditText.getText() == s) {
                expiryYear = s.toString();
            } else if (holder.cardCvvEditText.getText() == s) {
                // Checked against the type from the last long-enough number edit. A later number
                // edit of 6 characters or fewer clears the CVV, which runs this branch again with
                // empty text.
                cvvValid = CardUtils.isValidCvv(s.toString(), cardType);
            } else if (holder.editTextNameOnCard.getText() == s) {
                nameValid = CardUtils.isNotEmpty(s.toString());
            }

        }

        // Rechecked after an edit in any field, from the last month and year seen.
        expiryValid = CardUtils.isValidExpiry(expiryMonth, expiryYear);
        trySubmit();
    }

    /**
     * setFilters replaces earlier filters, so a new type swaps the limits on both fields rather
     * than adding to them.
     */
    private void updateCardType(String cardType) {
        int drawable = CardUtils.getCardIconRes(cardType);

        if (holder != null) {
            holder.cardImage.setImageResource(drawable);

            int cvvLength = CardUtils.getCvvLength(cardType);
            holder.cardCvvEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cvvLength)});

            // Passed to isValidEntry, and it stays 0 until some type has been applied.
            holder.maxCardLength = CardUtils.getMaxCardLength(cardType);

            holder.cardNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(holder.maxCardLength)});

        }
    }

    private void onCardNumberChanged(String cardNumber) {
        numberValid = false;

        // Example: "123456" (6 characters) goes to the else branch, while "1234567" (7) detects a
        // type.
        if (cardNumber.length() > 6) {
            // The type is detected again on every edit, so a changed number gets its own type.
            cardType = CardUtils.getCardType(cardNumber);

            // A null or one-character type leaves the icon, the filters and maxCardLength from the
            // previous type.
            if (cardType != null && cardType.length() > 1)
                updateCardType(cardType);

            if (CardUtils.isValidEntry(holder.cardNumberEditText.getEditableText(), holder.maxCardLength, cardType)) {
                numberValid = true;
            } else {
                numberValid = false;
                // A failed entry check replaces the type icon with the error icon.
                holder.cardImage.setImageResource(R.drawable.error_icon);
            }
        } else {
            // Clearing the CVV fires its watcher, so cvvValid is rederived from empty text.
            holder.linearLayoutExpiryCvv.setVisibility(View.VISIBLE);
            holder.cardCvvEditText.getText().clear();
        }
    }


    /**
     * Only non-empty fields overwrite their saved value or flag, and empty ones keep the model's
     * earlier state.
     */
    public void applyHolderState(Holder holder) {
        super.onViewAttachedToWindow(holder);

        if (!TextUtils.isEmpty(holder.cardNumberEditText.getText().toString()))
            onCardNumberChanged(holder.cardNumberEditText.getText().toString());

        if (!TextUtils.isEmpty(holder.cardExpiryMonthEditText.getText().toString()))
            expiryMonth = holder.cardExpiryMonthEditText.getText().toString();


        if (!TextUtils.isEmpty(holder.cardExpiryYearEditText.getText().toString()))
            expiryYear = holder.cardExpiryYearEditText.getText().toString();


        if (!TextUtils.isEmpty(holder.cardCvvEditText.getText().toString()))
            cvvValid = CardUtils.isValidCvv(holder.cardCvvEditText.getText().toString(), cardType);


        if (!TextUtils.isEmpty(holder.editTextNameOnCard.getText().toString()))
            nameValid = CardUtils.isNotEmpty(holder.editTextNameOnCard.getText().toString());

        expiryValid = CardUtils.isValidExpiry(expiryMonth, expiryYear);

        // Ends in trySubmit, so attaching a view with all fields valid hands the details on again.
        trySubmit();
    }

    public void applyVisibilityState(int screenVisibility, Holder holder) {
        super.onVisibilityStateChanged(screenVisibility, holder);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.edit_text_name_on_card)
        public EditText editTextNameOnCard;
        @BindView(R.id.edit_text_card_number)
        public EditText cardNumberEditText;
        @BindView(R.id.edit_text_card_cvv)
        public EditText cardCvvEditText;
        @BindView(R.id.edit_text_expiry_month)
        public EditText cardExpiryMonthEditText;
        @BindView(R.id.edit_text_expiry_year)
        public EditText cardExpiryYearEditText;
        @BindView(R.id.check_box_save_card)
        public CheckBox saveCardCheckBox;
        @BindView(R.id.image_card_type)
        public ImageView cardImage;
        @BindView(R.id.layout_expiry_cvv)
        public LinearLayout linearLayoutExpiryCvv;

        /**
         * Written only by updateCardType.
         */
        private int maxCardLength;
    }
}
