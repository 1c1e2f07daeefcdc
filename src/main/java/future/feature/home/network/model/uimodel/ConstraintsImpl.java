/*
 * Makes the key/value pair parcelable: writeToParcel writes the key and then the value as two
 * strings, and CREATOR reads them back in that same order.
 */
package future.feature.home.network.model.uimodel;

import android.os.Parcel;
import android.os.Parcelable;

final class ConstraintsImpl extends ConstraintsValue {

    ConstraintsImpl(
            String key,
            String value) {
        super(key, value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key());
        dest.writeString(value());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks up this public static CREATOR field to rebuild instances.
     */
    public static final Parcelable.Creator<ConstraintsImpl> CREATOR = new Parcelable.Creator<ConstraintsImpl>() {
        @Override
        public ConstraintsImpl createFromParcel(Parcel in) {

            // Java evaluates arguments left to right, so the first string read becomes the key.
            return new ConstraintsImpl(in.readString(), in.readString());
        }

        @Override
        public ConstraintsImpl[] newArray(int size) {
            return new ConstraintsImpl[size];
        }
    };
}
