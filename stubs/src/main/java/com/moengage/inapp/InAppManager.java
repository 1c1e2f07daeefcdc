// Stand-in for MoEngage in-app's InAppManager (the SDK is not served here). No campaigns are
// served, so a show request only records that it was made; the cache is synced when refreshed.
// Only the members the app's MoEngage pieces call.
package com.moengage.inapp;

import android.content.Context;

public class InAppManager {

    private static InAppManager instance;

    private boolean cacheSynced;
    boolean showInAppPending;
    boolean selfHandledPending;
    int showRequests;

    public static synchronized InAppManager getInstance() {
        if (instance == null) {
            instance = new InAppManager();
        }
        return instance;
    }

    public void updateInAppCache(Context context, boolean onAppOpen) {
        cacheSynced = true;
    }

    public boolean canShowInApp() {
        return cacheSynced;
    }

    public void setShowInAppPendingState(boolean pending) {
        showInAppPending = pending;
    }

    public void setSelfHandledPendingState(boolean pending) {
        selfHandledPending = pending;
    }

    public void tryToShowInApp(Context context) {
        showRequests++;
    }

    public void tryToShowSelfHandledInApp(Context context) {
        showRequests++;
    }
}
