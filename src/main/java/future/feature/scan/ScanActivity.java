/*
 * Hosts the scan-and-go flow. It builds a ScanView and a ScanController from the composition root,
 * asks for camera permission and, once permission is granted, has the controller open the scanner.
 * Callbacks from the scan screens are turned either into controller calls or into finishing with
 * result code 100 and a "txnid" extra; these cover a chosen store, a cancel, a back press, a
 * payment and a finished order. A connectivity receiver, registered only between onResume and
 * onPause, shows or hides a persistent no-connection snackbar. Back presses always go through a
 * non-cancelable exit confirmation.
 */
package future.feature.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;

import future.FutureApp;
import future.commons.base.BaseActivity;
import future.commons.base.BarContainerProvider;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.scan.analytics.ScanPaymentHost;
import future.feature.scan.network.model.ScanAndGoPaymentData;
import future.feature.scan.network.model.StoreInfo;
import future.feature.scan.ui.RealScanView;
import future.feature.scan.ui.ScanView;
import future.feature.util.ConnectivityReceiver;

import in.pkd.easyday.futuregroup.R;

public class ScanActivity extends BaseActivity implements BarContainerProvider, ScanPaymentHost,
        ScanAndGoFragment.StoreListener, RealScanView.ScanNavigator, ConnectivityReceiver.ConnectivityListener {

    /**
     * Created in onCreate from the view built there, and every later callback relies on it being
     * set.
     */
    private ScanController controller;
    /**
     * Built once in onCreate with LENGTH_INDEFINITE, so it stays up until onConnectivityChanged
     * dismisses it.
     */
    private Snackbar snackbar;
    private BroadcastReceiver connectivityReceiver;

    /**
     * Builds an explicit intent for this activity. Results come back through setResult, so only a
     * caller that starts it for a result receives the txnid.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ScanActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller needs the view, so the view is created first, and setContentView then
        // attaches that same root.
        ScanView scanView = getCompositionRoot().getViewFactory().createScanView(getLayoutInflater(), this);
        controller = getCompositionRoot().createScanController(scanView);
        setContentView(scanView.getRootView());
        connectivityReceiver = new ConnectivityReceiver();
        // Anchored to the scan root view. The snackbar_text id is the Material Snackbar's own text
        // view, which is recoloured here.
        snackbar = Snackbar.make(scanView.getRootView(), R.string.no_internet_connection, Snackbar.LENGTH_INDEFINITE);
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.YELLOW);
        // Runs last, once the controller exists, because an already granted permission starts the
        // scanner at once.
        checkCameraPermission();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The observer removes itself in onStop, so it is added again on every start and registers
        // the controller with the view while the activity is started.
        controller.bindLifecycle(getLifecycle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Paired with unregisterReceiver in onPause, which keeps exactly one registration while
        // the activity is resumed. Unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        registerReceiver(connectivityReceiver, filter);
        FutureApp.getInstance().setListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // requestCode is not checked, so this handles every permission result. Any result whose
        // first entry is not granted closes the screen, and so does an empty array from an
        // interrupted request.
        if(grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
             controller.startScanner();
        } else {
            Toast.makeText(this, R.string.camera_permissions_unsucessful_msg, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    public void checkCameraPermission() {
        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                controller.startScanner();
            } else {
                // The answer arrives in onRequestPermissionsResult under request code 201.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 201);
            }
        } catch (ActivityNotFoundException exception) {
            timber.log.Timber.i(exception, "Error");
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the screen directly; only the dialog's exit button finishes it.
        showExitDialog();
    }

    @Override
    public FrameLayout getBarContainer() {
        return findViewById(R.id.container_scan);
    }

    @Override
    public void onStoreInfoReady(StoreInfo storeInfo) {
        controller.selectStore(storeInfo);
    }

    @Override
    public void onScanCancelled() {
        finish();
    }

    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The bar container supplies layout params for inflation without the view being attached
        // to it.
        View dialogView = getLayoutInflater().inflate(R.layout.custom_alert_dialog, this.getBarContainer(), false);
        builder.setView(dialogView);
        TextView title = dialogView.findViewById(R.id.dialogTextViewTitle);
        title.setText(R.string.text_exit_anyway);
        Button btnNo = dialogView.findViewById(R.id.dialog_negative_button);
        btnNo.setText(R.string.text_no);
        Button btnYes = dialogView.findViewById(R.id.dialog_positive_button);
        btnYes.setText(R.string.text_exit);
        AlertDialog dialog = builder.create();
        btnNo.setOnClickListener(v -> dismissDialog(dialog, v));
        btnYes.setOnClickListener(v -> confirmExit(dialog, v));
        // The dialog is not cancelable, so it closes only through its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.cancel();
    }

    private void confirmExit(AlertDialog dialog, View v) {
        // The navigator closes the scan first. The dialog is cancelled next, so its window is gone
        // before the activity finishes.
        controller.finishSession();
        dialog.cancel();
        finish();
    }

    @Override
    public void goBack() {
        showExitDialog();
    }

    @Override
    public void startPayment(String purpose, String payableAmount, String storeId, boolean topUp) {
        // Maps the host's arguments onto a payment: storeId travels as the barcode store code,
        // payableAmount as the difference amount, and topUp sets both the partial-payment flag and
        // the payment source.
        ScanAndGoPaymentData paymentData = ScanAndGoPaymentData.builder()
                .setIsPartialPayment(topUp)
                .setBarcodeStoreCode(storeId)
                .setDifferenceAmount(payableAmount)
                .setSelfCheckout(true)
                .build();
        PaymentsIntentFactory.PaymentSource source = topUp
                ? PaymentsIntentFactory.PaymentSource.TOP_UP
                : PaymentsIntentFactory.PaymentSource.PLACE_ORDER;
        // The payment opens through the navigator, tagged as started from the scan screen.
        controller.startPayment(source, PaymentsIntentFactory.InitiatedFrom.SCAN_SCREEN, paymentData);
    }

    @Override
    public void finishWithOrder(String txnid) {
        Intent intent = new Intent();
        intent.putExtra("txnid", txnid);
        // Result code 100 with the transaction id under "txnid"; onActivityResult relays the same
        // pair.
        setResult(100, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent = new Intent();
        // Any returning activity with a data intent ends this screen with code 100, whatever its
        // request or result code. If that intent has no "txnid" extra, the relayed value is null.
        // A null data intent leaves the scan screen open.
        if (data != null) {
            intent.putExtra("txnid", data.getStringExtra("txnid"));
            setResult(100, intent);
            finish();
        }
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
