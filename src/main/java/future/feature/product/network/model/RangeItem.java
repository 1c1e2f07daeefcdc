/*
 * Pairs a filter name with a list of ValuesItem entries and passes both across an Android Parcel.
 * Values go first and then the name, in the same order on read and write.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RangeItem implements Parcelable {
    /**
     * Public and non-final, so callers can replace either field directly as well as read it
     * through the getters.
     */
    public List<ValuesItem> values;
    public String filterName;

    protected RangeItem(Parcel in) {
        // Each ValuesItem is rebuilt with its own CREATOR. A null list written earlier reads back
        // as null.
        values = in.createTypedArrayList(ValuesItem.CREATOR);
        filterName = in.readString();
    }

    public static final Creator<RangeItem> CREATOR = new Creator<RangeItem>() {
        @Override
        public RangeItem createFromParcel(Parcel in) {
            return new RangeItem(in);
        }

        @Override
        public RangeItem[] newArray(int size) {
            return new RangeItem[size];
        }
    };

    public List<ValuesItem> getValues() {
        return values;
    }

    public String getFilterName() {
        return filterName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.values);
        dest.writeString(this.filterName);
    }
}
