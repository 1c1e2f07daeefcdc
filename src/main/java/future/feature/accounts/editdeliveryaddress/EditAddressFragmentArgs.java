/*
 * Moves the edit-address screen's arguments between an Android Bundle and typed getters, holding
 * them in a raw HashMap keyed by argument name. fromBundle reads and checks a Bundle, Builder
 * assembles the same values in code, and toBundle writes them back under the same keys, so all
 * three must agree on the key strings. sourceScreen and selectedSavedAddress are required and
 * non-null, while becomeMember and fallbackFragment are optional and have a map entry only when
 * set. equals, hashCode and toString all read through the getters.
 */
package future.feature.accounts.editdeliveryaddress;

import android.os.Bundle;
import android.os.Parcelable;

import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;

import java.io.Serializable;
import java.util.HashMap;

public class EditAddressFragmentArgs {
    @SuppressWarnings("WeakerAccess")
    private final HashMap data = new HashMap();

    @SuppressWarnings("WeakerAccess")
    private EditAddressFragmentArgs() {
    }

    @SuppressWarnings("WeakerAccess")
    private EditAddressFragmentArgs(HashMap map) {
        // putAll copies the entries into this instance's own map, so later setter calls on the
        // Builder that supplied the map do not change an already built instance.
        this.data.putAll(map);
    }

