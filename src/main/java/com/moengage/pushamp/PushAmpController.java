// Stands in for MoEngage's PushAmpController (the SDK is not served here); it lives beside the
// app's push-amp repository, which it holds. Only the members the app's push-amp pieces use.
package com.moengage.pushamp;

import android.content.Context;

import com.moengage.push.PushManager;
import com.moengage.pushamp.repository.PushAmpRepository;
import com.moengage.pushamp.repository.model.SyncRequest;
import com.moengage.pushamp.repository.model.SyncResult;

import java.util.Map;

/**
 * Syncs push-amp campaigns and hands each fetched campaign to the push handler.
 */
public class PushAmpController {

    public final PushAmpRepository repository;

    PushAmpController(PushAmpRepository repository) {
        this.repository = repository;
    }

    public boolean canSync() {
        return repository.isPushAmpEnabled();
    }

    public void syncCampaigns(Context context, SyncRequest syncRequest) {
        SyncResult result = repository.syncCampaigns(syncRequest);
        if (result.success && result.campaigns != null) {
            for (Map<String, String> campaign : result.campaigns) {
                PushManager.getInstance().b().handlePushPayload(context, campaign);
            }
        }
    }
}
