/*
 * A root-view holder that also lets listeners of type T be registered and removed.
 */
package future.commons.factory;

public interface ListenerRegistry<T> extends RootViewHolder {
    void registerListener(T viewListener);

    void unregisterListener(T viewListener);
}
