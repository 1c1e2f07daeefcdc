/*
 * Decides whether the app must update and drives AppUpdateHelper against whichever activity is
 * currently in front. Activity callbacks keep a weak reference to the last started or resumed
 * activity and rebuild the helper on every resume. checkForceUpgrade asks the version API and
 * passes the verdict to the helper through that activity, and onUpdateReady shows a restart
 * snackbar on it. When the whole process stops, the reference is cleared and the helper's install
 * listener is unregistered, so a result that arrives in the background finds no activity and does
 * nothing.
 */
package future.feature.forceupgrade;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.snackbar.Snackbar;

import timber.log.Timber;

import future.FutureApp;
import future.commons.ApiConfig;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.appupdate.AppUpdateHelper;
import future.feature.forceupgrade.schema.ForceUpgradeSchema;

import in.pkd.easyday.futuregroup.R;

import java.lang.ref.WeakReference;

public class ForceUpgradeManager implements LifecycleObserver, AppUpdateHelper.UpdateReadyListener {
    /**
     * Registered with the application in the constructor, so it sees every activity of the
     * process.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            Timber.d("Force -- onActivityCreated -- %s", activity.getClass().getName());
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Timber.d("Force -- onActivityStarted -- %s", activity.getClass().getName());
            // Weak, so holding the last activity does not keep it from being garbage-collected.
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Timber.d("Force -- onActivityResumed -- %s", activity.getClass().getName());
            activityRef = new WeakReference<>(activity);
            // A new helper on each resume binds the update UI to the visible activity. Once a
            // response has set upgradeRequired, every later resume repeats the forced check.
            updateHelper = AppUpdateHelper.create(activity, ForceUpgradeManager.this);
            if (upgradeRequired) {
                updateHelper.checkForUpdate(true);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Timber.d("Force -- onActivityPaused -- %s", activity.getClass().getName());
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Timber.d("Force -- onActivityStopped -- %s", activity.getClass().getName());
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Timber.d("Force -- onActivityDestroyed -- %s", activity.getClass().getName());
        }
    };

    private AppUpdateHelper updateHelper;
    private WeakReference<Activity> activityRef;

    /**
     * Written only in onResponse, so it stays false until a response arrives, and a failed call
     * leaves it unchanged.
     */
    private boolean upgradeRequired;

    public ForceUpgradeManager(FutureApp application) {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void appStarted() {
        Timber.d("Force -- app started");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void appStopped() {
        Timber.d("Force -- app stopped");
        if (activityRef != null) activityRef.clear();
        if (updateHelper != null) updateHelper.unregisterInstallListener();
    }

    public void checkForceUpgrade(boolean isNetworkAvailable, ConfigApi configApi) {
        Timber.d("Force -- force upgrade init api call");
        configApi.fetchForceUpgrade(ApiConfig.getInstance().getForceUpgradeUrl())
                .enqueue("api/v1/version/1", new CallbackX<ForceUpgradeSchema, HttpError>() {
            @Override
            public void onResponse(ForceUpgradeSchema o) {
                ForceUpgradeSchema.ResponseData responseData = o.getResponseData();
                // Example: server code "1080600" with is_version_upgrade "yes" gives 1080600 >
                // 1080501, so upgradeRequired becomes true. "1080501" itself, or any flag other
                // than yes, gives false. parseInt throws NumberFormatException for a code that is
                // not a decimal integer.
                Timber.d("Force -- app version code %s -- api %s", 1080501, responseData.getVersionCode());
                upgradeRequired = false;
                if (responseData.getIsVersionUpgrade()) {
                    if (Integer.parseInt(responseData.getVersionCode()) > 1080501) {
                        upgradeRequired = true;
                    }
                }
                checkUpdate(upgradeRequired);
            }

            @Override
            public void onFailure(HttpError o, Throwable throwable) {
                Timber.d("Force -- version api failed");
                // A failed call runs a non-forced check.
                checkUpdate(false);
            }
        });
    }

    /**
     * The parameter shadows the field. With no current activity nothing happens, and the helper is
     * created here only if no resume has created one.
     */
    private void checkUpdate(boolean upgradeRequired) {
        Activity currentActivity = activityRef != null ? activityRef.get() : null;
        if (currentActivity != null) {
            if (updateHelper == null) updateHelper = AppUpdateHelper.create(currentActivity, this);
            updateHelper.checkForUpdate(upgradeRequired);
        }
    }

    public String getUpdateVersion() {
        // Empty string until a helper exists.
        return updateHelper != null ? updateHelper.getInstallStatus() : "";
    }

    @Override
    public void onUpdateReady(final AppUpdateHelper helper) {
        Activity currentActivity = getCurrentActivity();
        // No snackbar is shown when no activity is in front.
        if (null == currentActivity) return;
        ViewGroup rootView = currentActivity.findViewById(android.R.id.content);
        Snackbar snackbar =
                Snackbar.make(
                        rootView,
                        currentActivity.getString(R.string.app_update_downloaded),
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(
                currentActivity.getResources().getString(R.string.txt_restart),
                view -> onRestartClicked(helper, view));
        snackbar.show();
    }

    private Activity getCurrentActivity() {
        return activityRef != null && activityRef.get() != null ? activityRef.get() : null;
    }

    private static void onRestartClicked(AppUpdateHelper helper, View view) {
        helper.completeUpdate();
    }
}
