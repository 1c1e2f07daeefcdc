/*
 * Turns a push-amp sync response into a SyncResult. A failed or missing response gives failure,
 * and an empty body or a body without messagesInfo gives success with no campaigns. Otherwise each
 * message's data object becomes a flat string map, tagged with its source and the response-level
 * on_app_open value. A message that lacks data or fails to convert is dropped alone, while an
 * error elsewhere fails the whole result.
 */
package com.moengage.pushamp.repository.remote;

import com.moengage.core.ApiUtils;
import com.moengage.core.Logger;
import com.moengage.core.rest.Response;
import com.moengage.pushamp.repository.model.SyncResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ResponseParser {

    private static String messagesInfoKey = "messagesInfo";

    private static String onAppOpenKey = "on_app_open";

    private static String dataKey = "data";

    SyncResult parseSyncResponse(Response res) {
        try {
            if (!ApiUtils.isRequestSuccessful(res)) {
                Logger.error("PushAmp_ResponseParser parseSyncResponse() : Sync Failed.");
                if (res != null) {
                    Logger.error("PushAmp_ResponseParser parseSyncResponse() : Error Message: " + res.errorMessage);
                }
                return new SyncResult(false);
            }

            if (res.responseBody == null) {
                Logger.info("PushAmp_ResponseParser parseSyncResponse() :  No response campaigns to show.");
                return new SyncResult(true);
            }

            JSONObject json = new JSONObject(res.responseBody);
            // on_app_open is read once for the whole response, defaults to false when absent, and
            // is copied into every campaign.
            boolean onAppOpen = json.optBoolean(onAppOpenKey, false);
            if (!json.has(messagesInfoKey)) {
                return new SyncResult(true);
            }

            JSONArray messages = json.getJSONArray(messagesInfoKey);
            List<Map<String, String>> campaigns = new ArrayList<>();
            // Example: with three messages where the second has no data key, the result holds two
            // campaigns in their original order.
            for (int i = 0; i < messages.length(); i++) {
                Map<String, String> campaign = jsonPayloadToMap(messages.getJSONObject(i), onAppOpen);
                if (campaign != null) {
                    campaigns.add(campaign);
                }
            }
            return new SyncResult(true, campaigns);
        } catch (Exception e) {
            // Any error here, such as a body that is not a JSON object or a messagesInfo entry
            // that is not an object, gives a failed result.
            Logger.error("PushAmp_ResponseParser parseSyncResponse() : Exception ", e);
        }
        return new SyncResult(false);
    }

    private Map<String, String> jsonPayloadToMap(JSONObject messageJson, boolean onAppOpen) {
        try {
            if (!messageJson.has(dataKey)) {
                return null;
            }
            Map<String, String> campaign = jsonToMap(messageJson.getJSONObject(dataKey));
            if (campaign == null) {
                return null;
            }
            addSourceInfo(campaign);
            addAppOpenInfo(campaign, onAppOpen);
            return campaign;
        } catch (JSONException e) {
            Logger.error("PushAmp_ResponseParser jsonPayloadToMap() : Exception ", e);
        }
        return null;
    }

    /**
     * Each value is read with getString, so numbers and booleans are stored as their text; for
     * example, 5 becomes "5".
     */
    private Map<String, String> jsonToMap(JSONObject json) throws JSONException {
        Map<String, String> map = new HashMap<>(json.length());
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, json.getString(key));
        }
        return map;
    }

    private void addSourceInfo(Map<String, String> map) {
        map.put("source", "remote_inbox");
    }

    /**
     * Stores from_appOpen as the text "true" or "false".
     */
    private void addAppOpenInfo(Map<String, String> map, boolean onAppOpen) {
        map.put("from_appOpen", Boolean.toString(onAppOpen));
    }
}
