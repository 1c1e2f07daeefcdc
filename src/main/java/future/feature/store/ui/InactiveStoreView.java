/*
 * View contract for the inactive-store notice, which tells registered listeners when the user asks
 * to change location.
 */
package future.feature.store.ui;

import future.commons.factory.ListenerRegistry;

public interface InactiveStoreView extends ListenerRegistry<InactiveStoreView.InactiveStoreViewListener> {

    interface InactiveStoreViewListener {
        void onChangeLocation();
    }

}
