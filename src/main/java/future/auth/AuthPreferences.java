/*
 * Keeps the signed-in session in a private SharedPreferences file: access and refresh tokens,
 * their lifetime, when they were fetched, and a user id. A token save writes all four token keys
 * in one edit, so readers see them change together. Writes use apply, which updates memory at once
 * and writes to disk later.
 */
package future.auth;

import android.content.Context;
import android.content.SharedPreferences;

import future.commons.util.StringUtils;

public class AuthPreferences {

    private final SharedPreferences preferences;

    public AuthPreferences(final Context context) {
        preferences = context.getSharedPreferences("auth_pref", Context
                .MODE_PRIVATE);
    }

    public void saveTokens(final String accessToken,
            final String refreshToken, final long expiresIn) {
        // The fetched time is stamped here with currentTimeSeconds at save time, not taken from
        // the caller.
        preferences.edit()
                .putString("access_token", accessToken)
                .putString("refresh_token", refreshToken)
                .putLong("expires_in", expiresIn)
                .putLong("access_token_fetched_time", currentTimeSeconds())
                .apply();
    }

    public void saveUserId(final String userId) {
        preferences.edit()
                .putString("user_id", userId)
                .apply();
    }

    /**
     * Requires both tokens to be non-empty; a stored access token alone does not count.
     */
    public boolean isLoggedIn() {
        return StringUtils.isNotEmpty(getAccessToken())
                && StringUtils.isNotEmpty(getRefreshToken());
    }

    public String getAccessToken() {
        return preferences.getString("access_token", null);
    }

    public String getRefreshToken() {
        return preferences.getString("refresh_token", null);
    }

    /**
     * 0 when no tokens were ever saved or after clear.
     */
    public long getExpiresIn() {
        return preferences.getLong("expires_in", 0);
    }

    public long getAccessTokenFetchedTime() {
        return preferences.getLong("access_token_fetched_time", 0);
    }

    /**
     * Integer division drops the milliseconds, e.g. 12,999 ms gives 12.
     */
    public long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Removes every key, user id included.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }

    public String getUserId() {
        return preferences.getString("user_id", null);
    }
}
