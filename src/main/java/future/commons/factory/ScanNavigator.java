/*
 * Drives the scan-and-go flow inside ScanActivity. It remembers the last scan and store-info
 * fragments it opened, so closeScan can clean up the right one before finishing.
 */
package future.commons.factory;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import future.commons.navigation.FragmentRouter;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.scan.ScanActivity;
import future.feature.scan.ScanAndGoFragment;
import future.feature.scan.ScanProductFragment;
import future.feature.scan.network.model.ScanAndGoPaymentData;
import future.feature.scan.network.model.StoreInfo;

public class ScanNavigator {

  private final FragmentRouter navigator;

  private final ScanActivity activity;

  /**
   * Both stay null until the matching open method runs and are never reset here.
   */
  private ScanAndGoFragment scanDialog;
  private ScanProductFragment scanStoreDialog;

  public ScanNavigator(FragmentRouter navigator, AppCompatActivity activity) {
    this.navigator = navigator;
    // The cast requires the host to be a ScanActivity.
    this.activity = (ScanActivity) activity;
  }

  public void openScan() {
    scanDialog = ScanAndGoFragment.newInstance();
    navigator.showFragment(scanDialog, false, false);
  }

  public void openStoreInfo(StoreInfo storeInfo) {
    scanStoreDialog = ScanProductFragment.newInstance(storeInfo);
    navigator.showFragment(scanStoreDialog, false, false);
  }

  public void openScanPayment(
      PaymentsIntentFactory.PaymentSource source,
      PaymentsIntentFactory.InitiatedFrom from,
      ScanAndGoPaymentData scanPaymentData) {
    Intent intent = PaymentsIntentFactory.scanIntent(activity, source, from, scanPaymentData);
    // The payment result comes back to the activity under request code 1010.
    activity.startActivityForResult(intent, 1010);
  }

  /**
   * The store-info fragment takes precedence. After openStoreInfo, its cart is refreshed even if
   * openScan also ran. After only openScan, the store view is released. With neither opened, the
   * activity just finishes.
   */
  public void closeScan() {
    if (scanStoreDialog != null) {
      scanStoreDialog.refreshCart();
    } else if (scanDialog != null) {
      scanDialog.releaseStoreView();
    }
    activity.finish();
  }
}
