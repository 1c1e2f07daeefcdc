/*
 * Drives the payments screen. On lifecycle create it registers with the view and the payment
 * presenter, shows a loading dialog and loads the cart for orderId. The cart callback sets the pay
 * button text and either opens the payment summary or returns to the cart when the cart has
 * changed. Pay clicks pass through cash-on-delivery, a confirmation popup or a direct route into
 * proceedPayment, which starts a FuturePay transaction or places an order. PayU outcomes arrive
 * through onPayuResult and onActivityResult. Fields such as cart, selectedMethod, pendingPayment
 * and selectedStoreCode are filled by these callbacks and by package-level setters, then read
 * later on the pay path.
 */
package future.feature.payments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.payu.a.c.n;

import future.commons.di.ActivityComponent;
import future.commons.factory.PaymentNavigator;
import future.commons.network.model.HttpError;
import future.feature.cart.CartRepository;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.ModifiedOrder;
import future.feature.payments.network.WalletTopUp;
import future.feature.payments.ui.PaymentsView;
import future.feature.payments.ui.RealPaymentsView;
import future.feature.payments.ui.epoxy.model.PaymentInfo;
import future.feature.dialog.LoadingDialog;
import future.feature.scan.network.model.ScanAndGoPaymentData;
import future.feature.payments.util.PaymentAnalytics;
import future.feature.userrespository.UserRepository;

import in.pkd.easyday.futuregroup.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object receives the cart callbacks, dialog dismissal, presenter results and view events, so
 * all of them share the same mutable state below.
 */
