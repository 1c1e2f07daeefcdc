/*
 * Keeps view listeners in a HashSet, so registering one twice keeps a single entry and
 * unregistering an absent one does nothing. Subclasses read them through a read-only view of the
 * live set.
 */
package future.commons.factory;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class ListenerBase<T> extends ViewBasedComponent implements ListenerRegistry<T> {

    private final Set<T> listeners = new HashSet<>();

    @Override
    public final void registerListener(T listener) {
        listeners.add(listener);
    }

    @Override
    public final void unregisterListener(T listener) {
        listeners.remove(listener);
    }

    protected final Set<T> getListeners() {
        return Collections.unmodifiableSet(listeners);
    }

}
