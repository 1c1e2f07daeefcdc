package future.commons.factory;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Base of the repositories and use cases that report their results to registered listeners.
 * Listeners are kept in a HashSet, so registering the same listener twice leaves one entry.
 */
public abstract class BaseInteractor<T> {

    private final Set<T> listeners = new HashSet<>();

    public final void registerListener(T listener) {
        listeners.add(listener);
    }

    public final void unregisterListener(T listener) {
        listeners.remove(listener);
    }

    protected final Set<T> getListeners() {
        // A copy, so a listener may unregister while being notified.
        return Collections.unmodifiableSet(new HashSet<>(listeners));
    }
}
