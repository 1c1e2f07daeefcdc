/*
 * Holds the two navigation arguments of the saved-address screen, sourceScreen and
 * fallbackFragment, in a map, and converts them to and from a Bundle. fromBundle requires both
 * keys to be present and sourceScreen to be non-null, and throws IllegalArgumentException
 * otherwise. fallbackFragment may be null. Builder applies the same non-null rule to sourceScreen
 * when arguments are created in code. equals and hashCode compare both values, so two instances
 * with the same screen and fragment name are equal.
 */
package future.feature.accounts.savedaddresslist;

import android.os.Bundle;
import android.os.Parcelable;

import future.feature.accounts.editdeliveryaddress.SourceScreen;

import java.io.Serializable;
import java.util.HashMap;

public class SavedAddressFragmentArgs {
    /**
     * Untyped map keyed by argument name. The getters cast values back to their types and return
     * null for absent keys.
     */
    private final HashMap arguments = new HashMap<>();

    private SavedAddressFragmentArgs() {
    }

    /**
     * Copies the given map, so the instance does not share the builder's map.
     */
    private SavedAddressFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static SavedAddressFragmentArgs fromBundle(Bundle bundle) {
        SavedAddressFragmentArgs __result = new SavedAddressFragmentArgs();
        // Lets the bundle find the SourceScreen class when it unpacks the stored value.
        bundle.setClassLoader(SavedAddressFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("sourceScreen")) {
            // The check is on the declared type, not on the value. Only a type a Bundle can hold
            // as Parcelable or Serializable is accepted.
            if (Parcelable.class.isAssignableFrom(SourceScreen.class)
                    || Serializable.class.isAssignableFrom(SourceScreen.class)) {
                SourceScreen sourceScreen = (SourceScreen) bundle.get("sourceScreen");
                if (sourceScreen == null) {
                    throw new IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("sourceScreen", sourceScreen);
            } else {
                throw new UnsupportedOperationException(SourceScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"sourceScreen\" is missing and does not have an android:defaultValue");
        }
        // The key must be present, but its value may be null.
        if (bundle.containsKey("fallbackFragment")) {
            String fallbackFragment = bundle.getString("fallbackFragment");
            __result.arguments.put("fallbackFragment", fallbackFragment);
        } else {
            throw new IllegalArgumentException("Required argument \"fallbackFragment\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public SourceScreen getSourceScreen() {
        return (SourceScreen) arguments.get("sourceScreen");
    }

    public String getFallbackFragment() {
        return (String) arguments.get("fallbackFragment");
    }

    /**
     * Writes only keys that exist in the map. A null sourceScreen goes through the Parcelable
     * branch and is stored as a null Parcelable.
     */
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("sourceScreen")) {
            SourceScreen sourceScreen = (SourceScreen) arguments.get("sourceScreen");
            if (Parcelable.class.isAssignableFrom(SourceScreen.class) || sourceScreen == null) {
                __result.putParcelable("sourceScreen", (Parcelable) Parcelable.class.cast(sourceScreen));
            } else if (Serializable.class.isAssignableFrom(SourceScreen.class)) {
                __result.putSerializable("sourceScreen", (Serializable) Serializable.class.cast(sourceScreen));
            } else {
                throw new UnsupportedOperationException(SourceScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("fallbackFragment")) {
            String fallbackFragment = (String) arguments.get("fallbackFragment");
            __result.putString("fallbackFragment", fallbackFragment);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SavedAddressFragmentArgs that = (SavedAddressFragmentArgs) object;
        // Presence of each key is compared before its value, so a missing key and a key holding
        // null are not equal.
        if (arguments.containsKey("sourceScreen") != that.arguments.containsKey("sourceScreen")) {
            return false;
        }
        if (getSourceScreen() != null ? !getSourceScreen().equals(that.getSourceScreen()) : that.getSourceScreen() != null) {
            return false;
        }
        if (arguments.containsKey("fallbackFragment") != that.arguments.containsKey("fallbackFragment")) {
            return false;
        }
        if (getFallbackFragment() != null ? !getFallbackFragment().equals(that.getFallbackFragment()) : that.getFallbackFragment() != null) {
            return false;
        }
        return true;
    }

    /**
     * Combines both values with the multiply-by-31 pattern, where null counts as 0. Example: both
     * null gives 31 * (31 * 1 + 0) + 0 = 961.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getSourceScreen() != null ? getSourceScreen().hashCode() : 0);
        result = 31 * result + (getFallbackFragment() != null ? getFallbackFragment().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SavedAddressFragmentArgs{"
                + "sourceScreen=" + getSourceScreen()
                + ", fallbackFragment=" + getFallbackFragment()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap<>();

        /**
         * Both keys are always set, so built arguments always carry fallbackFragment, possibly as
         * null.
         */
        public Builder(SourceScreen sourceScreen, String fallbackFragment) {
            if (sourceScreen == null) {
                throw new IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.");
            }
            arguments.put("sourceScreen", sourceScreen);
            arguments.put("fallbackFragment", fallbackFragment);
        }

        /**
         * Each build gets its own copy of the map, so reusing the builder does not change
         * instances already built.
         */
        public SavedAddressFragmentArgs build() {
            SavedAddressFragmentArgs result = new SavedAddressFragmentArgs(arguments);
            return result;
        }
    }
}
