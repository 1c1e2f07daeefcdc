/*
 * Parcelable filter value holding a key, label and index, compared and hashed by all three.
 */
package future.feature.filter.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class FilterValue implements Parcelable {
    public static final Creator<FilterValue> CREATOR = new Creator<FilterValue>() {
        @Override
        public FilterValue createFromParcel(final Parcel in) {
            return new FilterValue(in);
        }

        @Override
        public FilterValue[] newArray(final int size) {
            return new FilterValue[size];
        }
    };
    public String key;
    public String label;
    public int index;

    public FilterValue() {

    }
    /**
     * Field order must mirror writeToParcel: key, label, index.
     */
    FilterValue(final Parcel in) {
        this.key = in.readString();
        this.label = in.readString();
        this.index=in.readInt();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(key);
        dest.writeString(label);
        dest.writeInt(index);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        FilterValue that = (FilterValue) o;

        // A null key or label equals only null, and key, index and label must all match.
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        if(index!=that.index)return  false;
        return label != null ? label.equals(that.label) : that.label == null;

    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, so equal values hash alike. For example, a
        // null key, null label and index 3 give 31*(31*0+0)+3 = 3.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result=31*result+(index);
        return result;
    }
}
