/*
 * Holds one name/value pair and moves it across an Android Parcel. The constructor reads value
 * then name, and writeToParcel writes them in that same order, so the two must change together.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Attributes implements Parcelable {
    public String value;
    public String name;

    protected Attributes(Parcel in) {
        // Reads follow writeToParcel's order, value first and then name; swapping them would mix
        // up the two fields.
        value = in.readString();
        name = in.readString();
    }

    public static final Creator<Attributes> CREATOR = new Creator<Attributes>() {
        @Override
        public Attributes createFromParcel(Parcel in) {
            return new Attributes(in);
        }

        @Override
        public Attributes[] newArray(int size) {
            return new Attributes[size];
        }
    };

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(name);
    }
}
