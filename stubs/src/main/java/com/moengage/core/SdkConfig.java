// Stand-in for MoEngage core's SdkConfig (the SDK is not served here): the in-app opt-out flag
// and the remote config the SDK holds. Only the members the app's MoEngage pieces call.
package com.moengage.core;

import com.moengage.core.model.RemoteConfig;

public class SdkConfig {

    private static SdkConfig instance;

    private final RemoteConfig remoteConfig = new RemoteConfig();
    public boolean lifecycleInAppOptedOut;

    public static synchronized SdkConfig getInstance() {
        if (instance == null) {
            instance = new SdkConfig();
        }
        return instance;
    }

    public boolean isLifecycleInAppOptedOut() {
        return lifecycleInAppOptedOut;
    }

    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }
}
