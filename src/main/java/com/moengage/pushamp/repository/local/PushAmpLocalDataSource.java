/*
 * Local data layer for push-amp. The last sync time and the enabled flag live in PreferenceStore
 * for the given context, while remote config, including the inbox last-updated value, comes from
 * the SdkConfig singleton, and the base request comes from RestUtils defaults.
 */
package com.moengage.pushamp.repository.local;

import android.content.Context;

import com.moengage.core.PreferenceStore;
import com.moengage.core.SdkConfig;
import com.moengage.core.model.BaseRequest;
import com.moengage.core.model.RemoteConfig;
import com.moengage.core.utils.RestUtils;

import org.json.JSONException;

public class PushAmpLocalDataSource {

    private Context context;

    public PushAmpLocalDataSource(Context context) {
        this.context = context;
    }

    public void setLastSyncTime(long lastSyncTime) {
        PreferenceStore.getInstance(context).setPushAmpLastSyncTime(lastSyncTime);
    }

    public long getLastSyncTime() {
        return PreferenceStore.getInstance(context).getPushAmpLastSyncTime();
    }

    public long getInboxLastUpdated() {
        return SdkConfig.getInstance().getRemoteConfig().getInboxLastUpdated();
    }

    /**
     * Builds the SDK's default request for this context and can throw JSONException while doing
     * so.
     */
    public BaseRequest getInboxData() throws JSONException {
        return RestUtils.getDefaultRequest(context);
    }

    public RemoteConfig getDeviceInfo() {
        return SdkConfig.getInstance().getRemoteConfig();
    }

    public boolean isPushAmpEnabled() {
        return PreferenceStore.getInstance(context).isPushAmpEnabled();
    }
}
