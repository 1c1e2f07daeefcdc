/*
 * Sends a push-amp sync as a POST to v1/getAndroidInboxMessages under the SDK base URI and returns
 * the raw response. The body is a JSON object whose query_params holds the request's default
 * parameters plus on_app_open, the device model and last_updated.
 */
package com.moengage.pushamp.repository.remote;

import android.net.Uri;
import android.os.Build;

import com.moengage.core.Logger;
import com.moengage.core.rest.RequestBuilder;
import com.moengage.core.rest.Response;
import com.moengage.core.rest.RestClient;
import com.moengage.core.utils.RequestParamsBuilder;
import com.moengage.core.utils.RestUtils;
import com.moengage.pushamp.repository.model.SyncRequest;

import org.json.JSONObject;

class PushAmpApiManager {

    Response fetchCampaignsFromServer(SyncRequest syncRequest) {
        try {
            Uri endPoint = RestUtils.getBaseUriBuilder().appendEncodedPath("v1/getAndroidInboxMessages").build();
            RequestBuilder request = RestUtils.createRequestBuilder(endPoint, RequestBuilder.RequestType.POST, syncRequest.appId);
            RequestParamsBuilder queryBuilder = syncRequest.defaultParams;
            // on_app_open goes as a boolean, while Long.toString sends last_updated as a decimal
            // string, so 1234 goes as "1234".
            queryBuilder.putBoolean("on_app_open", syncRequest.onAppOpen)
                    .putString("model", Build.MODEL)
                    .putString("last_updated", Long.toString(syncRequest.lastUpdated));
            JSONObject json = new JSONObject();
            json.put("query_params", queryBuilder.build());
            request.addBody(json);
            return new RestClient(request.build()).executeRequest();
        } catch (Exception e) {
            Logger.warn("PushAmp_ApiManager fetchCampaignsFromServer() : Exception ", e);
        }
        return null;
    }
}
