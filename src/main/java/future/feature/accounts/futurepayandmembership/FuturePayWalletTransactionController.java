/*
 * Launches the payments flow for a wallet top-up and ties this controller's registration with the
 * wallet view's event source to a lifecycle. attachLifecycle adds an observer that registers the
 * controller on start. On stop the observer unregisters the controller and removes itself, so the
 * owner must attach it again before each start.
 */
package future.feature.accounts.futurepayandmembership;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.factory.AppNavigator;
import future.feature.accounts.futurepayandmembership.ui.FuturePayWalletContract;
import future.feature.payments.PaymentsIntentFactory;

public class FuturePayWalletTransactionController {

    private final FuturePayWalletContract eventSource;
    private final LifeCycleObserver lifecycleObserver;
    private final AppNavigator paymentLauncher;

    public FuturePayWalletTransactionController(AppNavigator paymentLauncher, FuturePayWalletContract eventSource) {
        this.paymentLauncher = paymentLauncher;
        this.eventSource = eventSource;
        this.lifecycleObserver = new LifeCycleObserver();
    }

    void attachLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    private void registerEvents() {
        eventSource.registerListener(this);
    }

    private void unregisterEvents() {
        eventSource.unregisterListener(this);
    }

    void startTopUp() {
        // Opens payments as a top-up initiated from add money; the remaining arguments are fixed
        // values.
        paymentLauncher.openPayments(PaymentsIntentFactory.PaymentSource.TOP_UP, PaymentsIntentFactory.InitiatedFrom.ADD_MONEY, 1010, false, "");
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onStart(LifecycleOwner owner) {
            registerEvents();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            unregisterEvents();
            // Removing the observer here is why each fragment calls attachLifecycle again in
            // onStart.
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }
    }
}
