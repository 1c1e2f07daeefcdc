package future.feature.deliveryslot;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import future.feature.deliveryslot.ui.DeliverySlotView;

/**
 * Ties the slot view's listener registration to a lifecycle. observe adds the single kept
 * observer. On start, that observer registers this controller with the view; on stop, it
 * unregisters the controller and detaches itself. A later start therefore needs another observe
 * call.
 */
public class DeliverySlotController {

    /**
     * One observer instance is kept, so the same one that was added is removed in onStop.
     */
    private final DeliverySlotController.LifeCycleObserver lifeCycleObserver;
    private final DeliverySlotView view;

    public DeliverySlotController(DeliverySlotView view){
        this.view = view;
        lifeCycleObserver = new DeliverySlotController.LifeCycleObserver();
    }

    /**
     * DeliverySlotFragment calls this from each onStart, because the observer removes itself on
     * every stop.
     */
    void observe(Lifecycle lifecycle) {
        lifecycle.addObserver(lifeCycleObserver);
    }

    private void registerView() {
        view.registerListener(this);
    }

    private void unregisterView() {
        view.unregisterListener(this);
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onStart(LifecycleOwner owner) {
            registerView();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            unregisterView();
            // Removing itself here means the next observe call adds the same instance again
            // without adding it twice.
            owner.getLifecycle().removeObserver(this);
        }
    }

}
