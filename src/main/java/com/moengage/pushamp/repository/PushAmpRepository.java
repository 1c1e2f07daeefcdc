/*
 * Facade over the push-amp local store and remote source. A sync is fetched remotely, and only
 * when the result reports success is the current time saved locally as the last sync time. The
 * other methods read straight through to the local source for sync time, default request data,
 * remote config and the enabled flag.
 */
package com.moengage.pushamp.repository;

import com.moengage.core.TimeUtils;
import com.moengage.core.model.BaseRequest;
import com.moengage.core.model.RemoteConfig;
import com.moengage.pushamp.repository.local.PushAmpLocalDataSource;
import com.moengage.pushamp.repository.model.SyncRequest;
import com.moengage.pushamp.repository.model.SyncResult;
import com.moengage.pushamp.repository.remote.PushAmpRemoteRepository;

import org.json.JSONException;

public class PushAmpRepository {

    private PushAmpLocalDataSource localSource;
    private PushAmpRemoteRepository remoteRepository;

    public PushAmpRepository(PushAmpLocalDataSource localSource, PushAmpRemoteRepository remoteRepository) {
        this.localSource = localSource;
        this.remoteRepository = remoteRepository;
    }

    public SyncResult syncCampaigns(SyncRequest syncRequest) {
        SyncResult syncResult = remoteRepository.fetchCampaigns(syncRequest);
        // A failed fetch leaves the stored sync time unchanged, so the next request built by
        // PushAmpServerSyncTask carries the older time.
        if (syncResult.success) {
            localSource.setLastSyncTime(TimeUtils.currentTimeMillis());
        }
        return syncResult;
    }

    public long getLastSyncTime() {
        return localSource.getLastSyncTime();
    }

    /**
     * Reads the same stored sync time as getLastSyncTime; PushAmpServerSyncTask sends this value
     * as the request's lastUpdated.
     */
    public long getLastUpdated() {
        return localSource.getLastSyncTime();
    }

    public BaseRequest getCampaignData() throws JSONException {
        return localSource.getInboxData();
    }

    public RemoteConfig getDeviceInfo() {
        return localSource.getDeviceInfo();
    }

    public boolean isPushAmpEnabled() {
        return localSource.isPushAmpEnabled();
    }
}
