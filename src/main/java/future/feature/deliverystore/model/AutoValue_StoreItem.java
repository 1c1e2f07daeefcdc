/*
 * Carries a store through an Android Parcel: writeToParcel writes the eleven values of StoreItem,
 * and CREATOR reads them back into a new object by passing them to the constructor in the same
 * sequence. storeAddress2 is the one field sent behind a presence marker, so it is the one place
 * where writer and reader must agree on more than position.
 */
package future.feature.deliverystore.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of a store: the fields are written and read in declaration order.
 */
final class AutoValue_StoreItem extends StoreItem {

    public static final Parcelable.Creator<AutoValue_StoreItem> CREATOR = new Parcelable.Creator<AutoValue_StoreItem>() {
        @Override
        public AutoValue_StoreItem createFromParcel(Parcel in) {
            // The fifth argument reads the marker first: 0 means a string follows, any other value
            // yields null without reading a string, e.g. a store without a second address line
            // reads 1 and gets null.
            return new AutoValue_StoreItem(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_StoreItem[] newArray(int size) {
            return new AutoValue_StoreItem[size];
        }
    };

    AutoValue_StoreItem(String storeId, String storeStatus, String storeCode, String storeAddress1, String storeAddress2,
                        String storeCity, String storeLatitude, String storeLongitude, String storeName,
                        String storePostalcode, String storeDistance) {
        super(storeId, storeStatus, storeCode, storeAddress1, storeAddress2, storeCity, storeLatitude,
                storeLongitude, storeName, storePostalcode, storeDistance);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getStoreId());
        dest.writeString(getStoreStatus());
        dest.writeString(getStoreCode());
        dest.writeString(getStoreAddress1());
        // Writes the marker 1 alone for a missing second line, or 0 followed by the text.
        if (getStoreAddress2() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getStoreAddress2());
        }
        dest.writeString(getStoreCity());
        dest.writeString(getStoreLatitude());
        dest.writeString(getStoreLongitude());
        dest.writeString(getStoreName());
        dest.writeString(getStorePostalcode());
        dest.writeString(getStoreDistance());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
