// Stand-in for MoEngage core's PreferenceStore (the SDK is not served here): push-amp state kept
// in the app's shared preferences. Only the members the app's MoEngage pieces call.
package com.moengage.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    private static PreferenceStore instance;

    private final Context app;
    private final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        app = context;
        prefs = context.getSharedPreferences("pref_moe", Context.MODE_PRIVATE);
    }

    /** The store of the app asking (one app per process on a device; one per test here). */
    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new PreferenceStore(context.getApplicationContext());
        }
        return instance;
    }

    public void setPushAmpLastSyncTime(long time) {
        prefs.edit().putLong("push_amp_last_sync", time).apply();
    }

    public long getPushAmpLastSyncTime() {
        return prefs.getLong("push_amp_last_sync", 0);
    }

    public boolean isPushAmpEnabled() {
        return prefs.getBoolean("push_amp_enabled", false);
    }
}
