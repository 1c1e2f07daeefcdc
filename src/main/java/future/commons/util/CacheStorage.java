package future.commons.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps cached response bodies as text in the private "api_cache" preferences file, so they
 * outlive the process.
 */
public class CacheStorage {

    private final SharedPreferences preferences;

    public CacheStorage(Context context) {
        preferences = context.getSharedPreferences("api_cache", Context.MODE_PRIVATE);
    }

    public String read(String key) {
        return preferences.getString(key, null);
    }

    public void write(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
