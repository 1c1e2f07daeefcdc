package future.feature.exit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.d_2;

import future.feature.exit.ui.ExitView;

/**
 * Ties the exit view's listener registration to a lifecycle; the single observer instance is
 * created once, so the same object is passed to both a and b.
 */
public class ExitController {
    private final ExitView view;
    private final LifeCycleObserver observer;

    public ExitController(ExitView view) {
        this.view = view;
        this.observer = new LifeCycleObserver();
    }

    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.a(observer);
    }

    private void startListening() {
        view.registerListener(this);
    }

    private void stopListening() {
        // The view is closed while this controller is still registered, before it is unregistered.
        view.close();

        view.unregisterListener(this);
    }

    class LifeCycleObserver implements d_2 {
        @Override
        public void b(LifecycleOwner owner) {
            startListening();
        }

        @Override
        public void e(LifecycleOwner owner) {
            stopListening();
            owner.getLifecycle()
                    .b(observer);
        }
    }

}
