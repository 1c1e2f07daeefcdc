/*
 * Connects the scan view to the navigator, and each screen change is a single navigator call:
 * opening the scanner, choosing a store, paying or closing. The controller is the view's listener
 * while the bound lifecycle is started. This works through an inner observer that the activity
 * adds on each start and that removes itself on stop. A failed scan configuration closes the scan.
 */
package future.feature.scan;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.factory.ScanNavigator;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.scan.network.model.ScanAndGoPaymentData;
import future.feature.scan.network.model.StoreInfo;
import future.feature.scan.network.schema.ScanConfigScheme;
import future.feature.scan.ui.ScanView;

public class ScanController implements ScanConfigPresenter.ScanConfigListener {

    private final ScanView view;
    private final ScanNavigator navigator;
    /**
     * One observer instance serves the controller's whole life, so addObserver on each start
     * re-adds the same object and removeObserver finds it.
     */
    private final LifeCycleObserver lifeCycleObserver;

    public ScanController(ScanNavigator navigator, ScanView view) {
        this.navigator = navigator;
        this.view = view;
        this.lifeCycleObserver = new LifeCycleObserver();
    }

    /**
     * Called from ScanActivity.onStart. The lifecycle brings a newly added observer up to its
     * current state.
     */
    void bindLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifeCycleObserver);
    }

    private void registerView() {
        view.registerListener(this);
    }

    private void unregisterView() {
        view.unregisterListener(this);
    }


    @Override
    public void onScanConfigLoaded(ScanConfigScheme.ResponseData response) {
    }

    @Override
    public void onScanConfigError() {
        // A configuration failure ends the scan through the same navigator call as the exit
        // dialog.
        navigator.closeScan();
    }

    /**
     * Ends the scan session: the open scan screen stops its camera and the activity finishes.
     */
    void finishSession() {
        navigator.closeScan();
    }

    public void selectStore(StoreInfo storeInfo) {
        // Receives the store chosen in ScanAndGoFragment, forwarded by
        // ScanActivity.onStoreInfoReady.
        navigator.openStoreInfo(storeInfo);
    }

    public void startScanner() {
        // Called by ScanActivity once camera permission is granted.
        navigator.openScan();
    }

    public void startPayment(PaymentsIntentFactory.PaymentSource paymentSource,
                             PaymentsIntentFactory.InitiatedFrom initiatedFrom, ScanAndGoPaymentData paymentData) {
        navigator.openScanPayment(paymentSource, initiatedFrom, paymentData);
    }

    /**
     * onStart and onStop are paired: onStop removes the view registration made by onStart and also
     * detaches this observer from the owner.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onStart(LifecycleOwner owner) {
            registerView();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            unregisterView();
            owner.getLifecycle().removeObserver(lifeCycleObserver);
        }
    }
}
