/*
 * Shows the cash-on-delivery choice as a radio button whose checked state follows the dirty flag
 * of paymentOption. A tap goes to onCodSelected, which tells the listener and then hands a
 * PaymentInfo naming CashOnDelivery to paymentController.onBankSelected.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.listener.PaymentActionListener;
import future.feature.payments.ui.epoxy.model.CashOnDeliveryItem;
import future.feature.payments.ui.epoxy.model.PaymentInfo;
import future.feature.payments.ui.epoxy.model.ValueHolder;

import in.pkd.easyday.futuregroup.R;

public abstract class CodModel extends EpoxyModelWithHolder<CodModel.Holder> {
    @EpoxyAttribute
    public PaymentActionListener paymentController;

    @EpoxyAttribute
    public CodModel.CodListener listener;

    private PaymentInfo paymentRequest;
    @EpoxyAttribute
    public ValueHolder<CashOnDeliveryItem> paymentOption;

    @Override
    public void bind(CodModel.Holder holder) {
        // Binding is delegated, so calling bindHolder directly has the same effect.
        bindHolder(holder);
    }

    public void bindHolder(CodModel.Holder holder) {
        super.bind(holder);
        // With no paymentOption, nothing on the button is updated, including its check state and
        // click handler.
        if (paymentOption != null) {

            if (paymentOption.isDirty() == true) {
                holder.radioButtonCod.setChecked(true);
            } else {
                holder.radioButtonCod.setChecked(false);
            }
            holder.radioButtonCod.setText(R.string.text_cash_on_delivery);
            holder.radioButtonCod.setOnClickListener(v -> onCodSelected(v));
            holder.radioButtonCod.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cod, 0, 0, 0);
        }
    }

    private void onCodSelected(View v) {
        // Taps do nothing without a listener; when one is set, paymentController must also be
        // non-null because it is called unguarded.
        if (listener != null) {
            listener.onCodClicked("CashOnDelivery");
            // A fresh PaymentInfo is built on each tap, with both name and gateway set to
            // CashOnDelivery.
            paymentRequest = new PaymentInfo();
            paymentRequest.setName("CashOnDelivery");
            paymentRequest.setGateway("CashOnDelivery");
            paymentController.onBankSelected(paymentRequest);
        }
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.radioButtonCod)
        RadioButton radioButtonCod;
    }

    /**
     * Receives CashOnDelivery before the payment request is passed to the controller.
     */
    public interface CodListener {
        void onCodClicked(String codMode);
    }
}
