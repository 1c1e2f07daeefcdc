/*
 * Hosts the payment flow. onCreate reads the source, initiating screen, request code, scan data
 * and merge fields from the intent extras, builds the payments view and controller from the
 * composition root, and gives the controller the activity lifecycle. Most PaymentsView callbacks
 * from fragments are forwarded to the controller. Back navigation depends on the payment source
 * and the fragment in the payments container, and the activity ends with result 100 carrying
 * "txnid", 900 carrying "order_merge", or 2001 after the basket dialog. A connectivity receiver,
 * registered only while resumed, shows or hides an indefinite no-internet snackbar.
 */
package future.feature.payments;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import future.FutureApp;
import future.commons.base.BaseActivity;
import future.commons.base.BarContainerProvider;
import future.feature.payments.ui.RealPaymentsView;
import future.feature.payments.ui.epoxy.model.PaymentInfo;
import future.feature.scan.network.model.ScanAndGoPaymentData;
import future.feature.util.AppUtils;
import future.feature.util.ConnectivityReceiver;

import in.pkd.easyday.futuregroup.R;

public class PaymentsActivity extends BaseActivity
        implements BarContainerProvider, PaymentsController.Navigator, PaymentsView, ConnectivityReceiver.ConnectivityListener {

    private PaymentsController paymentsController;
    /**
     * Both stay NONE when the intent has no extras.
     */
    PaymentsIntentFactory.PaymentSource paymentSource = PaymentsIntentFactory.PaymentSource.NONE;
    PaymentsIntentFactory.InitiatedFrom initiatedFrom = PaymentsIntentFactory.InitiatedFrom.NONE;
    private BroadcastReceiver connectivityReceiver;
    private Snackbar snackbar;
    private int requestCode;
    private ScanAndGoPaymentData scanPaymentData;
    private boolean orderMerge;
    /**
     * Stays empty unless the extras carry "orderId".
     */
    private String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle incomingBundle = getIntent().getExtras();
        if (incomingBundle != null) {
            paymentSource = (PaymentsIntentFactory.PaymentSource) incomingBundle.get("payment_source");
            initiatedFrom = (PaymentsIntentFactory.InitiatedFrom) incomingBundle.get("initiated_from");
            requestCode = incomingBundle.getInt("request_code");
            scanPaymentData = incomingBundle.getParcelable("scan_payment_config");
            orderMerge = incomingBundle.getBoolean("order_merge", false);
            orderId = incomingBundle.getString("orderId", "");
        }
        com.payu.a.d.a_2.a(this);
        RealPaymentsView view = getCompositionRoot().getViewFactory().createPaymentsView(getLayoutInflater(), paymentSource, getSupportFragmentManager(), orderMerge);
        setContentView(view.getRootView());
        connectivityReceiver = new ConnectivityReceiver();
        // Created once and toggled by onConnectivityChanged.
        snackbar = Snackbar.make(view.getRootView(), R.string.no_internet_connection, Snackbar.LENGTH_INDEFINITE);
        TextView textView = (TextView) (snackbar.getView()).findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        paymentsController = getCompositionRoot().createPaymentsController(view,
                getCompositionRoot(),
                getSupportFragmentManager(),
                paymentSource,
                initiatedFrom,
                requestCode, orderMerge,
                orderId,
                getResources().getInteger(R.integer.payu_environment_key), this);
        // Only set when the intent carried scan data.
        if (scanPaymentData != null) paymentsController.setScanAndGoData(scanPaymentData);
        paymentsController.observeLifecycle(getLifecycle());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause, so connectivity changes are handled
        // only while the activity is in front; the app-wide listener is also set to this activity
        // on each resume.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);
        FutureApp.getInstance().setListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public FrameLayout getBarContainer() {
        return findViewById(R.id.container_payments);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        paymentsController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored when no network is available; otherwise navigateBack decides.
        if (AppUtils.isNetworkAvailable(this))
            navigateBack();
    }

    public Fragment getFragment(int fragmentId) {
        return getSupportFragmentManager().findFragmentById(fragmentId);
    }

    @Override
    public void setProcessing(boolean isBusy) {
        paymentsController.setProcessing(isBusy);
    }

    @Override
    public void showPaymentInfo(PaymentInfo item) {
        paymentsController.showMethod(item);
    }

    @Override
    public void onCartUpdated() {
        getCompositionRoot().getCartRepository().clear();
    }

    @Override
    public void setSelectedStoreCode(String code) {
        paymentsController.setSelectedStoreCode(code);
    }

    @Override
    public void setPendingPayment(boolean isEnabled) {
        paymentsController.setPendingPayment(isEnabled);
    }

    @Override
    public void logEvent(String amount) {
        paymentsController.logEvent(amount);
    }

    @Override
    public void onDismissed(boolean isEnabled) {
        paymentsController.setPaymentEnabled(isEnabled);
    }

    /**
     * On place order with the methods fragment showing, a first back with add-money open clears
     * processing and resets methods; otherwise it returns 900 with the merge flag. Other
     * place-order fragments pop after clearing processing. Outside place order the bank list pops
     * and anything else finishes.
     */
    @Override
    public void navigateBack() {
        Fragment fragment = getFragment(R.id.container_payments);
        if (paymentSource == PaymentsIntentFactory.PaymentSource.PLACE_ORDER) {
            if (fragment instanceof PaymentMethodsFragment) {
                PaymentMethodsFragment paymentMethodsFragment = (PaymentMethodsFragment) getSupportFragmentManager().findFragmentById(R.id.container_payments);
                if (paymentMethodsFragment != null && paymentMethodsFragment.hasAddMoney()) {
                    setProcessing(false);
                    paymentMethodsFragment.resetMethods();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("order_merge", orderMerge);
                    setResult(900, intent);
                    super.onBackPressed();
                }
            }
            else {
                setProcessing(false);
                super.onBackPressed();
            }
        } else if (fragment instanceof PaymentsBankListFragment) {
            setProcessing(false);
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void navigateToResult(final String txnId) {
        // Returns 100 with the transaction id under "txnid".
        Intent intent = new Intent();
        intent.putExtra("txnid", txnId);
        setResult(100, intent);
        finish();
    }

    @Override
    public void navigateToCart() {
        AppUtils.showDialogWithAction(this,
                getString(R.string.error_txt_basket_updated_as_per_the_product_availablity),
                this::onBasketUpdatedAck
        );
    }

    /**
     * Result 2001 carries no data.
     */
    private void onBasketUpdatedAck(DialogInterface dialog, int which) {
        dialog.dismiss();
        setResult(2001, null);
        finish();
    }

    @Override
    public void showErrorMessage(String message) {
        // An empty or null message falls back to the generic error string.
        AppUtils.showMessageDialog(this,
                TextUtils.isEmpty(message) ? getString(R.string.something_wrong) :
                        message);
    }

    @Override
    public void showCartDetails() {
        finish();
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (isConnected) {
            snackbar.dismiss();
        } else {
            snackbar.show();
        }
    }
}
