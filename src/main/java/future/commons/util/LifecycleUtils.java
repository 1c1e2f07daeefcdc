package future.commons.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * Runs work only while a screen can show it.
 */
public final class LifecycleUtils {

    private LifecycleUtils() {
    }

    /**
     * Runs the action now if the lifecycle is resumed, else once it next resumes; dropped if it is
     * destroyed first.
     */
    public static void runOnLifecycle(Lifecycle lifecycle, Runnable action) {
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            action.run();
            return;
        }
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    lifecycle.removeObserver(this);
                    action.run();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this);
                }
            }
        });
    }

    /**
     * Runs the action only if the lifecycle is at least started; otherwise it is dropped.
     */
    public static void runIfActive(Lifecycle lifecycle, Runnable action) {
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            action.run();
        }
    }
}
