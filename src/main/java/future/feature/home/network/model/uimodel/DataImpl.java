/*
 * Concrete DataValue that adds Parcelable support: writeToParcel writes the five strings, and
 * CREATOR reads them back into the constructor.
 */
package future.feature.home.network.model.uimodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of Data; write and read order must match: label, type, value, deepLink,
 * defaultValue.
 */
final class DataImpl extends DataValue {

    DataImpl(
            String label,
            String type,
            String value,
            String deepLink,
            String defaultValue) {
        super(label, type, value, deepLink, defaultValue);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label());
        dest.writeString(type());
        dest.writeString(value());
        dest.writeString(deepLink());
        dest.writeString(defaultValue());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DataImpl> CREATOR = new Parcelable.Creator<DataImpl>() {
        @Override
        public DataImpl createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the five readString calls fill label,
            // type, value, deepLink and defaultValue in that order.
            return new DataImpl(in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString());
        }

        // Returns an array of null slots for the Parcelable framework to fill.
        @Override
        public DataImpl[] newArray(int size) {
            return new DataImpl[size];
        }
    };
}
