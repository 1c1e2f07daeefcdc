/*
 * Filter screen view contract; beyond listener registration it only adds showError.
 */
package future.feature.filter.ui.filter;

import future.commons.factory.ListenerRegistry;

public interface FilterView extends ListenerRegistry<Object> {
    void showError();
}
