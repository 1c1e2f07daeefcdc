/*
 * Declares the listener registry type RealFilterValue exposes, with Object as its listener type.
 */
package future.feature.filter.ui.filtervalue;

import future.commons.factory.ListenerRegistry;

public interface FilterValueListener extends ListenerRegistry<Object> {
}
