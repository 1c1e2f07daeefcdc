/*
 * Runs a sync against the server: it sends the request through PushAmpApiManager and turns the
 * response, null on failure, into a SyncResult through ResponseParser. Both helpers are created
 * once per repository.
 */
package com.moengage.pushamp.repository.remote;

import com.moengage.core.Logger;
import com.moengage.core.rest.Response;
import com.moengage.pushamp.repository.model.SyncRequest;
import com.moengage.pushamp.repository.model.SyncResult;

public class PushAmpRemoteRepository {

    private PushAmpApiManager apiManager = new PushAmpApiManager();
    private ResponseParser responseParser = new ResponseParser();

    public SyncResult fetchCampaigns(SyncRequest syncRequest) {
        Logger.info("PushAmp_RemoteRepository fetchCampaignsFromServer() : Will fetch campaigns from server.");
        Response response = apiManager.fetchCampaignsFromServer(syncRequest);
        return responseParser.parseSyncResponse(response);
    }
}
