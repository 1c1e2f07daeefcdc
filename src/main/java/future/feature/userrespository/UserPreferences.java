/*
 * Reads and writes user session data in a private SharedPreferences file named user_repo: the
 * customer id, session state, selected location, FuturePay flag and a logged-in flag. Each write
 * opens an editor and calls apply, so the value can be read back at once while the disk write
 * happens in the background. Each getter supplies its own default for a missing key.
 */
package future.feature.userrespository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;

/**
 * Preference manager for reading and storing user specific data in shared preferences
 */

public class UserPreferences {
    private final SharedPreferences prefs;

    public UserPreferences(Context context) {
        prefs = context.getSharedPreferences("user_repo", android.content.Context.MODE_PRIVATE);
    }

    /**
     * Returns an empty string, not null, when no id has been saved.
     */
    public String getCustomerId() {
        return prefs.getString("customer_id", "");
    }

    public void saveCustomerId(String customerId) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("customer_id", customerId);
        editor.apply();
    }

    public UserCache.UserState getUserState() {
        String token = prefs.getString("user_state", "");
        // Compares the stored text with each constant's name ignoring case; a missing key gives an
        // empty string, which matches nothing and ends in NOT_LOGGED_IN.
        for (UserCache.UserState state : UserCache.UserState.values()) {
            if (token.equalsIgnoreCase(state.toString())) {
                return state;
            }
        }
        return UserCache.UserState.NOT_LOGGED_IN;
    }

    public void saveUserState(UserCache.UserState state) {
        // A null state is ignored and leaves the previous value in place.
        if (state == null) {
            return;
        }
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("user_state", String.valueOf(state));
        editor.apply();
    }

    public void saveSelectedLocation(PlaceLocation placeLocation) {
        if (placeLocation == null) {
            return;
        }
        // A missing position is stored as 0, 0, which getSelectedLocation reads back as no location.
        LatLng position = placeLocation.getLocation() != null ? placeLocation.getLocation() : new LatLng(0, 0);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("key_user_selected_latitude", String.valueOf(position.latitude));
        editor.putString("key_user_selected_longitude", String.valueOf(position.longitude));
        editor.putString("key_user_selected_address", placeLocation.getLabel());
        editor.apply();
    }

    public PlaceLocation getSelectedLocation() {
        // Coordinates are stored as decimal strings, and missing keys parse as 0.
        double lat = Double.valueOf(prefs.getString("key_user_selected_latitude", "0"));
        double lng = Double.valueOf(prefs.getString("key_user_selected_longitude", "0"));
        // Only a strictly positive latitude and longitude count as a saved location: 12.9 and 77.6
        // give a location, while the 0, 0 written for a missing position gives null.
        if (lat > 0 && lng > 0) {
            return new PlaceLocation(prefs.getString("key_user_selected_address", ""), new LatLng(lat, lng));
        }
        return null;
    }

    public void saveFuturePayCustomer(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("key_if_user_future_pay_customer", value);
        editor.apply();
    }

    public boolean isFuturePayCustomer() {
        return prefs.getBoolean("key_if_user_future_pay_customer", false);
    }

    public boolean isUserLoggedIn() {
        return prefs.getBoolean("user_logged_in", false  );
    }

    public void saveUserLoggedIn(boolean loggedIn) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("user_logged_in", loggedIn);
        editor.apply();
    }

    /**
     * Removes every key in this file, including the customer id and the session state.
     */
    public void clearAll() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }
}
