/*
 * Parcelable filter key carrying its key, label, index and the list of values under it. Lombok
 * adds setters for the fields.
 */
package future.feature.filter.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@lombok.Setter
public class FilterKey implements Parcelable {
    public static final Creator<FilterKey> CREATOR = new Creator<FilterKey>() {
        @Override
        public FilterKey createFromParcel(final Parcel in) {
            return new FilterKey(in);
        }

        @Override
        public FilterKey[] newArray(final int size) {
            return new FilterKey[size];
        }
    };
    public String key;
    public String label;
    public int index;
    public List<FilterValue> values;

    public FilterKey() {

    }

    /**
     * Reads in the exact order writeToParcel writes: key, label, index, then values. Changing one
     * side without the other misreads the parcel.
     */
    FilterKey(final Parcel in) {
        this.key = in.readString();
        this.label = in.readString();
        this.index = in.readInt();
        this.values = new ArrayList<>();
        // The list is created first because readList fills an existing list. The context class
        // loader is used to rebuild the elements.
        in.readList(values, Thread.currentThread().getContextClassLoader());
    }

    public List<FilterValue> getValues() {
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(key);
        dest.writeString(label);
        dest.writeInt(index);
        dest.writeList(values);

    }
}
