/*
 * Groups range filters and list filters as two typed lists and carries them across an Android
 * Parcel. The constructor rebuilds each list with its element type's CREATOR, range first and then
 * list, matching writeToParcel.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import future.commons.RaveValidatorFactory;

import java.util.List;

@com.uber.rave.annotation.Validated(factory = RaveValidatorFactory.class)
public class FiltersItem implements Parcelable {
    private final List<RangeItem> range;
    private final List<ListItem> list;

    protected FiltersItem(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so either getter may
        // return null.
        this.range = in.createTypedArrayList(RangeItem.CREATOR);
        this.list = in.createTypedArrayList(ListItem.CREATOR);
    }

    public static final Creator<FiltersItem> CREATOR = new Creator<FiltersItem>() {
        @Override
        public FiltersItem createFromParcel(Parcel in) {
            return new FiltersItem(in);
        }

        @Override
        public FiltersItem[] newArray(int size) {
            return new FiltersItem[size];
        }
    };

    public List<RangeItem> getRange() {
        return range;
    }

    public List<ListItem> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a count and then each element through its own writeToParcel, so
        // the RangeItem and ListItem layouts are nested inside this one.
        dest.writeTypedList(this.range);
        dest.writeTypedList(this.list);
    }
}
