package future.feature.accounts.orderdetails;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import future.feature.accounts.orderdetails.ui.RealRefundListView;

/**
 * Registers with the refund list view while observed and unregisters in onStop. It removes its own
 * observer there, so the next observeLifecycle call adds a fresh one.
 */
public class RefundListController {
    private final RealRefundListView view;
    private final LifeCycleObserver lifeCycleObserver;

    public RefundListController(RealRefundListView view) {
        this.view = view;
        this.lifeCycleObserver = new LifeCycleObserver();
    }

    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifeCycleObserver);
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onStart(LifecycleOwner owner) {
            registerListeners();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            unregisterListeners();
            owner.getLifecycle().removeObserver(this);
        }
    }

    private void registerListeners() {
        view.registerListener(this);
    }

    private void unregisterListeners() {
        view.unregisterListener(this);
    }
}
