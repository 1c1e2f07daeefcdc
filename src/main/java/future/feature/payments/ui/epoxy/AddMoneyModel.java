/*
 * Renders the add-money row: a free amount field plus three buttons that add 500, 1000 or 2000 to
 * it, with each text change checked against the wallet's top-up limit, a fixed 11 to 50000 range
 * and any pending amount. bind installs the input filters and a TextWatcher, so each edit (typed,
 * restored or produced by a button) flows through afterTextChanged into submitAmount, which
 * reports the amount and its acceptability to paymentController.setPaymentSelected. The Holder
 * keeps the last text so a recycled row can restore it. A preference flag set by
 * FuturePayDetailModel tells bind to prefill the pending amount once.
 */
package future.feature.payments.ui.epoxy;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.logging.Logger;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.listener.PaymentActionListener;
import future.feature.payments.ui.epoxy.model.FuturePayData;
import future.feature.payments.ui.epoxy.model.ValueHolder;
import future.feature.scan.analytics.AmountInputFilter;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

public abstract class AddMoneyModel extends EpoxyModelWithHolder<AddMoneyModel.Holder> implements View.OnClickListener{

    /**
     * Set in bind from the holder; applyAmount reads and writes it, so the preset buttons only
     * work after bind.
     */
    private EditText amountEditText;

    @EpoxyAttribute
    public PaymentActionListener paymentController;

    @EpoxyAttribute
    public ValueHolder<String> pendingAmount;

    @EpoxyAttribute
    public ValueHolder<FuturePayData> walletBalance;

    @EpoxyAttribute
    public AddMoneyModel.AddMoneyListener listener;

    /**
     * The last holder bound; isAmountValid and submitAmount use it for the context and the range
     * message.
     */
    private Holder holder;
    /**
     * The sum of the field value and a button's preset from the latest applyAmount call.
     */
    private double total;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        this.holder = holder;
        amountEditText = holder.editTextAddMoney;
        amountEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The length filter caps the text at 8 characters, and applyAmount checks for that length
        // before writing a sum.
        amountEditText.setFilters(new InputFilter[] {new AmountInputFilter(), new InputFilter.LengthFilter(8)});

        // Set on Click listener
        holder.buttonAddMoney500.setOnClickListener(this);
        holder.buttonAddMoney1000.setOnClickListener(this);
        holder.buttonAddMoney2000.setOnClickListener(this);

