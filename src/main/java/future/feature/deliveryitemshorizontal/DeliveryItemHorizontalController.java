/*
 * Ties a horizontal delivery-items view to an owner's lifecycle. A nested observer calls register
 * on start and unregister on stop, and the controller passes itself as the listener to the view's
 * registry. On stop, the observer also removes the controller's observer from the lifecycle, so no
 * further start or stop callbacks reach it after that.
 */
package future.feature.deliveryitemshorizontal;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import future.feature.deliveryitemshorizontal.ui.DeliveryItemHorizontalView;

public class DeliveryItemHorizontalController {

    private LifeCycleObserver lifeCycleObserver;

    private DeliveryItemHorizontalView view;

    private void register() {
        view.registerListener(this);
    }

    private void unregister() {
        view.unregisterListener(this);
    }

    /**
     * Ties listener registration to the owner's lifecycle: onStart registers the controller with
     * the view, and onStop unregisters it.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {

        DeliveryItemHorizontalController controller;

        @Override
        public void onStart(LifecycleOwner owner) {
            controller.register();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            controller.unregister();
            owner.getLifecycle().removeObserver(controller.lifeCycleObserver);
        }
    }
}
