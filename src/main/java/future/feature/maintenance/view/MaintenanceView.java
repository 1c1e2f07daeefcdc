/*
 * Inflates the maintenance layout without attaching it to the container, and keeps it as the root
 * view that the fragment returns.
 */
package future.feature.maintenance.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import future.commons.factory.ListenerBase;

import in.pkd.easyday.futuregroup.R;

public class MaintenanceView extends ListenerBase<Object> {

    public MaintenanceView(LayoutInflater inflater, ViewGroup container) {
        setRootView(inflater.inflate(R.layout.maintenance_layout, container, false));
    }
}
