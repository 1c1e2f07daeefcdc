// Stand-in for MoEngage in-app's InAppRepository (the SDK is not served here): keeps the primary
// clicks per campaign in memory. Only the members the app's MoEngage pieces call.
package com.moengage.inapp;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class InAppRepository {

    private static InAppRepository instance;

    final Map<String, Integer> primaryClicks = new HashMap<>();

    public static synchronized InAppRepository getInstance(Context context) {
        if (instance == null) {
            instance = new InAppRepository();
        }
        return instance;
    }

    public synchronized void logPrimaryClick(String campaignId) {
        primaryClicks.merge(campaignId, 1, Integer::sum);
    }
}
