/*
 * Holds the navigation arguments for the change-location screen in a map keyed by argument name,
 * and converts them to and from an Android Bundle. fromBundle requires non-null sourceScreen and
 * addressState values and copies the optional action, becomeMember and fallbackFragment keys only
 * when the bundle has them. toBundle writes back only the keys the map holds. Builder takes the
 * two required values in its constructor, and optional ones can be set before build copies the map
 * into a new instance. Getters read the map directly, so an absent flag reads as false and an
 * absent fallbackFragment reads as null.
 */
package future.feature.accounts.editdeliverylocation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.SourceScreen;

import java.io.Serializable;
import java.util.HashMap;

public class ChangeLocationArgs {
  /**
   * Raw map keyed by argument name. Whether a key is present matters as well as its value, because
   * both equals and toBundle check key presence.
   */
  private final HashMap arguments = new HashMap();

  private ChangeLocationArgs() {
  }

  @SuppressWarnings("unchecked")
  private ChangeLocationArgs(HashMap argumentsMap) {
    // Copies the entries, so later setter calls on the same Builder do not change an instance that
    // was already built.
    arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChangeLocationArgs fromBundle(@NonNull Bundle bundle) {
    ChangeLocationArgs __args = new ChangeLocationArgs();
    // The class loader is needed so that parcelable values of app classes can be unmarshalled when
    // bundle.get reads them below.
    bundle.setClassLoader(ChangeLocationArgs.class.getClassLoader());
    if (bundle.containsKey("sourceScreen")) {
      // The test is on the class, not the value, so it gives the same result on every call; it
      // throws only if SourceScreen is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(SourceScreen.class) || Serializable.class.isAssignableFrom(SourceScreen.class)) {
        SourceScreen sourceScreen = (SourceScreen) bundle.get("sourceScreen");
        if (sourceScreen == null) {
          throw new IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.");
        }
        __args.arguments.put("sourceScreen", sourceScreen);
      } else {
        throw new UnsupportedOperationException(SourceScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // sourceScreen has no default value, so a bundle without it is rejected instead of producing
      // a partial instance.
      throw new IllegalArgumentException("Required argument \"sourceScreen\" is missing and does not have an android:defaultValue");
    }
    // This key is optional. When it is missing, the map has no entry, and getAction returns false.
    if (bundle.containsKey("action")) {
      boolean action = bundle.getBoolean("action");
      __args.arguments.put("action", action);
    } 
    if (bundle.containsKey("becomeMember")) {
      boolean becomeMember = bundle.getBoolean("becomeMember");
      __args.arguments.put("becomeMember", becomeMember);
    } 
    if (bundle.containsKey("addressState")) {
      if (Parcelable.class.isAssignableFrom(AddressState.class) || Serializable.class.isAssignableFrom(AddressState.class)) {
        AddressState addressState = (AddressState) bundle.get("addressState");
        if (addressState == null) {
          throw new IllegalArgumentException("Argument \"addressState\" is marked as non-null but was passed a null value.");
        }
        __args.arguments.put("addressState", addressState);
      } else {
        throw new UnsupportedOperationException(AddressState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // addressState is required in the same way as sourceScreen.
      throw new IllegalArgumentException("Required argument \"addressState\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("fallbackFragment")) {
      // If the key is present with a null value, a null entry is stored, and the key still counts
      // as present.
      String fallbackFragment = bundle.getString("fallbackFragment");
      __args.arguments.put("fallbackFragment", fallbackFragment);
    } 
    return __args;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SourceScreen getSourceScreen() {
    return (SourceScreen) arguments.get("sourceScreen");
  }

  @SuppressWarnings("unchecked")
  public boolean getAction() {
    // Boolean.TRUE.equals gives false both for a missing key and for a stored false, so this
    // getter cannot tell the two apart; equals checks key presence separately.
    return Boolean.TRUE.equals(arguments.get("action"));
  }

  @SuppressWarnings("unchecked")
  public boolean getBecomeMember() {
    return Boolean.TRUE.equals(arguments.get("becomeMember"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AddressState getAddressState() {
    return (AddressState) arguments.get("addressState");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getFallbackFragment() {
    return (String) arguments.get("fallbackFragment");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("sourceScreen")) {
      SourceScreen sourceScreen = (SourceScreen) arguments.get("sourceScreen");
      // A null value takes the Parcelable branch as well, where casting null yields null, so the
      // key is written with a null value.
      if (Parcelable.class.isAssignableFrom(SourceScreen.class) || sourceScreen == null) {
        __result.putParcelable("sourceScreen", (Parcelable) Parcelable.class.cast(sourceScreen));
      } else if (Serializable.class.isAssignableFrom(SourceScreen.class)) {
        __result.putSerializable("sourceScreen", (Serializable) Serializable.class.cast(sourceScreen));
      } else {
        throw new UnsupportedOperationException(SourceScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } 
    if (arguments.containsKey("action")) {
      // Unboxing cast. Entries under this key come only from fromBundle or setAction, and both
      // store a boolean.
      boolean action = (boolean) arguments.get("action");
      __result.putBoolean("action", action);
    } 
    if (arguments.containsKey("becomeMember")) {
      boolean becomeMember = (boolean) arguments.get("becomeMember");
      __result.putBoolean("becomeMember", becomeMember);
    } 
    if (arguments.containsKey("addressState")) {
      AddressState addressState = (AddressState) arguments.get("addressState");
      if (Parcelable.class.isAssignableFrom(AddressState.class) || addressState == null) {
        __result.putParcelable("addressState", (Parcelable) Parcelable.class.cast(addressState));
      } else if (Serializable.class.isAssignableFrom(AddressState.class)) {
        __result.putSerializable("addressState", (Serializable) Serializable.class.cast(addressState));
      } else {
        throw new UnsupportedOperationException(AddressState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } 
    if (arguments.containsKey("fallbackFragment")) {
      String fallbackFragment = (String) arguments.get("fallbackFragment");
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
    ChangeLocationArgs that = (ChangeLocationArgs) object;
    // Equality needs the same set of present keys as well as equal values. For example, an
    // instance built with setAction(false) differs from one where action was never set, even
    // though both getters return false.
    if (arguments.containsKey("sourceScreen") != that.arguments.containsKey("sourceScreen")) {
      return false;
    }
    if (getSourceScreen() != null ? !getSourceScreen().equals(that.getSourceScreen()) : that.getSourceScreen() != null) {
      return false;
    }
    if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
      return false;
    }
    if (getAction() != that.getAction()) {
      return false;
    }
    if (arguments.containsKey("becomeMember") != that.arguments.containsKey("becomeMember")) {
      return false;
    }
    if (getBecomeMember() != that.getBecomeMember()) {
      return false;
    }
    if (arguments.containsKey("addressState") != that.arguments.containsKey("addressState")) {
      return false;
    }
    if (getAddressState() != null ? !getAddressState().equals(that.getAddressState()) : that.getAddressState() != null) {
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

  @Override
  public int hashCode() {
    // The hash uses only the getter values, not key presence. Instances that differ only in
    // whether a false flag is present get the same hash, which is still consistent with equals.
    int result = 1;
    result = 31 * result + (getSourceScreen() != null ? getSourceScreen().hashCode() : 0);
    result = 31 * result + (getAction() ? 1 : 0);
    result = 31 * result + (getBecomeMember() ? 1 : 0);
    result = 31 * result + (getAddressState() != null ? getAddressState().hashCode() : 0);
    result = 31 * result + (getFallbackFragment() != null ? getFallbackFragment().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChangeLocationFragmentArgs{"
        + "sourceScreen=" + getSourceScreen()
        + ", action=" + getAction()
        + ", becomeMember=" + getBecomeMember()
        + ", addressState=" + getAddressState()
        + ", fallbackFragment=" + getFallbackFragment()
        + "}";
  }

  /**
   * Required arguments go in the constructor and optional ones go through setters, so an instance
   * made with build always has both required keys.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SourceScreen sourceScreen, @NonNull AddressState addressState) {
      // This runtime check is needed because @NonNull is not enforced. sourceScreen is stored
      // before addressState is checked, but a null addressState still throws, so no partial
      // instance is ever built.
      if (sourceScreen == null) {
        throw new IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceScreen", sourceScreen);
      if (addressState == null) {
        throw new IllegalArgumentException("Argument \"addressState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("addressState", addressState);
    }

    @NonNull
    public ChangeLocationArgs build() {
      // build may be called more than once; each call returns a new instance holding a snapshot of
      // the map at that moment.
      ChangeLocationArgs result = new ChangeLocationArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAction(boolean action) {
      arguments.put("action", action);
      return this;
    }

    @NonNull
    public Builder setBecomeMember(boolean becomeMember) {
      arguments.put("becomeMember", becomeMember);
      return this;
    }

    @NonNull
    public Builder setFallbackFragment(@Nullable String fallbackFragment) {
      // A null argument is still stored as a present key, so getFallbackFragment returns null
      // while toBundle writes the key.
      arguments.put("fallbackFragment", fallbackFragment);
      return this;
    }
  }
}
