/*
 * Builds the payments screen: it inflates activity_payments, sets the toolbar title and
 * bill-breakdown visibility by flow, and shows a cart's totals in a compact summary that expands
 * on tap. The pay button hands the PaymentInfo last given to setSelectedModel, with the
 * constructor's FragmentManager, to each listener. That happens only when the network is available
 * and a model is set. Back navigation is gated on the network the same way. setButtonEnabled and
 * setPayButtonText let callers drive the button.
 */
package future.feature.payments.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import future.commons.factory.ListenerBase;
import future.feature.cart.network.model.Cart;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.payments.ui.epoxy.model.PaymentInfo;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.text.DecimalFormat;

public class RealPaymentsView extends ListenerBase<PaymentsView.PaymentsViewListener> implements PaymentsView {

    /**
     * Always two decimals, e.g. 12.5f formats as "12.50".
     */
    private final DecimalFormat amountFormat = new DecimalFormat("0.00");
    /**
     * Not used here except to be passed along with onPayClicked.
     */
    private final FragmentManager fragmentManager;
    private final PaymentsIntentFactory.PaymentSource flow;
    @BindView(R.id.tv_total_bill)
    AppCompatTextView tvTotalBill;
    @BindView(R.id.tv_delivery_amount)
    AppCompatTextView tvDeliveryAmount;
    @BindView(R.id.cl_bill_total)
    View clBillTotal;
    @BindView(R.id.collapse_image)
    View hideExpandLayout;
    @BindView(R.id.expand_total_bill)
    View expandBillTotal;
    @BindView(R.id.ll_delivery_charge)
    View layoutDeliveryCharge;
    @BindView(R.id.tv_items_total)
    AppCompatTextView tvExpandTotalBill;
    @BindView(R.id.tv_total)
    AppCompatTextView tvExpandTotalCartBill;
    @BindView(R.id.tv_discount)
    AppCompatTextView tvExpandDiscount;
    @BindView(R.id.tv_discount_text)
    AppCompatTextView tvExpandDiscountText;
    @BindView(R.id.tv_delivery_charge)
    AppCompatTextView tvExpandDeliveryCharge;
    @BindView(R.id.tv_delivery)
    AppCompatTextView tvExpandDelivery;
    @BindView(R.id.bill_breakup)
    View containerBillPay;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.buttonPay)
    AppCompatButton buttonPay;
    /**
     * Null until setSelectedModel is called; while it is null, the pay button does nothing.
     */
    private PaymentInfo selectedModel;
    /**
     * When true, the total comes from the modified order's grand total and the delivery charge is
     * not filled in.
     */
    private final boolean useModifiedTotal;

    @SuppressLint("InflateParams")
    public RealPaymentsView(LayoutInflater inflater, PaymentsIntentFactory.PaymentSource flow, FragmentManager fragmentManager, boolean useModifiedTotal) {
        super();
        // Inflated with a null parent, so the layout's root layout parameters are not applied.
        setRootView(inflater.inflate(R.layout.activity_payments, null, false));
        this.flow = flow;
        this.fragmentManager = fragmentManager;
        this.useModifiedTotal = useModifiedTotal;
        // Runs after flow is assigned because setupToolbar reads it.
        setupToolbar();
    }

    private void setupToolbar() {
        this.toolbar.setNavigationIcon(R.drawable.svg_back);
        this.toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));

        // Only PLACE_ORDER shows the bill breakdown; every other flow gets the top-up title and
        // hides it.
        if (flow == PaymentsIntentFactory.PaymentSource.PLACE_ORDER) {
            this.toolbar.setTitle(R.string.text_select_the_payment_method);
            this.containerBillPay.setVisibility(View.VISIBLE);
        } else {
            this.toolbar.setTitle(R.string.title_text_top_up);
            this.containerBillPay.setVisibility(View.GONE);
        }
    }

    /**
     * With no network, the back tap is ignored without any message.
     */
    private void onNavigationClick(View view) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            notifyBack();
        }
    }

    private void notifyBack() {
        for (PaymentsViewListener listener : getListeners()) {
            listener.onBackRequested();
        }
    }

    /**
     * The background colour follows the state: colorAccent when enabled, color_bd when disabled.
     */
    public void setButtonEnabled(boolean enable) {
        this.buttonPay.setEnabled(enable);
        if(enable){
            this.buttonPay.setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
        }
        else{
            this.buttonPay.setBackgroundColor(getContext().getResources().getColor(R.color.color_bd));
        }

    }

    @OnClick(R.id.buttonPay)
    void buttonPayClick() {

        // The network is checked once before the loop, while selectedModel is checked per
        // listener, so a null model reaches no listener.
        if (AppUtils.isNetworkAvailable(this.getContext())) {
            for (PaymentsViewListener listener : getListeners()) {
                if (selectedModel != null)
                    listener.onPayClicked(selectedModel, fragmentManager);
            }
        }
    }

    public void showCart(Cart cart) {
        // A null cart leaves every view as it was.
        if (cart == null) return;

        // Listeners are set on each call, replacing any from an earlier call.
        this.clBillTotal.setOnClickListener(view -> onExpandBill(view));
        this.hideExpandLayout.setOnClickListener(view -> onCollapseBill(view));
        float discount = 0;

        if (useModifiedTotal) {
            // The grand total is turned into text with String.valueOf and not passed through
            // amountFormat, unlike the net total below.
            this.tvExpandTotalCartBill.setText(formatRupee(String.valueOf(cart.modifiedOrder().newGrandTotal())));
        } else {
            this.tvExpandTotalCartBill.setText(formatRupee(cart.finalCartPrice()));
        }
        this.tvExpandTotalBill.setText(formatRupee(cart.totalCartPrice()));
        // memberShipDiscount and discountAmount are added, each only if present. Commas are
        // stripped first, e.g. "1,050" and "20" give 1070. Non-numeric text throws
        // NumberFormatException.
        discount = (TextUtils.isEmpty(cart.memberShipDiscount()) ? 0f : Float.valueOf(cart.memberShipDiscount().replace(",", ""))) + (TextUtils.isEmpty(cart.discountAmount()) ? 0f : Float.valueOf(cart.discountAmount().replace(",", "")));
        // Final price minus shipment, with commas stripped. For example, "1,250" and "50" give
        // "1200.00", shown after the rupee symbol and a space.
        this.tvTotalBill.setText(formatRupee(amountFormat.format(Float.parseFloat(cart.finalCartPrice().replace(",", "")) - Float.valueOf(cart.totalShipmentCharges().replace(",", "")))));

        // Both discount rows appear only when the summed discount is above zero.
        if (discount > 0) {
            tvExpandDiscount.setVisibility(View.VISIBLE);
            tvExpandDiscountText.setVisibility(View.VISIBLE);
            this.tvExpandDiscount.setText(formatDiscount(discount));

        } else {
            tvExpandDiscount.setVisibility(View.GONE);
            tvExpandDiscountText.setVisibility(View.GONE);
        }

        // Pickup hides all delivery rows. Otherwise the charge is written only when it is positive
        // and useModifiedTotal is false. In any other case, the delivery views keep whatever they
        // showed before.
        if (cart.isPickupOrder()) {
            layoutDeliveryCharge.setVisibility(View.GONE);
            tvExpandDeliveryCharge.setVisibility(View.GONE);
            tvExpandDelivery.setVisibility(View.GONE);
        } else if (Float.valueOf(cart.totalShipmentCharges().replace(",", "")) > 0 && !useModifiedTotal) {
            this.tvDeliveryAmount.setText(formatRupee(cart.totalShipmentCharges()));
            this.tvExpandDeliveryCharge.setTextColor(ContextCompat.getColor(getContext(), R.color.color_33));
            this.tvExpandDeliveryCharge.setText(formatRupee(cart.totalShipmentCharges()));
        }

        // Only the compact summary is shown here; the expanded panel's visibility is left as it
        // was.
        this.clBillTotal.setVisibility(View.VISIBLE);

    }

    /**
     * Expanding and collapsing swap which of the two panels is visible.
     */
    private void onExpandBill(View view) {
        this.clBillTotal.setVisibility(View.GONE);
        this.expandBillTotal.setVisibility(View.VISIBLE);
    }

    private void onCollapseBill(View view) {
        this.clBillTotal.setVisibility(View.VISIBLE);
        this.expandBillTotal.setVisibility(View.GONE);
    }

    /**
     * Fills the discount_price format with the two-decimal value, e.g. 20f gives "20.00" in that
     * text.
     */
    private String formatDiscount(float discount) {
        return String.format(getString(R.string.discount_price), amountFormat.format(discount));
    }

    /**
     * Prepends the rupee symbol and a space; the amount text is used as given, with no number
     * formatting.
     */
    private String formatRupee(String rupees) {
        return getString(R.string.rupee_symbol) + " " + rupees;
    }

    public void setSelectedModel(PaymentInfo selectedModel) {
        this.selectedModel = selectedModel;
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void setPayButtonText(String message) {
        buttonPay.setText(message);
    }

}
