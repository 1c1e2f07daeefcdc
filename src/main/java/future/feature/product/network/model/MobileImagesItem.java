/*
 * Holds one mobile image URL and passes it across an Android Parcel as a single string.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileImagesItem implements Parcelable {

    private final String mobileUrl;

    protected MobileImagesItem(Parcel in) {
        // Reads the one string that writeToParcel writes. Any field added later has to be written
        // and read at the same position in both methods.
        mobileUrl = in.readString();
    }

    public static final Creator<MobileImagesItem> CREATOR = new Creator<MobileImagesItem>() {
        @Override
        public MobileImagesItem createFromParcel(Parcel in) {
            return new MobileImagesItem(in);
        }

        @Override
        public MobileImagesItem[] newArray(int size) {
            return new MobileImagesItem[size];
        }
    };

    public String getMobileUrl() {
        return mobileUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobileUrl);
    }
}
