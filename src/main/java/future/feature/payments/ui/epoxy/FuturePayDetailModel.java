/*
 * Shows the amount due and offers a button that adds the wallet shortfall. bindHolder picks the
 * amount due (the new grand total for a merged order, otherwise the cart balance), subtracts the
 * available balance and puts the result on the button. A tap stores the addMoneyClicked preference
 * that AddMoneyModel.bind later consumes, shows progress and passes the shortfall to
 * paymentController.onPaymentSelected.
 */
package future.feature.payments.ui.epoxy;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.listener.PaymentActionListener;
import future.feature.payments.ui.epoxy.model.FuturePayData;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.math.BigDecimal;

public abstract class FuturePayDetailModel extends EpoxyModelWithHolder<FuturePayDetailModel.Holder> {

    @EpoxyAttribute
    public FuturePayData wallet;

    @EpoxyAttribute
    public PaymentActionListener paymentController;

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(Holder holder) {
        bindHolder(holder);
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(Holder holder) {
        super.bind(holder);
        // to_pay is used as a format string, filled with the same due amount that is chosen below.
        holder.textViewBalance.setText(String.format(holder
                .cardViewRoot
                .getContext()
                .getResources()
                .getString(R.string.to_pay), wallet.isOrderMerge() ? wallet.getNewGrandTotal() : wallet.getCartBalance()));
        double amountToPay;
        if (wallet.isOrderMerge()) {
            amountToPay = wallet.getNewGrandTotal();
        } else {
            // The cart balance is a formatted string, so separators are removed first: 1,250.50
            // becomes 1250.5.
            amountToPay = Double.parseDouble(wallet.getCartBalance().replace(",", ""));
        }

        // Amount still missing from the wallet balance, rounded to two decimals
        BigDecimal roundOff = BigDecimal.valueOf(amountToPay)
                .subtract(BigDecimal.valueOf(Double.parseDouble(wallet.getAvailableBalance())))
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        // Example: a due amount of 1250.5 and an available balance of 400.25 give 850.25; the
        // result is zero or negative when the balance already covers the amount.
        double finalAmount = roundOff.doubleValue();

        // The label is add_text, a space, the rupee symbol, then the double as Java prints it,
        // e.g. 850.25 or 850.0.
        holder.buttonAddMoney.setText(holder
                .cardViewRoot
                .getContext().getResources().getString(R.string.add_text) + " "
                + holder.cardViewRoot.getContext().getResources().getString(R.string.rupee_symbol)
                + finalAmount);

        // finalAmount is captured at bind time, so a tap sends the amount shown on the button.
        holder.buttonAddMoney.setOnClickListener(v -> onAddMoneyClicked(holder, finalAmount, v));
    }

    private void onAddMoneyClicked(Holder holder, double finalAmount, View v) {
        // The flag tells the next AddMoneyModel.bind to prefill its field with the pending amount
        // once.
        AppUtils.savePreference(holder.buttonAddMoney.getContext(), "AddMoney", "addMoneyClicked");
        paymentController.setProgressVisible(true);
        paymentController.onPaymentSelected(String.valueOf(finalAmount));
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.root)
        RelativeLayout cardViewRoot;
        @BindView(R.id.buttonAddMoney)
        Button buttonAddMoney;
        @BindView(R.id.textViewWalletAvailable)
        TextView textViewBalance;
    }
}
