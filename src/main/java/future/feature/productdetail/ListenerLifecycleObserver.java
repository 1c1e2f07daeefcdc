/*
 * Ties listener registration to a lifecycle: on start the holder registers itself with its
 * presenter, and on stop it unregisters.
 */
package future.feature.productdetail;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

class ListenerLifecycleObserver implements DefaultLifecycleObserver {

  /**
   * Must be set, with its presenter, before the lifecycle starts, or onStart throws.
   */
  LifecycleListenerHolder holder;

  @Override
  public void onStart(LifecycleOwner owner) {
    holder.presenter.registerListener(holder);
  }

  @Override
  public void onStop(LifecycleOwner owner) {
    holder.presenter.unregisterListener(holder);
  }
}
