/*
 * Parcels a filter group: its name and its ValuesItem list, written and read in that order. The
 * list goes through writeTypedList and createTypedArrayList, which delegate to each ValuesItem's
 * own parcel methods. That way the nested values, and their children, travel in one parcel.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A list filter: its name and the values offered under it.
 */
public class ListItem implements Parcelable {
    private final String filterName;
    private final List<ValuesItem> values;

    protected ListItem(Parcel in) {
        filterName = in.readString();
        // Uses ValuesItem.CREATOR for each entry. A null list written by writeTypedList is read
        // back as null.
        values = in.createTypedArrayList(ValuesItem.CREATOR);
    }

    public static final Creator<ListItem> CREATOR = new Creator<ListItem>() {
        @Override
        public ListItem createFromParcel(Parcel in) {
            return new ListItem(in);
        }

        @Override
        public ListItem[] newArray(int size) {
            return new ListItem[size];
        }
    };

    public String getFilterName() {
        return filterName;
    }

    public List<ValuesItem> getValues() {
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filterName);
        dest.writeTypedList(values);
    }
}
