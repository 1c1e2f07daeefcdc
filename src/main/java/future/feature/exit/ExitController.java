package future.feature.exit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import future.feature.exit.ui.ExitView;

/**
 * Ties the exit view's listener registration to a lifecycle; the single observer instance is
 * created once, so the same object is passed to both addObserver and removeObserver.
 */
public class ExitController {
    private final ExitView view;
    private final LifeCycleObserver observer;

    public ExitController(ExitView view) {
        this.view = view;
        this.observer = new LifeCycleObserver();
    }

    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(observer);
    }

    private void startListening() {
        view.registerListener(this);
    }

    private void stopListening() {
        // The view is closed while this controller is still registered, before it is unregistered.
        view.close();

        view.unregisterListener(this);
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onStart(LifecycleOwner owner) {
            startListening();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            stopListening();
            owner.getLifecycle()
                    .removeObserver(observer);
        }
    }

}
