/*
 * Keeps the controller registered as a listener on the vertical delivery-items view while its
 * owner is started. Callers pass a Lifecycle to observeLifecycle. The single nested observer then
 * registers on start, unregisters on stop and removes itself from that lifecycle. A new
 * observeLifecycle call is therefore needed for each later start.
 */
package future.feature.deliveryitemsvertical;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.deliveryitemsvertical.ui.DeliveryItemView;

public class DeliveryItemController {

  private final LifeCycleObserver lifeCycleObserver;

  private final DeliveryItemView view;

  /**
   * The observer is created once, so the same instance is passed to the lifecycle and later handed
   * back in onStop.
   */
  public DeliveryItemController(DeliveryItemView deliveryItemView) {
    view = deliveryItemView;
    lifeCycleObserver = new LifeCycleObserver();
  }

  void observeLifecycle(Lifecycle lifecycle) {
    lifecycle.addObserver(lifeCycleObserver);
  }

  private void register() {
    view.registerListener(this);
  }

  private void unregister() {
    view.unregisterListener(this);
  }

  class LifeCycleObserver implements DefaultLifecycleObserver {

    @Override
    public void onStart(LifecycleOwner owner) {
      register();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
      unregister();
      owner.getLifecycle().removeObserver(lifeCycleObserver);
    }
  }

}
