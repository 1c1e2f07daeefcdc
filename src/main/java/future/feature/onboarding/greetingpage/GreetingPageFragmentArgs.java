/*
 * Carries the single navigation argument fromScreen in a raw HashMap and converts it to and from a
 * Bundle. fromBundle requires the key and a non-null value and throws otherwise. Builder enforces
 * the same non-null rule when the arguments are created in code. toBundle writes the value as
 * Parcelable or Serializable, depending on what FromScreen implements. equals, hashCode and
 * toString all read the value through getFromScreen.
 */
package future.feature.onboarding.greetingpage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import future.feature.editprofile.FromScreen;

import java.io.Serializable;
import java.util.HashMap;

public class GreetingPageFragmentArgs {
    /**
     * Keyed by the literal "fromScreen". The map is empty only for an instance made by the no-arg
     * constructor before fromBundle fills it.
     */
    private final HashMap arguments = new HashMap();

    private GreetingPageFragmentArgs() {
    }

    private GreetingPageFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static GreetingPageFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GreetingPageFragmentArgs __result = new GreetingPageFragmentArgs();
        // Setting the class loader before reading lets the bundle restore the FromScreen value
        // with this app's classes.
        bundle.setClassLoader(GreetingPageFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("fromScreen")) {
            // If FromScreen is an enum, it is Serializable, so this check passes and the
            // UnsupportedOperationException branch is not reached.
            if (Parcelable.class.isAssignableFrom(FromScreen.class) || Serializable.class.isAssignableFrom(FromScreen.class)) {
                FromScreen fromScreen;
                fromScreen = (FromScreen) bundle.get("fromScreen");
                if (fromScreen == null) {
                    throw new IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("fromScreen", fromScreen);
            } else {
                throw new UnsupportedOperationException(FromScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public FromScreen getFromScreen() {
        // Casts whatever is stored under the key, which gives null when there is no entry.
        return (FromScreen) arguments.get("fromScreen");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // An absent key yields an empty bundle rather than an error.
        if (arguments.containsKey("fromScreen")) {
            FromScreen fromScreen = (FromScreen) arguments.get("fromScreen");
            // The null check sends a null value through putParcelable, which stores a null entry
            // under the key.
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

        GreetingPageFragmentArgs that = (GreetingPageFragmentArgs) object;
        // Key presence is compared first, then the values with a null-safe equals, so two empty
        // instances are equal.
        if (arguments.containsKey("fromScreen") != that.arguments.containsKey("fromScreen")) {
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
        // Starts at 1 and mixes in the value with factor 31. A null value contributes 0, so an
        // empty instance hashes to 31.
        result = 31 * result + (getFromScreen() != null ? getFromScreen().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GreetingPageFragmentArgs{"
                + "fromScreen=" + getFromScreen()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull FromScreen fromScreen) {
            // Rejects null at runtime, because the @NonNull annotation alone does not stop a null
            // argument.
            if (fromScreen == null) {
                throw new IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fromScreen", fromScreen);
        }

        @NonNull
        public GreetingPageFragmentArgs build() {
            // The private constructor copies the Builder's map with putAll, so the built instance
            // does not share that map.
            GreetingPageFragmentArgs result = new GreetingPageFragmentArgs(arguments);
            return result;
        }
    }
}
