/*
 * Public entry point that lets an app trigger in-app campaigns itself, either shown by the SDK or
 * returned as self-handled. Both calls first require that the app opted out of lifecycle in-app
 * display in SdkConfig. They then ask InAppManager whether a campaign can be shown now; if not,
 * they set a pending flag on InAppManager, and otherwise they pass the call on to it.
 */
package com.moengage.inapp;

import android.content.Context;

import com.moengage.core.Logger;
import com.moengage.core.SdkConfig;

public class MoEInAppHelper {

    private static MoEInAppHelper instance;

    private MoEInAppHelper() {
    }

    /**
     * The outer null check skips the lock once the instance exists, and the inner check under the
     * class lock stops two threads that both passed the outer check from each creating one.
     */
    public static MoEInAppHelper getInstance() {
        if (instance == null) {
            synchronized (MoEInAppHelper.class) {
                if (instance == null) {
                    instance = new MoEInAppHelper();
                }
            }
        }
        return instance;
    }

    public void showInApp(Context context) {
        Logger.info("MoEInAppHelper showInApp() : Inside showInApp() will try to show in-app if possible.");

        if (!SdkConfig.getInstance().isLifecycleInAppOptedOut()) {
            Logger.error("MoEInAppHelper showInApp() : Hasn't opted out of lifecycle campaign." +
                    " Cannot show campaigns using this method. Opt out of default display in the MoEngage.Builder to use this API");
            return;
        }

        if (!InAppManager.getInstance().canShowInApp()) {
            Logger.error("MoEInAppHelper showInApp() : Either campaign sync is pending or campaign " +
                    "cannot be shown because of global delay.");
            // Instead of showing anything, marks the request as pending on InAppManager and
            // returns.
            InAppManager.getInstance().setShowInAppPendingState(true);
            return;
        }
        Logger.info("MoEInAppHelper showInApp() : Will try to show in-app");
        InAppManager.getInstance().tryToShowInApp(context);
    }

    public void getSelfHandledInApp(Context context) {
        Logger.info("MoEInAppHelper getSelfHandledInApp() : Inside getSelfHandledInApp() will try to return in-app if possible.");
        if (!SdkConfig.getInstance().isLifecycleInAppOptedOut()) {
            Logger.error("MoEInAppHelper getSelfHandledInApp() : Hasn't opted out of lifecycle campaign." +
                    " Cannot show campaigns using this method. Opt out of default display in the MoEngage.Builder to use this API");
            return;
        }

        if (!InAppManager.getInstance().canShowInApp()) {
            Logger.error("MoEInAppHelper getSelfHandledInApp() : Either campaign sync is pending or campaign " +
                    "cannot be shown because of global delay.");
            // Same gate as showInApp, but it sets the self-handled pending flag, so the two kinds
            // of request are tracked apart.
            InAppManager.getInstance().setSelfHandledPendingState(true);
            return;
        }
        Logger.info("MoEInAppHelper getSelfHandledInApp() : Will try to return self handled in-app.");
        InAppManager.getInstance().tryToShowSelfHandledInApp(context);
    }
}
