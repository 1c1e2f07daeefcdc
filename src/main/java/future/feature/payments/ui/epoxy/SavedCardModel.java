/*
 * Epoxy model for one saved card in the carousel: binding shows the card's text and type icon and
 * attaches a CVV watcher. Each CVV edit is checked against the card type. A valid CVV shows
 * progress and sends a PaymentInfo to PaymentActionListener.onBankSelected, and an invalid one
 * hides progress. Attaching the view to the window also hides progress, so listener must be set
 * before the card appears.
 */
package future.feature.payments.ui.epoxy;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.payu.a.c.o;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.listener.PaymentActionListener;
import future.feature.payments.ui.epoxy.model.PaymentInfo;

import in.pkd.easyday.futuregroup.R;

public abstract class SavedCardModel extends EpoxyModelWithHolder<SavedCardModel.Holder> {
    public o data;

    public PaymentActionListener listener;

    @Override
    public void bind(final SavedCardModel.Holder holder) {
        bindHolder(holder);
    }

    @Override
    public void onViewAttachedToWindow(SavedCardModel.Holder holder) {
        onAttached(holder);
    }

    /**
     * Hides progress each time a card view is attached; listener is used without a null check.
     */
    public void onAttached(Holder holder) {
        super.onViewAttachedToWindow(holder);
        listener.setProgressVisible(false);
    }

    /**
     * With null data nothing is rebound, so the holder keeps the previous text, icon and watcher.
     */
    public void bindHolder(Holder holder) {
        super.bind(holder);
        if (data != null) {
            holder.bindData(data, listener);
        }
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.text_view_masked_card_number)
        public TextView textviewMaskedCardNumber;
        @BindView(R.id.text_view_card_name)
        public TextView textviewCardName;
        @BindView(R.id.card_type_image)
        public ImageView cardTypeImage;
        @BindView(R.id.bank_image)
        public ImageView bankImage;
        @BindView(R.id.edit_text_cvv)
        public EditText cvvEditText;
        @BindView(R.id.cvv_text_view)
        public TextView cvvText;
        @BindView(R.id.imageViewDeleteCard)
        public ImageView imageViewDeleteCard;
        /**
         * Read by validateCvv on every edit, so it is refreshed on each bind before the new
         * watcher can fire.
         */
        private String cardType;
        private boolean cvvValid;
        private TextWatcher cvvWatcher;

        public void bindData(o data, PaymentActionListener listener) {
            this.textviewMaskedCardNumber.setText(data.f());
            this.cardTypeImage.setImageResource(getCardTypeIcon(data.g()));
            cardType = data.h();
            // Holders are recycled across cards, so the watcher from the previous bind is removed
            // first; otherwise one edit would fire a watcher for every earlier card, each sending
            // that card's data.
            if (cvvWatcher != null) {
                cvvEditText.removeTextChangedListener(cvvWatcher);
            }
            cvvWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs on every change. For a non-AMEX card, typing "12" hides progress, "123"
                    // sends a PaymentInfo, and a fourth character hides progress again.
                    validateCvv(s.toString());
                    if (cvvValid) {
                        listener.setProgressVisible(true);
                        // A new PaymentInfo is built for each valid edit, with the name fixed to
                        // "CreditCard", and the current trimmed CVV text is passed through
                        // setBankCode.
                        PaymentInfo paymentInfo = new PaymentInfo();
                        paymentInfo.setName("CreditCard");
                        paymentInfo.setUpiId(data.a());
                        paymentInfo.setMode(data.b());
                        paymentInfo.setCvv(data.d());
                        paymentInfo.setHolderName(data.c());
                        paymentInfo.setCategory(data.e());
                        paymentInfo.setBankCode(cvvEditText.getText().toString().trim());
                        listener.onBankSelected(paymentInfo);
                    }
                    else {
                        listener.setProgressVisible(false);
                    }
                }
            };
            cvvEditText.addTextChangedListener(cvvWatcher);
        }

        /**
         * Empty input or a null type is invalid. Type "SMAE" accepts any non-empty length, and an
         * empty type is invalid. "AMEX" needs exactly 4 characters and every other type exactly 3.
         * Only the length is checked, not whether the characters are digits.
         */
        private void validateCvv(String s) {
            cvvValid = false;
            if (!TextUtils.isEmpty(s) && cardType != null) {
                if (cardType.contentEquals("SMAE")) {
                    cvvValid = true;
                } else if (cardType.contentEquals("")) {
                    cvvValid = false;
                } else if (cardType.contentEquals("AMEX") && s.length() == 4) {
                    cvvValid = true;
                } else if (!cardType.contentEquals("AMEX") && s.length() == 3) {
                    cvvValid = true;
                }
            }
        }

        /**
         * Maps the card type string to a drawable. Unrecognised types return 0, which
         * setImageResource shows as no image, and a null type throws NullPointerException from the
         * switch.
         */
        private int getCardTypeIcon(String cardType) {
            if (Build.VERSION.SDK_INT < 21) {
                switch (cardType) {
                    case "VISA":
                        return R.drawable.logo_visa;
                    case "LASER":
                        return R.drawable.laser;
                    case "DISCOVER":
                        return R.drawable.discover;
                    case "MAESTRO":
                        return R.drawable.mas_icon;
                    case "MASTERCARD":
                        return R.drawable.mc_icon;
                    case "DINR":
                        return R.drawable.diner;
                    case "AMEX":
                        return R.drawable.amex;
                    case "JCB":
                        return R.drawable.jcb;
                    case "SMAE":
                        return R.drawable.maestro;
                    case "RUPAY":
                        return R.drawable.rupay;
                    default:
                        return 0;
                }
            } else {
                switch (cardType) {
                    case "VISA":
                        return R.drawable.logo_visa;
                    case "LASER":
                        return R.drawable.laser;
                    case "DISCOVER":
                        return R.drawable.discover;
                    case "MAESTRO":
                        return R.drawable.mas_icon;
                    case "MASTERCARD":
                        return R.drawable.mc_icon;
                    case "DINR":
                        return R.drawable.diner;
                    case "AMEX":
                        return R.drawable.amex;
                    case "JCB":
                        return R.drawable.jcb;
                    case "SMAE":
                        return R.drawable.maestro;
                    case "RUPAY":
                        return R.drawable.rupay;
                    default:
                        return 0;
                }
            }
        }
    }

}
