/*
 * Opens the order dialog for home delivery or store pickup, passing along the source and target
 * ids given at construction. While the owner is started, the controller is registered as a
 * listener on the CheckoutDeliveryView, and it is unregistered on stop. None of this happens until
 * registerLifecycle is called. Once stopped, the observer removes itself, so the controller
 * ignores later starts unless it is registered again.
 */
package future.feature.checkout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.dialog.DialogNavigator;
import future.feature.cart.network.model.Cart;
import future.feature.checkout.ui.CheckoutDeliveryView;

public class CheckOutTypeController {

    private final CheckoutDeliveryView view;
    private final int sourceId;
    private final int targetId;
    private final DialogNavigator navigator;
    private final LifeCycleObserver lifeCycleObserver;

    public CheckOutTypeController(CheckoutDeliveryView view,
                           DialogNavigator navigator, int sourceId, int targetId) {
        this.view = view;
        this.navigator = navigator;
        this.sourceId = sourceId;
        this.targetId = targetId;
        this.lifeCycleObserver = new LifeCycleObserver();
    }

    void registerLifecycle(Lifecycle lifecycleOwner) {
        lifecycleOwner.addObserver(lifeCycleObserver);
    }

    private void attachListener() {
        view.registerListener(this);
    }


    private void detachListener() {
        view.unregisterListener(this);
    }

    /**
     * The cart is not read. The two open methods differ only in the last argument: true for home
     * delivery and false for store pickup.
     */
    public void openHomeDelivery(Cart cart) {
        navigator.navigateToOrderDialog(sourceId,targetId,false, -1, true);
    }
    public void openStorePickup(Cart cart) {
        navigator.navigateToOrderDialog(sourceId,targetId,false, -1, false);
    }
    /**
     * Attaches the controller as a view listener in onStart. In onStop it detaches it and hands this observer
     * back to the owner's lifecycle.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onStart(LifecycleOwner owner) {
            attachListener();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            detachListener();
            owner.getLifecycle().removeObserver(lifeCycleObserver);
        }
    }
}
