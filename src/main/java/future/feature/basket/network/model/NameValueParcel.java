/*
 * Moves a name plus one nested FilterValueData through an Android Parcel. The name is written
 * first, then the nested object with writeParcelable. CREATOR reads both in that order and casts
 * the nested value back to FilterValueData.
 */
package future.feature.basket.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class NameValueParcel extends NameValueBase {

    public static final Parcelable.Creator<NameValueParcel> CREATOR = new Parcelable.Creator<NameValueParcel>() {
        @Override
        public NameValueParcel createFromParcel(Parcel source) {
            return new NameValueParcel(source.readString(),
                    (FilterValueData) source.readParcelable(PriceFilterData.class.getClassLoader()));
        }


        @Override
        public NameValueParcel[] newArray(int size) {
            return new NameValueParcel[size];
        }
    };

    NameValueParcel(String name, FilterValueData values) {
        super(name, values);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
        // The caller's flags are forwarded so the nested object is written under the same flags as
        // this one.
        dest.writeParcelable(values(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
