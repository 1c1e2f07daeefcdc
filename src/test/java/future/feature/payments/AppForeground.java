package future.feature.payments;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import future.AppSession;

/**
 * The process lifecycle for the payment-side job tests: Robolectric does not move it by itself, and
 * it outlives each test's application. A test starts with the process in the background, opens
 * its screen, then brings the process to the foreground, when the app reloads the user and the
 * open screen loads.
 */
public final class AppForeground {

  private AppForeground() {
  }

  public static void background() {
    process().setCurrentState(Lifecycle.State.CREATED);
  }

  public static void foreground(AppSession session) {
    AppSession.idle();
    background();
    process().setCurrentState(Lifecycle.State.STARTED);
    AppSession.await(() -> session.app().getUserRepository().isAppInForeground() ? true : null);
    AppSession.idle();
  }


  private static LifecycleRegistry process() {
    return (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
  }
}
