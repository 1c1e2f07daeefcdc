/*
 * Parcelable form of user info. Four required values are written as strings, the role by its enum
 * name, followed by an optional conversation ID behind an int flag. CREATOR reads them back in the
 * same order into the null-checking constructor.
 */
package future.chat.plugin.chat;

import android.os.Parcel;
import android.os.Parcelable;

import future.chat.network.model.Role;

final class ParcelableUserInfo extends UserInfoValue {
    ParcelableUserInfo(String id, String name, String storeCode, Role role,
                       String conversationId) {
        super(id, name, storeCode, role, conversationId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getUserId());
        dest.writeString(getUserName());
        dest.writeString(getStoreId());
        // The role is restored with Role.valueOf, so the name written here must match an existing
        // constant when it is read back.
        dest.writeString(getRole().name());

        // Flag 1 marks a missing conversation ID, 0 is followed by its value.
        if (getConversationId() == null) {
            dest.writeInt(1);
        }
        else {
            dest.writeInt(0);
            dest.writeString(getConversationId());
        }
    }

    public static final Parcelable.Creator<ParcelableUserInfo> CREATOR = new Parcelable.Creator<ParcelableUserInfo>() {

        @Override
        public ParcelableUserInfo createFromParcel(Parcel in) {
            return new ParcelableUserInfo(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    Role.valueOf(in.readString()),
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public ParcelableUserInfo[] newArray(int size) {
            return new ParcelableUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
