/*
 * Carries the one required navigation argument, a FromScreen value, between a Bundle and a typed
 * object. fromBundle reads and checks the "fromScreen" key and toBundle writes it back. The nested
 * builder is the other way to make an instance. All three use the same string key in a private
 * map, and equals and hashCode look only at that entry.
 */
package future.feature.editprofile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

public class EditProfileArgs {
    /**
     * Raw map keyed by argument name; fromBundle and the builder each put a single non-null
     * FromScreen here under "fromScreen".
     */
    private final HashMap values = new HashMap();

    private EditProfileArgs() {
    }

    @SuppressWarnings("unchecked")
    private EditProfileArgs(HashMap args) {
        // Copies the builder's mappings into this instance's own map instead of sharing the
        // builder's map.
        this.values.putAll(args);
    }

    @SuppressWarnings("unchecked")
    public static EditProfileArgs fromBundle(@NonNull Bundle bundle) {
        EditProfileArgs __result = new EditProfileArgs();
        // Sets the class loader so that custom types stored in the bundle are resolved with this
        // app's classes when read.
        bundle.setClassLoader(EditProfileArgs.class.getClassLoader());
        if (bundle.containsKey("fromScreen")) {
            // FromScreen is an enum, and every Java enum is Serializable, so this check never
            // throws for it.
            if (!Parcelable.class.isAssignableFrom(FromScreen.class) &&
                    !Serializable.class.isAssignableFrom(FromScreen.class)) {
                throw new UnsupportedOperationException(FromScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            FromScreen fromScreen =
                    (FromScreen) bundle.get("fromScreen");
            // A present key holding null is rejected here, and a missing key is rejected below, so
            // a successful call always returns an instance with a non-null value.
            if (fromScreen == null) {
                throw new IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("fromScreen", fromScreen);
        } else {
            throw new IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public FromScreen getFromScreen() {
        return (FromScreen) this.values.get("fromScreen");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.values.containsKey("fromScreen")) {
            FromScreen fromScreen = (FromScreen) this.values.get("fromScreen");
            // Enums are not Parcelable, so a non-null FromScreen goes to putSerializable; only a
            // null value takes this first branch and is stored as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(FromScreen.class) || fromScreen == null) {
                __result.putParcelable("fromScreen", (Parcelable) Parcelable.class.cast(fromScreen));
            } else if (Serializable.class.isAssignableFrom(FromScreen.class)) {
                __result.putSerializable("fromScreen", (Serializable) Serializable.class.cast(fromScreen));
            } else {
                throw new UnsupportedOperationException(FromScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditProfileArgs that = (EditProfileArgs) object;
        // Presence is compared first, so an instance without the key never equals one that holds
        // it, even when both would read as null.
        if (this.values.containsKey("fromScreen") != that.values.containsKey("fromScreen")) {
            return false;
        }
        if (getFromScreen() != null ? !getFromScreen().equals(that.getFromScreen()) : that.getFromScreen() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Seeds with 1, so the result is 31 + the value's hash, and 31 when there is no value.
        result = 31 * result + (getFromScreen() != null ? getFromScreen().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EditProfileFragmentArgs{"
                + "fromScreen=" + getFromScreen()
                + "}";
    }

    public static class EditProfileArgsBuilder {
        private final HashMap values = new HashMap();

        @SuppressWarnings("unchecked")
        public EditProfileArgsBuilder(@NonNull FromScreen fromScreen) {
            // The @NonNull annotation is not enforced at runtime, so null is rejected explicitly
            // before it can reach the map.
            if (fromScreen == null) {
                throw new IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.");
            }
            this.values.put("fromScreen", fromScreen);
        }

        @NonNull
        public EditProfileArgs build() {
            EditProfileArgs result = new EditProfileArgs(values);
            return result;
        }
    }
}
