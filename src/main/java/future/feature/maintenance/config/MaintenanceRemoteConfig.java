/*
 * Fetches and activates remote config values, then reports the "serve_maintenance_prod" boolean to
 * every registered MaintenanceListener once the fetch task completes. Listener registration comes
 * from BaseInteractor, and nothing is reported until fetch is called.
 */
package future.feature.maintenance.config;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import future.commons.factory.BaseInteractor;

public class MaintenanceRemoteConfig extends BaseInteractor<MaintenanceRemoteConfig.MaintenanceListener> {

    private final FirebaseRemoteConfig remoteConfig;

    public MaintenanceRemoteConfig( FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public void fetch() {
        // The completion listener runs on success and on failure alike, so values are read only
        // after the fetch has finished either way.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this::onFetchComplete);
    }


    /**
     * The task result is not checked. Listeners hear nothing unless "serve_maintenance_prod" is a
     * key of the map from remoteConfig.getAll().
     */
    private void onFetchComplete(Task task) {
        if (remoteConfig.getAll().containsKey("serve_maintenance_prod")) {
            onMaintenanceChanged(remoteConfig.getBoolean("serve_maintenance_prod"));
        }
    }

    private void onMaintenanceChanged(boolean isMaintenanceOn) {
        // Each listener registered at this moment receives the same value.
        for (MaintenanceListener listener : getListeners()) {
            listener.onMaintenanceChanged(isMaintenanceOn);
        }
    }

    public interface MaintenanceListener {
        void onMaintenanceChanged(boolean isMaintenanceOn);
    }
}
