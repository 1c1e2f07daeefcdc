/*
 * Inflates the payment-methods layout and drives an epoxy controller that reports user actions
 * back to this object. While content loads, it swaps a shimmer placeholder in for the list. Three
 * flags, hasAmount, cashOnDelivery and codAvailable, together with the flow, decide in
 * refreshButtonState the value sent to host.setProcessing. setPaymentSelected and
 * setProgressVisible each recompute that value. restoreState forwards a bundle to listeners only
 * when its amount check passes.
 */
package future.feature.payments.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

import future.commons.factory.ListenerBase;
import future.feature.payments.PaymentsView;
import future.feature.payments.PayuPaymentFlow;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.payments.ui.epoxy.PaymentsEpoxyController;
import future.feature.payments.ui.epoxy.listener.PaymentActionListener;
import future.feature.payments.ui.epoxy.model.PaymentItem;
import future.feature.payments.ui.epoxy.model.PaymentInfo;
import future.feature.payments.ui.epoxy.model.ValueHolder;

import in.pkd.easyday.futuregroup.R;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Payment-methods screen. It relays epoxy and bank selections to registered PayuListeners and
 * passes button and summary state to the PaymentsView taken from the context.
 */
public class RealPaymentMethodsView extends ListenerBase<PayuPaymentFlow.PayuListener>
        implements PayuPaymentFlow, PaymentsEpoxyController.PaymentsEpoxyListener, PaymentActionListener {

    /**
     * Created in the constructor with this object as both its epoxy listener and its
     * PaymentActionListener.
     */
    private final PaymentsEpoxyController epoxyController;
    private final PaymentsIntentFactory.PaymentSource flow;
    private final PaymentsView host;
    /**
     * Written by setPaymentSelected; it is public, so other code can also change it without a
     * button refresh.
     */
    public boolean hasAmount;
    /**
     * Holds the last value given to setProgressVisible; it is one of the inputs to the button
     * state.
     */
    private boolean cashOnDelivery;
    /**
     * Written only by setCodeApplied; it switches restoreState and refreshButtonState to requiring
     * an amount.
     */
    private boolean codAvailable;
    /**
     * Latest text from onReferralCodeChanged; onBankSelected copies it into the PaymentInfo hash
     * when it is not empty.
     */
    private String offerCode;

    /**
     * Filled by RealPaymentMethodsView_ViewBinding; the constructor uses it right after
     * setRootView.
     */
    @BindView(R.id.payment_recycler)
    public EpoxyRecyclerView recyclerView;

    @BindView(R.id.includeShimmerPayments)
    public ShimmerFrameLayout shimmerFrameLayout;

    @BindView(R.id.includedPaymentLayout)
    public ConstraintLayout includedPaymentLayout;

    @SuppressLint("InflateParams")
    public RealPaymentMethodsView(LayoutInflater inflater, ViewGroup container, PaymentsIntentFactory.PaymentSource flow) {
        super();

        setRootView(inflater.inflate(R.layout.payments_landing_fragment, container, false));
        this.flow = flow;
        this.epoxyController = new PaymentsEpoxyController(this, this);
        this.recyclerView.setVisibility(View.VISIBLE);
        this.recyclerView.setController(epoxyController);
        // The adapter comes from the controller, so this observer can only be registered after
        // setController.
        this.recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // scroll back to the top when the change starts at the first item
                if (positionStart == 0) {
                    recyclerView.getLayoutManager().scrollToPosition(0);
                }
            }
        });
        // This cast throws ClassCastException if the context does not implement PaymentsView. Most
        // callbacks below depend on host.
        this.host = (PaymentsView) getContext();
    }

    public void updateLayout(List<PaymentItem> items, boolean containsTopUp, boolean containsDirectTopUp, boolean containsIndirectTopUp) {
        epoxyController.setLayoutModel(items, containsTopUp, containsDirectTopUp, containsIndirectTopUp);
    }

    public void updateData(ConcurrentHashMap<String, ValueHolder> storedValues) {
        epoxyController.setData(storedValues);
    }

    /**
     * Starting the animation and hiding the list go together; hideShimmer undoes both in the
     * opposite order.
     */
    public void showShimmer() {
        this.shimmerFrameLayout.setVisibility(View.VISIBLE);
        this.shimmerFrameLayout.startShimmer();
        this.recyclerView.setVisibility(View.GONE);
    }

    public void hideShimmer() {
        this.shimmerFrameLayout.stopShimmer();
        this.recyclerView.setVisibility(View.VISIBLE);
        this.shimmerFrameLayout.setVisibility(View.GONE);
    }

    /**
     * Only forwards the flag to host.onDismissed.
     */
    public void setBusy(boolean state) {
        host.onDismissed(state);
    }

    @Override
    public void onPaymentSelected(String name) {
        for (PayuPaymentFlow.PayuListener listener : getListeners()) {
            listener.onMerchantResponse(name);
        }
    }

    @Override
    public void onPaymentSelected2(String name) {

        host.logEvent(name);

        for (PayuPaymentFlow.PayuListener listener : getListeners()) {
            listener.onStatusMessage(name);
        }

        if (name.equalsIgnoreCase("CashOnDelivery")) {
            setProgressVisible(true);
        } else {
            setProgressVisible(false);
        }
    }

    @Override
    public void restoreState(Bundle b) {

        // an entered amount is only required for top-up or when a code is applied
        boolean validate = (this.flow != PaymentsIntentFactory.PaymentSource.TOP_UP && !this.codAvailable) || validateAmount();
        // Short-circuit: validateAmount, and its toast, run only when the first operand is false,
        // i.e. in TOP_UP or after a code is applied.
        if (validate) {
            for (PayuPaymentFlow.PayuListener listener : getListeners()) {
                listener.onResponseBundle(b);
            }
        }
    }

    /**
     * Shows a toast and returns false when no amount is set; it has no other side effect.
     */
    private boolean validateAmount() {

        boolean isValid = false;
        if (!hasAmount) {
            Toast.makeText(getContext(), getString(R.string.please_enter_some_amount), Toast.LENGTH_SHORT).show();
        } else {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Only forwards to host.onCartUpdated.
     */
    public void dismissPayments() {
        this.host.onCartUpdated();
    }

    @Override
    public void onBankSelected(PaymentInfo paymentInfo) {
        setProgressVisible(true);
        if (!TextUtils.isEmpty(offerCode)) paymentInfo.setHash(this.offerCode);
        host.showPaymentInfo(paymentInfo);
    }

    public void refreshButtonState() {
        // outside top-up without an applied code, no amount is required
        boolean enabled = this.flow != PaymentsIntentFactory.PaymentSource.TOP_UP && !this.codAvailable ? cashOnDelivery : hasAmount && cashOnDelivery;
        // && binds tighter than ?:, so the condition is the whole && expression. For example,
        // PLACE_ORDER with no code gives cashOnDelivery alone, while TOP_UP with hasAmount false
        // gives false whatever cashOnDelivery is.
        host.setProcessing(enabled);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        this.cashOnDelivery = visible;
        refreshButtonState();
    }

    @Override
    public void onReferralCodeChanged(String code) {
        offerCode = code;
    }

    @Override
    public void setCodeApplied(boolean applied) {
        codAvailable = applied;
        host.setPendingPayment(applied);
    }

    @Override
    public void setPaymentSelected(String name, boolean selected) {
        hasAmount = selected;
        host.setSelectedStoreCode(name);
        refreshButtonState();
    }


}
