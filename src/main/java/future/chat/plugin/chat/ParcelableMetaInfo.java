/*
 * Parcelable form of the chat meta info, written as three strings and read back in the same order
 * through the null-checking constructor.
 */
package future.chat.plugin.chat;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableMetaInfo extends MetaInfoValue {
    ParcelableMetaInfo(String id, String name, String storeCode) {
        super(id, name, storeCode);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is user ID, conversation ID, store ID, matching the id, name, storeCode order
        // in which CREATOR passes them to the constructor. A null string read back makes that
        // constructor throw.
        dest.writeString(getUserId());
        dest.writeString(getConversationId());
        dest.writeString(getStoreId());
    }

    public static final Parcelable.Creator<ParcelableMetaInfo> CREATOR = new Parcelable.Creator<ParcelableMetaInfo>() {
        @Override
        public ParcelableMetaInfo createFromParcel(Parcel in) {
            return new ParcelableMetaInfo(
                    in.readString(),
                    in.readString(),
                    in.readString()
            );
        }

        @Override
        public ParcelableMetaInfo[] newArray(int size) {
            return new ParcelableMetaInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
