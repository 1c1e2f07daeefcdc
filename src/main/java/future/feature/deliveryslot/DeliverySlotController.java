package future.feature.deliveryslot;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.d_2;

import future.feature.deliveryslot.ui.DeliverySlotView;

/**
 * Registers itself as the view's listener while its lifecycle observer is attached.
 */
public class DeliverySlotController {

    /**
     * One observer instance is kept, so the same one that was added is removed in e.
     */
    private final DeliverySlotController.LifeCycleObserver lifeCycleObserver;
    private final DeliverySlotView view;

    public DeliverySlotController(DeliverySlotView view){
        this.view = view;
        lifeCycleObserver = new DeliverySlotController.LifeCycleObserver();
    }

    void observe(Lifecycle lifecycle) {
        lifecycle.a(lifeCycleObserver);
    }

    private void registerView() {
        view.registerListener(this);
    }

    private void unregisterView() {
        view.unregisterListener(this);
    }

    class LifeCycleObserver implements d_2 {

        @Override
        public void b(LifecycleOwner owner) {
            registerView();
        }

        @Override
        public void e(LifecycleOwner owner) {
            unregisterView();
            // The observer removes itself after unregistering, so observe must be called again to
            // register anew.
            owner.getLifecycle().b(this);
        }
    }

}