    @SuppressWarnings("WeakerAccess")
    public static EditAddressFragmentArgs fromBundle(Bundle bundle) {
        EditAddressFragmentArgs __result = new EditAddressFragmentArgs();
        // The bundle needs the app's class loader to unmarshal the custom Parcelable or
        // Serializable values read below.
        bundle.setClassLoader(EditAddressFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("sourceScreen")) {
            SourceScreen sourceScreen;
            // The check is on the declared class, not on the value, and decides whether the value
            // can be read with bundle.get and cast at all; otherwise UnsupportedOperationException
            // is thrown before anything is read.
            if (Parcelable.class.isAssignableFrom(SourceScreen.class) || Serializable.class.isAssignableFrom(SourceScreen.class)) {
                sourceScreen = (SourceScreen) bundle.get("sourceScreen");
            } else {
                throw new UnsupportedOperationException(SourceScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is rejected the same way as a missing required
            // key.
            if (sourceScreen == null) {
                throw new IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.");
            }
            __result.data.put("sourceScreen", sourceScreen);
        } else {
            throw new IllegalArgumentException("Required argument \"sourceScreen\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("becomeMember")) {
            // Stored boxed as a Boolean, so a present key always has a non-null value, which
            // toBundle relies on when it unboxes.
            boolean becomeMember = bundle.getBoolean("becomeMember");
            __result.data.put("becomeMember", becomeMember);
        }
        if (bundle.containsKey("selectedSavedAddress")) {
            SelectedSavedAddress selectedSavedAddress;
            if (Parcelable.class.isAssignableFrom(SelectedSavedAddress.class) || Serializable.class.isAssignableFrom(SelectedSavedAddress.class)) {
                selectedSavedAddress = (SelectedSavedAddress) bundle.get("selectedSavedAddress");
            } else {
                throw new UnsupportedOperationException(SelectedSavedAddress.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (selectedSavedAddress == null) {
                throw new IllegalArgumentException("Argument \"selectedSavedAddress\" is marked as non-null but was passed a null value.");
            }
            __result.data.put("selectedSavedAddress", selectedSavedAddress);
        } else {
            throw new IllegalArgumentException("Required argument \"selectedSavedAddress\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("fallbackFragment")) {
            String fallbackFragment;
            // No null check here: a null string is stored, and the key still counts as present.
            fallbackFragment = bundle.getString("fallbackFragment");
            __result.data.put("fallbackFragment", fallbackFragment);
        }
        return __result;
    }

    @SuppressWarnings("WeakerAccess")
    public SourceScreen getSourceScreen() {
        return (SourceScreen) this.data.get("sourceScreen");
    }

    @SuppressWarnings("WeakerAccess")
    public boolean getBecomeMember() {
        Object becomeMember = this.data.get("becomeMember");
        // An absent key reads as false, so args built without setBecomeMember report false.
        return becomeMember != null && (boolean) becomeMember;
    }

    @SuppressWarnings("WeakerAccess")
    public SelectedSavedAddress getSelectedSavedAddress() {
        return (SelectedSavedAddress) this.data.get("selectedSavedAddress");
    }

    @SuppressWarnings("WeakerAccess")
    public String getFallbackFragment() {
        return (String) this.data.get("fallbackFragment");
    }

    @SuppressWarnings("WeakerAccess")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.data.containsKey("sourceScreen")) {
            SourceScreen sourceScreen = (SourceScreen) this.data.get("sourceScreen");
            // Parcelable is preferred over Serializable; a null value also takes the putParcelable
            // branch, so it is written as a null entry instead of reaching the exception.
            if (Parcelable.class.isAssignableFrom(SourceScreen.class) || sourceScreen == null) {
                __result.putParcelable("sourceScreen", (Parcelable) Parcelable.class.cast(sourceScreen));
            } else if (Serializable.class.isAssignableFrom(SourceScreen.class)) {
                __result.putSerializable("sourceScreen", (Serializable) Serializable.class.cast(sourceScreen));
            } else {
                throw new UnsupportedOperationException(SourceScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.data.containsKey("becomeMember")) {
            boolean becomeMember = (boolean) this.data.get("becomeMember");
            __result.putBoolean("becomeMember", becomeMember);
        }
        if (this.data.containsKey("selectedSavedAddress")) {
            SelectedSavedAddress selectedSavedAddress = (SelectedSavedAddress) this.data.get("selectedSavedAddress");
            if (Parcelable.class.isAssignableFrom(SelectedSavedAddress.class) || selectedSavedAddress == null) {
                __result.putParcelable("selectedSavedAddress", (Parcelable) Parcelable.class.cast(selectedSavedAddress));
            } else if (Serializable.class.isAssignableFrom(SelectedSavedAddress.class)) {
                __result.putSerializable("selectedSavedAddress", (Serializable) Serializable.class.cast(selectedSavedAddress));
            } else {
                throw new UnsupportedOperationException(SelectedSavedAddress.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.data.containsKey("fallbackFragment")) {
            String fallbackFragment = (String) this.data.get("fallbackFragment");
            __result.putString("fallbackFragment", fallbackFragment);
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
        EditAddressFragmentArgs that = (EditAddressFragmentArgs) object;
        if (this.data.containsKey("sourceScreen") != that.data.containsKey("sourceScreen")) {
            return false;
        }
        if (getSourceScreen() != null ? !getSourceScreen().equals(that.getSourceScreen()) : that.getSourceScreen() != null) {
            return false;
        }
        if (this.data.containsKey("becomeMember") != that.data.containsKey("becomeMember")) {
            return false;
        }
        if (getBecomeMember() != that.getBecomeMember()) {
            return false;
        }
        if (this.data.containsKey("selectedSavedAddress") != that.data.containsKey("selectedSavedAddress")) {
            return false;
        }
        if (getSelectedSavedAddress() != null ? !getSelectedSavedAddress().equals(that.getSelectedSavedAddress()) : that.getSelectedSavedAddress() != null) {
            return false;
        }
        if (this.data.containsKey("fallbackFragment") != that.data.containsKey("fallbackFragment")) {
            return false;
        }
        if (getFallbackFragment() != null ? !getFallbackFragment().equals(that.getFallbackFragment()) : that.getFallbackFragment() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getSourceScreen() != null ? getSourceScreen().hashCode() : 0);
        result = 31 * result + (getBecomeMember() ? 1 : 0);
        result = 31 * result + (getSelectedSavedAddress() != null ? getSelectedSavedAddress().hashCode() : 0);
        result = 31 * result + (getFallbackFragment() != null ? getFallbackFragment().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EditAddressFragmentArgs{"
                + "sourceScreen=" + getSourceScreen()
                + ", becomeMember=" + getBecomeMember()
                + ", selectedSavedAddress=" + getSelectedSavedAddress()
                + ", fallbackFragment=" + getFallbackFragment()
                + "}";
    }

    @SuppressWarnings("WeakerAccess")
    public static class Builder {
        @SuppressWarnings("WeakerAccess")
        private final HashMap data = new HashMap();

        @SuppressWarnings("WeakerAccess")
        public Builder(SourceScreen sourceScreen, SelectedSavedAddress selectedSavedAddress) {
            // Null is rejected with IllegalArgumentException, matching the non-null rule
            // fromBundle applies to the same key.
            if (sourceScreen == null) {
                throw new IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.");
            }
            this.data.put("sourceScreen", sourceScreen);
            if (selectedSavedAddress == null) {
                throw new IllegalArgumentException("Argument \"selectedSavedAddress\" is marked as non-null but was passed a null value.");
            }
            this.data.put("selectedSavedAddress", selectedSavedAddress);
        }

        @SuppressWarnings("WeakerAccess")
        public EditAddressFragmentArgs build() {
            // The new instance copies this map, so each build call yields an independent snapshot
            // of the values set so far.
            EditAddressFragmentArgs result = new EditAddressFragmentArgs(data);
            return result;
        }

        @SuppressWarnings("WeakerAccess")
        public Builder setBecomeMember(boolean becomeMember) {
            this.data.put("becomeMember", becomeMember);
            return this;
        }

        @SuppressWarnings("WeakerAccess")
        public Builder setFallbackFragment(String fallbackFragment) {
            // Null is accepted and stored, which still makes the key present for toBundle and
            // equals.
            this.data.put("fallbackFragment", fallbackFragment);
            return this;
        }
    }
}
