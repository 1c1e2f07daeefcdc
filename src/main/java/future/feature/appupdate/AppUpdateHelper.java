/*
 * Wraps the Play in-app update API for one activity. checkForUpdate asks the AppUpdateManager for
 * update info asynchronously, and handleUpdateInfo then either reports an already downloaded
 * update through UpdateReadyListener or starts an update flow: immediate when isUpdate is true,
 * flexible otherwise. A flexible flow also registers an install-state listener, which fires the
 * same callback once the download finishes. The caller then calls completeUpdate to install it and
 * removes the listener with unregisterInstallListener.
 */
package future.feature.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import androidx.lifecycle.LifecycleObserver;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateHelper implements LifecycleObserver {

    public interface UpdateReadyListener {
        void onUpdateReady(AppUpdateHelper appUpdateHelper);
    }

    private final Activity activity;
    private final UpdateReadyListener callback;
    private final AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installStateListener;
    /**
     * Despite its name, holds the available version code of the last update offered; it stays 0
     * until an update flow starts.
     */
    private int installStatus;

    public static AppUpdateHelper create(Activity activity, UpdateReadyListener callback) {
        return new AppUpdateHelper(activity, callback);
    }

    private AppUpdateHelper(Activity activity, UpdateReadyListener callback) {
        this.activity = activity;
        this.callback = callback;
        appUpdateManager = AppUpdateManagerFactory.create(activity);
    }

    public void checkForUpdate(boolean isUpdate) {
        // Only a success listener is attached, so a failed info request produces no callback.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> handleUpdateInfo(isUpdate, appUpdateInfo));
    }

    private void handleUpdateInfo(boolean isUpdate, AppUpdateInfo appUpdateInfo) {
        // An update that has already finished downloading is reported at once instead of starting
        // another flow.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            callback.onUpdateReady(this);
        } else if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) ) {
            try {
                // Only the flexible flow (isUpdate false) registers the listener that later
                // reports DOWNLOADED.
                if (!isUpdate) {
                    registerInstallListener();
                }
                installStatus = appUpdateInfo.availableVersionCode();
                // 9010 is the request code that comes back to the activity's onActivityResult for
                // this flow.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, isUpdate ?
                        AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE, activity, 9010);
            } catch (IntentSender.SendIntentException e1) {
                // If the update intent cannot be launched, the failure is only logged and no
                // callback follows.
                timber.log.Timber.d(e1.getMessage(), "");
            }
        }
    }

    private void registerInstallListener() {
        // Any earlier listener is unregistered before its reference is replaced, so only the
        // latest one stays registered.
        unregisterInstallListener();
        installStateListener = state -> onInstallStateChanged(state);
        appUpdateManager.registerListener(installStateListener);
    }

    /**
     * All other install states, such as downloading or failed, are ignored.
     */
    private void onInstallStateChanged(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            callback.onUpdateReady(this);
        }
    }

    /**
     * Installs the downloaded update, which restarts the app, so it belongs after onUpdateReady.
     */
    public void completeUpdate() {
        appUpdateManager.completeUpdate();
    }

    public void unregisterInstallListener() {
        // Does nothing if no listener was ever registered; the reference is kept, so a later call
        // unregisters the same listener again.
        if (appUpdateManager != null && installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
    }

    /**
     * Returns the stored version code as text, for example "0" before any flow has started.
     */
    public String getInstallStatus() {
        return String.valueOf(installStatus);
    }
}
