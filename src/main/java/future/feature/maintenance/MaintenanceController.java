package future.feature.maintenance;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import future.feature.maintenance.config.MaintenanceRemoteConfig;
import future.feature.maintenance.view.MaintenanceView;

/**
 * Closes the maintenance screen through host once remote config reports maintenance as off.
 * Listeners stay wired only between the observer's onStart and onStop callbacks.
 */
public class MaintenanceController implements MaintenanceRemoteConfig.MaintenanceListener {

    private final MaintenanceRemoteConfig remoteConfig;
    private final FragmentManager host;
    private final MaintenanceView view;
    private final LifeCycleObserver lifecycleObserver;
    /**
     * Set the first time listeners are removed and never reset. From then on, every onResume callback
     * starts a new remote config fetch.
     */
    private boolean unregistered;

    public MaintenanceController(FragmentManager host,
            MaintenanceView view,
            MaintenanceRemoteConfig remoteConfig) {
        this.host = host;
        this.view = view;
        this.remoteConfig = remoteConfig;
        this.lifecycleObserver = new LifeCycleObserver();
    }

    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);

    }

    /**
     * Each onStart callback registers this controller again with both the view and remoteConfig.
     */
    private void registerListeners() {
        view.registerListener(this);
        remoteConfig.registerListener(this);

    }

    private void unregisterListeners() {
        unregistered = true;
        view.unregisterListener(this);
        remoteConfig.unregisterListener(this);
    }

    @Override
    public void onMaintenanceChanged(boolean isMaintenanceOn) {
        // Only an "off" value acts. A report that maintenance is still on leaves the screen as it
        // is.
        if (!isMaintenanceOn) {
            host.popBackStack();
        }
    }


    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onStart(LifecycleOwner owner) {
            registerListeners();
        }

        @Override
        public void onResume(LifecycleOwner owner) {
            // Re-check the maintenance flag once listeners have been removed before
            if(unregistered)
                remoteConfig.fetch();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            unregisterListeners();
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            // The same lifecycleObserver instance that observeLifecycle handed to the lifecycle is
            // passed back here.
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }

    }
}
