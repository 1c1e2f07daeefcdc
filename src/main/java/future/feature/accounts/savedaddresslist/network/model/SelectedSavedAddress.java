/*
 * Defines the address model used by the saved-address code: abstract accessors for seventeen
 * fields, Parcelable support, and a builder obtained from builder(). The create factories map a
 * UserSavedAddress, a GeoAddress, or raw text plus coordinates onto the builder. Required fields
 * the source cannot supply are filled with empty strings. The UserSavedAddress factory sets
 * AddressState.EDIT, and the other three set AddressState.NEW with a null addressId.
 */
package future.feature.accounts.savedaddresslist.network.model;

import android.os.Parcelable;

import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;
import future.feature.userrespository.GeoAddress;

public abstract class SelectedSavedAddress implements Parcelable {

    public abstract String addressId();

    public abstract String tag();

    public abstract String address1();

    public abstract String address2();

    public abstract String address3();

    public abstract String locality();

    public abstract String subLocality();

    public abstract String landmark();

    public abstract String city();

    public abstract String pincode();

    public abstract String lat();

    public abstract String lon();

    public abstract String isDefaultBilling();

    public abstract String isDefaultShipping();

    public abstract String region();

    public abstract String country();

    public abstract AddressState addressState();

    /**
     * Returns SavedAddressValue.SavedAddressBuilder, whose build() produces a SavedAddressParcel.
     */
    public static Builder builder() {
        return new SavedAddressValue.SavedAddressBuilder();
    }

    /**
     * True only when both flags equal "1", ignoring case. The NEW addresses built by the factories
     * carry "" and so return false. Both flags are non-null by construction, so the calls never
     * run on a null receiver.
     */
    public boolean isDefaultAddress() {
        return isDefaultShipping().equalsIgnoreCase("1")
                && isDefaultBilling().equalsIgnoreCase("1");
    }

    /**
     * tag, locality, subLocality and landmark fall back to "" when null. address1, address3,
     * isDefaultBilling and isDefaultShipping are passed through, so a null in any of them throws
     * NullPointerException from its builder setter.
     */
    public static SelectedSavedAddress create(UserSavedAddress userSavedAddress) {
        return builder()
                .addressId(userSavedAddress.getAddressId())
                .tag(userSavedAddress.getTag()==null ? "" : userSavedAddress.getTag())
                .address1(userSavedAddress.getAddress1())
                .address2(userSavedAddress.getAddress2())
                .address3(userSavedAddress.getAddress3())
                .locality(userSavedAddress.getLocality() == null ? "" : userSavedAddress.getLocality())
                .subLocality(userSavedAddress.getSubLocality() == null ? "" : userSavedAddress.getSubLocality())
                .landmark(userSavedAddress.getLandmark()==null ? "" : userSavedAddress.getLandmark())
                .city(userSavedAddress.getCity())
                .pincode(userSavedAddress.getPincode())
                .lat(userSavedAddress.getLat())
                .lon(userSavedAddress.getLon())
                .isDefaultBilling(userSavedAddress.getIsDefaultBilling())
                .isDefaultShipping(userSavedAddress.getIsDefaultShipping())
                .region(userSavedAddress.getRegion())
                .country(userSavedAddress.getCountry())
                .addressState(AddressState.EDIT)
                .build();
    }

    /**
     * Builds a NEW address from free text and coordinates. lat and lon may be null because their
     * setters do not check, but a null address3 throws.
     */
    public static SelectedSavedAddress create(String address3, String lat, String lon) {
        return builder()
                .addressId(null)
                .tag("")
                .address1("")
                .address2("")
                .address3(address3)
                .locality("")
                .subLocality("")
                .landmark("")
                .city("")
                .pincode("")
                .lat(lat)
                .lon(lon)
                .isDefaultBilling("")
                .isDefaultShipping("")
                .region("")
                .country("")
                .addressState(AddressState.NEW)
                .build();
    }

    /**
     * getAddressLine() must be non-null because length() is called on it. When it is empty, the
     * query text becomes address3. city, pincode, region and country may come through as null.
     */
    public static SelectedSavedAddress create(GeoAddress geoAddress) {
        // When the fallback to getQuery() is taken and it returns null, the address3 setter throws
        // NullPointerException.
        return builder()
                .addressId(null)
                .tag("")
                .address1("")
                .address2("")
                .address3(geoAddress.getAddressLine().length() > 0 ? geoAddress.getAddressLine() : geoAddress.getQuery())
                .locality("")
                .subLocality("")
                .landmark("")
                .city(geoAddress.getLocality())
                .pincode(geoAddress.getPostalCode())
                .lat(geoAddress.getLatitude())
                .lon(geoAddress.getLongitude())
                .isDefaultBilling("")
                .isDefaultShipping("")
                .region(geoAddress.getAdminArea())
                .country(geoAddress.getCountryName())
                .addressState(AddressState.NEW)
                .build();
    }

    /**
     * address3, lat and lon come from the caller, while city, pincode, region and country come
     * from geoAddress, which must be non-null.
     */
    public static SelectedSavedAddress create(String address3, String lat, String lon, GeoAddress geoAddress) {
        return builder()
                .addressId(null)
                .tag("")
                .address1("")
                .address2("")
                .address3(address3)
                .locality("")
                .subLocality("")
                .landmark("")
                .city(geoAddress.getLocality())
                .pincode(geoAddress.getPostalCode())
                .lat(lat)
                .lon(lon)
                .isDefaultBilling("")
                .isDefaultShipping("")
                .region(geoAddress.getAdminArea())
                .country(geoAddress.getCountryName())
                .addressState(AddressState.NEW)
                .build();
    }

    /**
     * Implemented by SavedAddressValue.SavedAddressBuilder. Each setter returns Builder so calls
     * chain, and build() is the step that yields the value.
     */
    public abstract static class Builder {

        public abstract Builder addressId(String addressId);

        public abstract Builder tag(String val);

        public abstract Builder address1(String val);

        public abstract Builder address2(String val);

        public abstract Builder address3(String val);

        public abstract Builder locality(String val);

        public abstract Builder subLocality(String val);

        public abstract Builder landmark(String val);

        public abstract Builder city(String val);

        public abstract Builder pincode(String val);

        public abstract Builder lat(String val);

        public abstract Builder lon(String val);

        public abstract Builder isDefaultBilling(String val);

        public abstract Builder isDefaultShipping(String val);

        public abstract Builder region(String val);

        public abstract Builder country(String val);

        public abstract Builder addressState(AddressState val);

        public abstract SelectedSavedAddress build();
    }
}
