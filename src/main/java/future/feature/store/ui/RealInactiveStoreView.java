/*
 * Inflates the inactive-store layout without attaching it to the parent and forwards clicks on its
 * change-location text to each registered listener.
 */
package future.feature.store.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.OnClick;

import future.commons.factory.ListenerBase;

import in.pkd.easyday.futuregroup.R;

public class RealInactiveStoreView extends ListenerBase<InactiveStoreView.InactiveStoreViewListener> {

    public RealInactiveStoreView(LayoutInflater inflater, ViewGroup parent) {
        setRootView(inflater.inflate(R.layout.fragment_inactive_store, parent, false));
    }

    @OnClick(R.id.tv_inactive_store)
    public void onChangeLocationClicked() {
        // Listeners come from the ListenerBase registry, and with none registered a click does
        // nothing.
        for (InactiveStoreView.InactiveStoreViewListener listener : getListeners()) {
            listener.onChangeLocation();
        }
    }
}