public class PaymentsController implements ResponseCallback, PaymentsDialogFragment.DismissListener,
        PaymentPresenter.PaymentListener, PaymentsView.PaymentsViewListener {
    private final RealPaymentsView view;
    private final FragmentManager fragmentManager;
    private final PaymentNavigator paymentFlow;
    private final PaymentPresenter paymentMethods;
    private final CartRepository cartRepository;
    private final UserRepository userRepository;
    private final PaymentAnalytics analytics;
    private final PaymentsIntentFactory.PaymentSource paymentSource;
    private final PaymentsIntentFactory.InitiatedFrom initiatedFrom;
    /**
     * Besides analytics, this value is passed to placeOrder in the companyId position.
     */
    private final int requestCode;
    private final boolean orderMerge;
    private final String orderId;
    private final Navigator navigator;
    private final Context context;
    private final LoadingDialog progressDialog;
    /**
     * Stays null until the first cart response; several analytics calls guard on it for that
     * reason.
     */
    private Cart cart;
    private PaymentInfo selectedMethod;
    private boolean paymentEnabled;
    private boolean pendingPayment;
    /**
     * Starts as "" but the setter accepts null, which is why the payment paths check it for null
     * before using it.
     */
    private String selectedStoreCode = "";
    private boolean memberSkuInCart;
    private final LifeCycleObserver lifeCycleObserver;
    private ScanAndGoPaymentData scanAndGoData;

    public PaymentsController(RealPaymentsView view,
                              FragmentManager fragmentManager,
                              ActivityComponent component,
                              int flowId,
                              PaymentsIntentFactory.PaymentSource paymentSource,
                              PaymentsIntentFactory.InitiatedFrom initiatedFrom,
                              int requestCode,
                              boolean orderMerge,
                              String orderId,
                              Navigator navigator) {
        this.view = view;
        this.fragmentManager = fragmentManager;
        this.paymentFlow = component.createPaymentNavigator();
        this.paymentMethods = component.createPaymentPresenter(flowId);
        this.cartRepository = component.getCartRepository();
        this.userRepository = component.getUserRepository();
        this.analytics = component.getPaymentAnalytics();
        this.paymentSource = paymentSource;
        this.initiatedFrom = initiatedFrom;
        this.requestCode = requestCode;
        this.orderMerge = orderMerge;
        this.orderId = orderId;
        this.navigator = navigator;
        // The context is taken from the view's root so that resource strings can be read without a
        // separate reference.
        context = view.getRootView().getContext();
        // A single dialog instance is reused for every show and hide on this controller.
        progressDialog = LoadingDialog.newInstance();
        lifeCycleObserver = new LifeCycleObserver();
    }

    /**
     * Listeners are registered before the cart request, and the loader is shown before loadCart so
     * that it is up while waiting; onCartLoaded or onRequestError hides it again.
     */
    private void subscribe() {
        view.registerListener(this);
        paymentMethods.registerListener(this);

        if (paymentSource == PaymentsIntentFactory.PaymentSource.TOP_UP) {
            view.setPayButtonText(context.getResources().getString(
                    R.string.add_money));
        }
        showProgress();
        cartRepository.loadCart(orderId, this);
    }

    /**
     * The loader is hidden first so that a pending dialog does not outlive the screen once
     * listeners are gone.
     */
    private void unsubscribe() {
        hideProgress();
        view.unregisterListener(this);
        paymentMethods.unregisterListener(this);
    }

    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifeCycleObserver);
    }

    void setPaymentEnabled(boolean paymentEnabled) {
        this.paymentEnabled = paymentEnabled;
    }

    /**
     * The flag is passed straight to the button, so true enables it and false disables it.
     */
    void setProcessing(boolean processing) {
        view.setButtonEnabled(processing);
    }

    void showMethod(PaymentInfo method) {
        view.setSelectedModel(method);
    }

    /**
     * Left empty; this controller shows its own loader through showProgress instead.
     */
    @Override
    public void showLoader() {

    }

    private void showProgress() {
        // Drop any loader still attached under the same tag before showing a new one
        Fragment dialog = fragmentManager.findFragmentByTag(
                tag());
        if (dialog != null) {
            fragmentManager.beginTransaction().remove(dialog).commit();
        }
        fragmentManager.beginTransaction().addToBackStack(null);
        // The dialog is shown under tag(), which is also what the lookup above searches for.
        progressDialog.show(fragmentManager.beginTransaction(), tag());
    }

    /**
     * Dismisses only when visible, so calling it repeatedly or before any show does nothing.
     */
    private void hideProgress() {
        if (progressDialog.isVisible()) {
            progressDialog.dismiss();
        }
    }

    void setPendingPayment(boolean pendingPayment) {
        this.pendingPayment = pendingPayment;
    }

    @Override
    public void onBackRequested() {
        navigator.navigateBack();
    }

    /**
     * The routing works like this. Cash on delivery always proceeds directly. Any other method
     * proceeds directly when the cart has a member SKU, a payment is pending or this is a top-up.
     * Otherwise, the confirmation popup is shown when not merging and payment is enabled; in every
     * other case the code calls onDismissed(paymentEnabled) as if the popup had been confirmed.
     * For example, a debit card on a normal order with payment enabled and no merge opens the
     * popup.
     */
    @Override
    public void onPayClicked(PaymentInfo method, FragmentManager fragmentManager) {
        selectedMethod = method;
        if (method.getName().equals("CashOnDelivery")) {
            proceedPayment(paymentEnabled);
        } else {
            if (memberSkuInCart || pendingPayment ||
                    paymentSource == PaymentsIntentFactory.PaymentSource.TOP_UP) {
                proceedPayment(paymentEnabled);
            } else {
                if (cart != null) {
                    analytics.trackCheckoutPaymentMode(cart, method.getName());
                }
                if (!orderMerge && paymentEnabled) {
                    paymentFlow.showPaymentsPopup(fragmentManager, this);
                } else {
                    onDismissed(paymentEnabled);
                }
            }
        }
    }

    @Override
    public void onDismissed(boolean processPayment) {
        // selectedMethod was set in onPayClicked, which precedes both this direct call and the
        // popup's callback.
        analytics.trackCodConfirmPlaceOrderClick(cart, selectedMethod.getName());
        proceedPayment(processPayment);
    }


    /**
     * The parameter shadows the field of the same name; callers pass either the field or the
     * popup's answer.
     */
    private void proceedPayment(boolean paymentEnabled) {
        showProgress();
        if (cart != null) {
            analytics.trackCodPlaceOrderClick(cart, selectedMethod.getName());
        }
        // Top-ups and pending payments both go through the FuturePay transaction, and only when a
        // store code is set; every other case places an order.
        if (paymentSource == PaymentsIntentFactory.PaymentSource.TOP_UP && selectedStoreCode != null) {
            paymentMethods.startFuturePayTransaction(selectedStoreCode,
                    selectedMethod);
        } else if (pendingPayment) {
            if (selectedStoreCode != null) {
                paymentMethods.startFuturePayTransaction(selectedStoreCode,
                        selectedMethod);
            }
        } else {
            // requestCode is passed in the companyId position of startPayment.
            startPayment(selectedMethod, requestCode, memberSkuInCart,
                    paymentEnabled);
        }
    }

    void logEvent(String status) {
        analytics.trackPaymentModeChange(status);
    }

    @Override
    public void onOrderPlaced(String orderId, int requestCode) {
        analytics.trackOrderCreated("Payments", orderId, requestCode, initiatedFrom);
    }

    /**
     * Self-checkout comes from scan data when present. The modified order id stays -1 unless this
     * is a merge and the cart carries a modified order, so a non-merge top-up always sends -1.
     */
    private void topUpWallet(WalletTopUp walletTopUp) {
        if (selectedStoreCode != null) {
            boolean isSelfCheckout = false;
            if(scanAndGoData != null){
                isSelfCheckout = scanAndGoData.selfCheckout();
            }
            int modifiedOrderId = -1;
            if(cart != null && orderMerge && cart.modifiedOrder() != null){
                modifiedOrderId = cart.modifiedOrder().orderId();
            }
            paymentMethods.topUpWallet(walletTopUp, selectedStoreCode,
                    isSelfCheckout,
                    initiatedFrom, requestCode,
                    orderMerge, modifiedOrderId);
        }
    }

    public void onCartReceived(Cart cart) {
        onCartLoaded(cart);
    }

    /**
     * A failed cart load still opens the summary, with empty amounts and the member-SKU flag
     * false. extractModifiedOrder tolerates the cart being null here.
     */
    public void onRequestError(HttpError error, Throwable throwable) {
        hideProgress();
        ModifiedOrder order = extractModifiedOrder(cart);
        paymentFlow.openPaymentSummary("", "", paymentSource, initiatedFrom, false,
                orderMerge,order);
    }

    @Override
    public void onCartUpdated() {
        navigator.navigateToCart();
    }

    /**
     * The cart is stored first, because the pay path and error handling read it later.
     */
    private void onCartLoaded(Cart cart) {
        this.cart = cart;
        view.showCart(this.cart);

        if (paymentSource == PaymentsIntentFactory.PaymentSource.PLACE_ORDER) {
            String cartAmount = cart.finalCartPrice();

            // When merging, the button shows the modified order's new grand total instead of the
            // cart's final price.
            if (this.orderMerge) {
                cartAmount = String.valueOf(cart.modifiedOrder().newGrandTotal());
            }

            // The button text is the "pay" string and the rupee symbol joined by a space, followed
            // directly by the amount with no separator.
            String payAmount = String.format("%s%s", context.getString(
                    R.string.text_pay) + " " + context.getString(R.string.rupee_symbol),
                    cartAmount);
            view.setPayButtonText(payAmount);
        }

        memberSkuInCart = cart.memberSkuInCart();
        // The summary always receives finalCartPrice, even when the button was set to the merged
        // grand total above.
        String cartAmount = cart.finalCartPrice();
        String diffAmount = "";
        if(scanAndGoData != null){
            diffAmount = scanAndGoData.differenceAmount();
        }
        hideProgress();
        // An empty final price ends the flow here with the loader hidden and no navigation.
        if (!TextUtils.isEmpty(cartAmount)) {
            // A cart flagged as updated sends the user back to the cart instead of into the
            // summary.
            if (!cart.cartUpdated()) {
                ModifiedOrder order = extractModifiedOrder(cart);
                    paymentFlow.openPaymentSummary(diffAmount, cartAmount, paymentSource, initiatedFrom,
                            memberSkuInCart, orderMerge,order);
            } else {
                navigator.navigateToCart();
            }
        }
    }

    /**
     * Returns null for a null cart or a cart without a modified order, so callers can pass the
     * result on without checks.
     */
    private ModifiedOrder extractModifiedOrder(Cart cart){
        ModifiedOrder modifiedOrder = null;
        if(cart != null && cart.modifiedOrder() != null) {
            modifiedOrder = cart.modifiedOrder();
        }
        return modifiedOrder;
    }

    /**
     * When the response's b() is 0, the response's a() value is handed to the payment data's a()
     * and the PayU screen opens. Any other non-null response shows its a() as a toast. A null
     * response changes nothing, and the loader stays up.
     */
    @Override
    public void onPayuResult(com.payu.a.c.g payuPaymentData, n payuResponseData) {
        if (payuResponseData != null &&
                payuResponseData.b() == 0) {
            hideProgress();
            payuPaymentData.a(payuResponseData.a());
            paymentFlow.openPayu(payuPaymentData);
        } else if (payuResponseData != null) {
            hideProgress();
            view.showToast(payuResponseData.a());
        }
    }

    /**
     * The self-checkout flag is sent as the string "true" or "false"; without scan data it is
     * always "false".
     */
    private void startPayment(PaymentInfo method, int companyId, boolean memberSkuInCart,
                              boolean paymentEnabled) {
        if (scanAndGoData != null) {
            paymentMethods.placeOrder(method, String.valueOf(scanAndGoData.selfCheckout()),
                    companyId, memberSkuInCart, paymentEnabled);
        } else {
            paymentMethods.placeOrder(method, String.valueOf(false),
                    companyId, memberSkuInCart, paymentEnabled);
        }
    }

    void setSelectedStoreCode(String selectedStoreCode) {
        this.selectedStoreCode = selectedStoreCode;
    }

    /**
     * A pending payment clears its flag and goes to the result screen. Otherwise, place-order goes
     * to the result and records confirmation, scan-initiated flows go to the result only, and
     * everything else shows cart details.
     */
    @Override
    public void onOrderPending(String txnId) {
        hideProgress();
        if (pendingPayment) {
            pendingPayment = false;
            navigator.navigateToResult(txnId);
        } else {

            if (paymentSource == PaymentsIntentFactory.PaymentSource.PLACE_ORDER) {
                navigator.navigateToResult(txnId);
                analytics.trackOrderConfirmation("Payments", txnId,
                        requestCode, initiatedFrom);
            } else if (initiatedFrom == PaymentsIntentFactory.InitiatedFrom.SCAN_SCREEN) {
                navigator.navigateToResult(txnId);
            } else {
                navigator.showCartDetails();
            }
        }
    }

    @Override
    public void onError(Object httpError, Throwable throwable) {
        // The cast assumes the cart callback always reports an HttpError; any other type would
        // throw ClassCastException here.
        onRequestError((HttpError) httpError, throwable);
    }

    /**
     * Falls back to the generic "something wrong" text unless the error carries a non-empty
     * response message.
     */
    @Override
    public void onError5(HttpError httpError, String txnId) {
        hideProgress();
        String message = context.getString(
                R.string.something_wrong);
        if (httpError != null && !TextUtils.isEmpty(httpError.responseMessage)) {
            message = httpError.responseMessage;
        }
        navigator.showErrorMessage(message);
        analytics.trackOrderFailure("Payments", httpError, requestCode,
                initiatedFrom, txnId);
    }

    @Override
    public void onSuccess(Object cart) {
        onCartReceived((Cart) cart);

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with a data intent is handled; any other result is ignored.
        if (requestCode == 100 && data != null) {
            try {
                JSONObject payuResponse = new JSONObject(data.getStringExtra("payu_response"));
                String responseString = data.getStringExtra("payu_response");
                String merchantResponse = data.getStringExtra("result");

                Bundle logBundle = new Bundle();

                if (!TextUtils.isEmpty(responseString)) {
                    logBundle.putString("payuResponse", responseString);
                }
                if (!TextUtils.isEmpty(merchantResponse)) {
                    logBundle.putString("merchantResponse", merchantResponse);
                }

                // The top-up is built before the status is checked, and it is null whenever a
                // required field is missing from the response.
                WalletTopUp walletTopUp = buildTopUp(payuResponse);

                // A successful wallet top-up response with a usable WalletTopUp shows the loader
                // and credits the wallet. Every other success, including a wallet top-up whose
                // build failed, is treated as an order and navigates to the result.
                if (payuResponse.getString("status").equalsIgnoreCase("success")) {
                    if (payuResponse.getString("productinfo").equalsIgnoreCase(
                            "Future Pay Wallet Topup") && walletTopUp != null) {
                        showProgress();
                        logBundle.putString("status", "success");
                        topUpWallet(walletTopUp);
                    } else {
                        analytics.trackOrderConfirmation("Payments", extractTxnId(payuResponse),
                                requestCode, initiatedFrom);
                        logBundle.putString("status", "success");
                        handleSuccess(payuResponse);
                    }

                } else {
                    // The raw status string is logged, so the analytics record shows exactly what
                    // PayU returned.
                    logBundle.putString("status", payuResponse.getString("status"));
                    handleFailure(payuResponse);
                }
                // Reached on every parsed path; a JSONException anywhere above skips the analytics
                // log entirely.
                analytics.trackPayuResponse(logBundle);
            } catch (JSONException exception) {
                timber.log.Timber.e("Json parsing exception occurred");
            }
        }
    }

    /**
     * A failed order payment still navigates to the result screen with its transaction id, whereas
     * a failed wallet top-up stops here with no navigation.
     */
    private void handleFailure(JSONObject payuResponse) {
        try {
            if (!payuResponse.getString("productinfo").equalsIgnoreCase(
                    "Future Pay Wallet Topup")) {
                handleSuccess(payuResponse);
            }
        } catch (JSONException exception) {
            timber.log.Timber.e("Json parsing exception");
        }
    }

    private void handleSuccess(JSONObject payuResponse) {
        String txnId = extractTxnId(payuResponse);
        navigator.navigateToResult(txnId);
    }

    /**
     * Returns "" when "txnid" is missing, so navigation and analytics still receive a non-null id.
     */
    private String extractTxnId(JSONObject payuResponse) {
        String txnId = "";
        try {
            txnId = payuResponse.getString("txnid");
        } catch (JSONException exception) {
            timber.log.Timber.d(exception);
        }
        return txnId;
    }

    /**
     * Scan data supplies both the self-checkout flag and the bag store code; without it the top-up
     * is built as non-self-checkout with an empty code.
     */
    private WalletTopUp buildTopUp(JSONObject payuResponse) {

        WalletTopUp walletTopUp = null;
        if (scanAndGoData != null) {
            walletTopUp = WalletTopUpFactory.buildWalletTopUp(userRepository, payuResponse,
                    scanAndGoData.selfCheckout(), scanAndGoData.barcodeStoreCode());
        } else {
          walletTopUp = WalletTopUpFactory.buildWalletTopUp(userRepository, payuResponse,
                    false, "");
        }
        return walletTopUp;
    }

    /**
     * A fixed tag lets showProgress find and remove an earlier loader before adding a new one.
     */
    private String tag() {
        return "PaymentsController";
    }

    void setScanAndGoData(ScanAndGoPaymentData returnIntent) {
        this.scanAndGoData = returnIntent;
    }


    public interface Navigator {
        void navigateBack();

        void navigateToResult(String intent);

        void navigateToCart();

        void showErrorMessage(String message);

        void showCartDetails();
    }

    /**
     * Ties subscription to the owner's create and destroy events. Lifecycle delivers onCreate even
     * when the observer is added after the owner is already created. On destroy, it unsubscribes
     * and removes itself so that no further events reach the controller.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onCreate(LifecycleOwner owner) {
            subscribe();
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            unsubscribe();
            owner.getLifecycle().removeObserver(lifeCycleObserver);
        }
    }
}
