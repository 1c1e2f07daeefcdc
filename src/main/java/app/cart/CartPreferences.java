/*
 * Wraps the private cart_pref SharedPreferences, which hold a renewal day count, a date string and
 * boolean flags under keys the caller picks. Each setter writes in the background with apply.
 */
package app.cart;

import android.content.Context;
import android.content.SharedPreferences;

public class CartPreferences {

    private final SharedPreferences prefs;

    public CartPreferences(Context context) {
        prefs = context.getSharedPreferences("cart_pref", Context.MODE_PRIVATE);
    }

    public void setRenewalDays(int numOfDays) {
        prefs.edit().putInt("renewal_days", numOfDays).apply();
    }

    public int getRenewalDays() {
        // Reads 0 when no count was ever stored.
        return prefs.getInt("renewal_days", 0);
    }

    public void setDate(String date) {
        prefs.edit().putString("date", date).apply();
    }

    public void setFlag(String key, boolean seen) {
        prefs.edit().putBoolean(key, seen).apply();
    }

    public Boolean getFlag(String key) {
        // Keys that were never set read as false, and the primitive is boxed into a Boolean.
        return prefs.getBoolean(key, false);
    }

    public String getDate() {
        // Null when no date has been stored.
        return prefs.getString("date", null);
    }
}
