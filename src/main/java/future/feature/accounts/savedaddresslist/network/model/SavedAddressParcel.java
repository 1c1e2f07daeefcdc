/*
 * Makes the saved-address value parcelable so it can be passed between Android components.
 * writeToParcel writes the seventeen fields in a fixed order, and CREATOR reads them back in that
 * same order. Each field that may be null is preceded by an int flag: 0 means a string follows,
 * and 1 means the field is null and nothing follows. The builder in SavedAddressValue constructs
 * instances of this class.
 */
package future.feature.accounts.savedaddresslist.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import future.feature.accounts.editdeliveryaddress.AddressState;

final class SavedAddressParcel extends SavedAddressValue {

    SavedAddressParcel(String addressId, String tag, String address1,
                       String address2, String address3, String locality, String subLocality,
                       String landmark, String city, String pincode,
                       String lat, String lon, String isDefaultBilling,
                       String isDefaultShipping, String region,
                       String country, AddressState addressState) {
        super(addressId, tag, address1, address2, address3,
                locality, subLocality, landmark, city, pincode,
                lat, lon, isDefaultBilling, isDefaultShipping,
                region, country, addressState);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances. The read order in
     * createFromParcel must stay identical to writeToParcel, or every later field is read from the
     * wrong position.
     */
    public static final Parcelable.Creator<SavedAddressParcel> CREATOR
            = new Parcelable.Creator<SavedAddressParcel>() {
        public SavedAddressParcel createFromParcel(Parcel in) {
            // Each flagged field reads its int first: 0 reads the string, and any other value
            // yields null without consuming a string. Example: a null lat was written as int 1
            // only, so the next read goes straight to lon's flag. Enum.valueOf throws
            // IllegalArgumentException if the stored name matches no AddressState constant.
            SavedAddressParcel output = new SavedAddressParcel(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(), in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    Enum.valueOf(AddressState.class, in.readString()));
            return output;
        }

        public SavedAddressParcel[] newArray(int size) {
            return new SavedAddressParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcelWrite, int flag) {

        // The flag pattern wraps only the fields the constructor lets be null. Required fields are
        // written bare because the constructor has already rejected null for them.
        if (addressId() == null) {
            parcelWrite.writeInt(1);
        } else {
            parcelWrite.writeInt(0);
            parcelWrite.writeString(addressId());
        }
        parcelWrite.writeString(tag());
        parcelWrite.writeString(address1());
        if (address2() == null) {
            parcelWrite.writeInt(1);
        } else {
            parcelWrite.writeInt(0);
            parcelWrite.writeString(address2());
        }
        parcelWrite.writeString(address3());
        parcelWrite.writeString(locality());
        parcelWrite.writeString(subLocality());

        parcelWrite.writeString(landmark());
        if (city() == null) {
            parcelWrite.writeInt(1);
        } else {
            parcelWrite.writeInt(0);
            parcelWrite.writeString(city());
        }
        if (pincode() == null) {
            parcelWrite.writeInt(1);
        } else {
            parcelWrite.writeInt(0);
            parcelWrite.writeString(pincode());
        }
        if (lat() == null) {
            parcelWrite.writeInt(1);
        } else {
            parcelWrite.writeInt(0);
            parcelWrite.writeString(lat());
        }
        if (lon() == null) {
            parcelWrite.writeInt(1);
        } else {
            parcelWrite.writeInt(0);
            parcelWrite.writeString(lon());
        }
        parcelWrite.writeString(isDefaultBilling());
        parcelWrite.writeString(isDefaultShipping());

        if (region() == null) {
            parcelWrite.writeInt(1);
        } else {
            parcelWrite.writeInt(0);
            parcelWrite.writeString(region());
        }
        if (country() == null) {
            parcelWrite.writeInt(1);
        } else {
            parcelWrite.writeInt(0);
            parcelWrite.writeString(country());
        }
        // The state is stored by its constant name and restored with Enum.valueOf, so the name
        // must match a constant on the reading side.
        parcelWrite.writeString(addressState().name());
    }

    @Override
    public int describeContents() {
        // 0 declares that the written contents contain no file descriptors.
        return 0;
    }
}
