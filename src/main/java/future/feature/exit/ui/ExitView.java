/*
 * A listener registry with a close hook, which the exit controller calls when listening stops.
 */
package future.feature.exit.ui;

import future.commons.factory.ListenerRegistry;

public interface ExitView extends ListenerRegistry<Object> {
    void close();
}
