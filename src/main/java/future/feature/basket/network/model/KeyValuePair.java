/*
 * Moves a name/value attribute pair through an Android Parcel. writeToParcel writes name and then
 * value, and CREATOR reads the two strings back in the same order to call the AttributeValue
 * constructor.
 */
package future.feature.basket.network.model;

import android.os.Parcel;
import android.os.Parcelable;
import future.feature.product.network.model.AttributeValue;

final class KeyValuePair extends AttributeValue {


    public static final Parcelable.Creator<KeyValuePair> CREATOR = new Parcelable.Creator<KeyValuePair>() {
        @Override
        public KeyValuePair createFromParcel(Parcel source) {
            // Arguments are evaluated left to right, so the first string read becomes name and the
            // second becomes value. This must stay in step with writeToParcel.
            return new KeyValuePair(source.readString(), source.readString());
        }


        @Override
        public KeyValuePair[] newArray(int size) {
            return new KeyValuePair[size];
        }
    };

    KeyValuePair(String name, String value) {
        super(name, value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
        dest.writeString(value());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
