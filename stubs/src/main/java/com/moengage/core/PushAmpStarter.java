// Stand-in for the part of MoEngage core that starts its push-amp add-on (the SDK is not served
// here): when the app comes to the foreground, or its inbox opens, it finds the add-on's server
// sync task by name (stubs/ can't see the app's classes) and runs it on the SDK's own background
// thread. Without the add-on on the class path nothing is synced.
package com.moengage.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.moengage.core.executor.SdkTask;
import com.moengage.core.model.JobParameters;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PushAmpStarter {

    private static final String SYNC_TASK = "com.moengage.pushamp.repository.remote.PushAmpServerSyncTask";

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "MoEngage");
        t.setDaemon(true);
        return t;
    });

    private static Application watched;

    private PushAmpStarter() {
    }

    /** Follows the app's activities (once per app): the first one started brings the app to the foreground. */
    public static synchronized void watch(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (app == watched) {
            return;
        }
        watched = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private final Set<Activity> started = new HashSet<>();

            @Override
            public void onActivityStarted(Activity activity) {
                if (started.isEmpty()) {
                    sync(activity, true);
                }
                started.add(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started.remove(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Runs the add-on's server sync in the background; onAppOpen tells it the app has just come up. */
    public static void sync(Context context, boolean onAppOpen) {
        Context app = context.getApplicationContext();
        EXECUTOR.execute(() -> {
            try {
                SdkTask task = (SdkTask) Class.forName(SYNC_TASK)
                        .getConstructor(Context.class, boolean.class, JobParameters.class)
                        .newInstance(app, onAppOpen, null);
                task.execute();
            } catch (ReflectiveOperationException e) {
                Logger.warn("PushAmpStarter: no push-amp add-on", e);
            }
        });
    }
}
