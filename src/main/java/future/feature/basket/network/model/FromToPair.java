/*
 * Moves a from/to string pair through an Android Parcel. writeToParcel writes from and then to,
 * and CREATOR reads two strings back in that order to rebuild the pair through the FromToBase
 * constructor.
 */
package future.feature.basket.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FromToPair extends FromToBase {


    public static final Parcelable.Creator<FromToPair> CREATOR = new Parcelable.Creator<FromToPair>() {
        @Override
        public FromToPair createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readString fills from and the
            // second fills to.
            return new FromToPair(source.readString(), source.readString());
        }


        @Override
        public FromToPair[] newArray(int size) {
            return new FromToPair[size];
        }
    };


    FromToPair(String from, String to) {
        super(from, to);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(from());
        dest.writeString(to());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
