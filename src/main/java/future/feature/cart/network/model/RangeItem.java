/*
 * Parcelable filter range: a filter name with its list of ValuesItem, read from a Parcel in the
 * same order writeToParcel writes it.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import future.feature.product.network.model.ValuesItem;

import java.util.List;

public class RangeItem implements Parcelable {
    /**
     * Both fields are public and have getters but no setters.
     */
    public List<ValuesItem> values;

    public String filterName;

    /**
     * The only constructor; values is null if a null list was written, and ValuesItem.CREATOR must
     * match the element type that was written.
     */
    protected RangeItem(Parcel in) {
        values = in.createTypedArrayList(ValuesItem.CREATOR);
        filterName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(values);
        dest.writeString(filterName);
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
}