        // The previous watcher is removed before a new one is made; without this a recycled holder
        // would collect watchers and submit each change several times.
        amountEditText.removeTextChangedListener(holder.amountWatcher);
        holder.amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Storing the text on the holder lets a later bind restore it after the row
                // scrolls away.
                holder.amount = s.toString();
                submitAmount(holder.amount);
                // Keeps the cursor at the end, including after applyAmount or bind replace the
                // whole text.
                amountEditText.setSelection(s.toString().length());
            }
        };
        amountEditText.addTextChangedListener(holder.amountWatcher);

        holder.editTextAddMoney = amountEditText;

        // FuturePayDetailModel writes addMoneyClicked under this key when its add button is
        // tapped.
        String addMoney = AppUtils.getPreference(holder.editTextAddMoney.getContext(), "AddMoney");

        if (pendingAmount != null && pendingAmount.getValue() != null && addMoney.equalsIgnoreCase("addMoneyClicked")) {

            // Resetting the flag makes the pending-amount prefill happen once; later binds fall
            // back to holder.amount.
            AppUtils.savePreference(holder.editTextAddMoney.getContext(), "AddMoney", "addMoneyNotClicked");

            // The watcher is already attached, so this setText runs submitAmount with the pending
            // value.
            amountEditText.setText(pendingAmount.getValue());
        } else {
            amountEditText.setText(holder.amount != null ? holder.amount : null);
        }

    }

    @Override
    public void onViewAttachedToWindow(Holder holder) {
        super.onViewAttachedToWindow(holder);

        // Re-submits a non-empty amount when the row reappears, so the controller's selection
        // matches what the field shows.
        if (!TextUtils.isEmpty(holder.editTextAddMoney.getText().toString()))
            submitAmount(holder.editTextAddMoney.getText().toString());
    }

    /**
     * Adds a preset to the field. For example, if the field holds 100.0 and the 500 button is
     * pressed, total is 600.0 and the field becomes 600.0; with an empty field it becomes 500.0. A
     * preset of 0 is ignored, and field text that does not parse as a double is only logged.
     */
    private void applyAmount(final String amount) {
        try {
            final int _amount = Integer.parseInt(amount);

            if (_amount != 0) {

                if (!amountEditText.getText().toString().equalsIgnoreCase("")) {
                    total = Double.parseDouble(amountEditText.getText().toString()) + Double.parseDouble(amount);

                    // At 8 characters the field is at its length cap, so the sum is not written;
                    // only holder.amount and the cursor are refreshed.
                    if(amountEditText.getText().length() == 8) {
                        holder.amount = amountEditText.getText().toString();
                        amountEditText.setSelection(amountEditText.getText().length());
                    } else {
                        // String.valueOf on a double always prints a decimal part, e.g. 600.0, and
                        // this setText fires the watcher and so submitAmount.
                        amountEditText.setText(String.valueOf(total));
                        amountEditText.setSelection(amountEditText.getText().length());
                        holder.amount = amountEditText.getText().toString();
                    }


                }
                else {
                    amountEditText.setText(String.format("%s", Double.parseDouble(amount)));
                    holder.amount = amountEditText.getText().toString();
                    amountEditText.setSelection(amountEditText.getText().length());
                }
            }
        } catch (NumberFormatException e) {
            Logger.e("NumberFormatException");
        }
    }

    /**
     * Reports the amount to paymentController, with selected set to true only when it passes
     * isAmountValid and is at least the pending amount. Empty text does nothing, and nothing is
     * reported while walletBalance has no value. Example: with pending 300, an amount of 200 gives
     * false plus a toast naming 300.0, and 350 gives true.
     */
    public void submitAmount(final String amount) {
        if (!TextUtils.isEmpty(amount)) {
            double _amount = Double.parseDouble(amount);

            if (walletBalance == null ||
                    walletBalance.getValue() == null) return;

            if (isAmountValid(_amount)) {

                double diff = 0;
                ValueHolder<String> amountToAdd = pendingAmount;
                if (amountToAdd != null &&
                        amountToAdd.getValue() != null &&
                        !TextUtils.isEmpty(amountToAdd.getValue())) {
                    // With no pending amount, diff stays 0, so any valid amount is enough.
                    diff = Double.parseDouble(amountToAdd.getValue());
                }

                if (_amount >= diff) {
                    paymentController.setPaymentSelected(amount, true);
                } else {
                    paymentController.setPaymentSelected(amount, false);
                    String selectAmountString = holder.editTextAddMoney.getContext()
                            .getString(R.string.text_topup_diff_amount, diff);
                    Toast.makeText(holder.editTextAddMoney.getContext(), selectAmountString,
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                paymentController.setPaymentSelected(amount, false);
            }
        }
    }

    /**
     * Checks the top-up limit first, then the fixed range, and shows the matching message on
     * amountRangeText. With a top-up balance of 1000, for example, 1500 shows the limit text and 5
     * shows the range text. A missing walletBalance leaves the limit at 0, so every positive
     * amount fails.
     */
    private boolean isAmountValid(double amount) {
        double availableAmount = 0;
        if (walletBalance != null && walletBalance.getValue() != null) {
            availableAmount = Double.parseDouble(walletBalance.getValue().getTopUpBalance());
        }

        if (amount > availableAmount) {
            String text = holder
                    .editTextAddMoney
                    .getContext()
                    .getString(R.string.text_topup_available_limit, availableAmount);
            holder.amountRangeText.setVisibility(View.VISIBLE);
            holder.amountRangeText.setText(text);
            return false;
        }
        // Hidden between the checks so a limit message from an earlier call does not stay visible
        // once the limit check passes.
        holder.amountRangeText.setVisibility(View.GONE);

        if (amount < 11 || amount > 50000) {
            holder.amountRangeText.setVisibility(View.VISIBLE);
            holder.amountRangeText.setText(R.string.text_topup_validation);
            return false;
        }
        holder.amountRangeText.setVisibility(View.GONE);
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.button_add_money_500:
                applyAmount("500");
                break;
            case R.id.button_add_money_1000:
                applyAmount("1000");
                break;
            case R.id.button_add_money_2000:
                applyAmount("2000");
                break;
        }
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.button_add_money_500)
        public Button buttonAddMoney500;
        @BindView(R.id.button_add_money_1000)
        public Button buttonAddMoney1000;
        @BindView(R.id.button_add_money_2000)
        public Button buttonAddMoney2000;
        @BindView(R.id.editTextAddMoney)
        public EditText editTextAddMoney;
        @BindView(R.id.amountRangeText)
        public TextView amountRangeText;
        /**
         * Starts empty and mirrors the latest text of editTextAddMoney.
         */
        public String amount = "";
        /**
         * Kept so the next bind can detach it from the field.
         */
        public TextWatcher amountWatcher;
    }

    public interface AddMoneyListener {
        void onAddMoneyClicked(String id);
    }
}
