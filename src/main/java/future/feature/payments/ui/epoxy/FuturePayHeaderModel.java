/*
 * Draws the wallet header: a radio button checked when the wallet holder is dirty, the available
 * balance after a rupee sign, and a bottom margin that drops to zero once the row is selected. A
 * tap always reports Wallet to the listener. Only when the balance covers the cart total does it
 * also send a PaymentInfo with name Wallet and gateway FuturePay to
 * paymentController.onBankSelected; otherwise no payment request is sent.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.listener.PaymentActionListener;
import future.feature.payments.ui.epoxy.model.FuturePayData;
import future.feature.payments.ui.epoxy.model.PaymentInfo;
import future.feature.payments.ui.epoxy.model.ValueHolder;

import in.pkd.easyday.futuregroup.R;

public abstract class FuturePayHeaderModel extends EpoxyModelWithHolder<FuturePayHeaderModel.Holder> {

    @EpoxyAttribute
    public FuturePayHeaderModel.FuturePayHeaderListener listener;

    @EpoxyAttribute
    public PaymentActionListener paymentController;

    @EpoxyAttribute
    public ValueHolder<FuturePayData> wallet;


    @Override
    public void bind(Holder holder) {
        bindHolder(holder);
    }

    public void bindHolder(Holder holder) {
        super.bind(holder);
        holder.radioButtonFuturePay.setText(R.string.text_future_pay);
        // wallet and its value must be non-null; the balance string is shown unchanged after the
        // symbol.
        holder.textViewWalletBalance.setText(String.format("%s%s", holder.rootLayout.getContext().getResources().getString(R.string.rupee_symbol), wallet.getValue().getAvailableBalance()));
        holder.radioButtonFuturePay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_future_pay, 0, 0, 0);
        if (wallet.isDirty() == true) {
            holder.radioButtonFuturePay.setChecked(true);
        } else {
            holder.radioButtonFuturePay.setChecked(false);
        }
        holder.radioButtonFuturePay.setOnClickListener(v -> onFuturePaySelected(v));

        // The cast needs MarginLayoutParams; the margin is 10 px below an unselected header and
        // none below a selected one.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.rootLayout.getLayoutParams();
        layoutParams.bottomMargin = wallet.isDirty() ? 0 : 10;

        holder.rootLayout.setLayoutParams(layoutParams);
    }

    private void onFuturePaySelected(View v) {
        // Taps do nothing without a listener.
        if (listener != null) {

            // Separators are stripped so both strings parse: a balance of 2,000 and a cart of
            // 1,500 become 2000 and 1500.
            String walletBalance = wallet.getValue().getAvailableBalance().replace(",", "");
            String totalAmount = wallet.getValue().getCartBalance().replace(",", "");

            // Example: 2000 >= 1500 sends the wallet payment request, while a balance of 400
            // against a cart of 1250 only notifies the listener, as does an empty string on either
            // side. The comparison uses the cart balance, not the merged-order grand total that
            // FuturePayDetailModel shows.
            if (!walletBalance.isEmpty() && !totalAmount.isEmpty() && Double.parseDouble(walletBalance) >= Double.parseDouble(totalAmount)) {
                listener.onFuturePayClicked("Wallet");
                PaymentInfo paymentRequest = new PaymentInfo();
                paymentRequest.setName("Wallet");
                paymentRequest.setGateway("FuturePay");
                paymentController.onBankSelected(paymentRequest);
            } else {
                listener.onFuturePayClicked("Wallet");
            }

        }
    }
    static class Holder extends BaseEpoxyHolder {
        /**
         * Bound under the radioButtonCod id, matching the binding class.
         */
        @BindView(R.id.radioButtonCod)
        RadioButton radioButtonFuturePay;
        @BindView(R.id.rootLayout)
        RelativeLayout rootLayout;
        @BindView(R.id.textViewWalletBalance)
        TextView textViewWalletBalance;
    }
    /**
     * Receives Wallet on every tap that reaches onFuturePaySelected, whether or not a payment
     * request follows.
     */
    public interface FuturePayHeaderListener {
        void onFuturePayClicked(String paymentMode);
    }
}
