/*
 * Parcels one filter value: id, name, count and its optional Children list, in that fixed order on
 * both the read and write sides. Children goes through the typed-list calls, which use Children's
 * own CREATOR and writeToParcel. Changing the field order on one side only would corrupt every
 * value that follows in the parcel.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One value of a filter with its product count; children is null when it has none.
 */
public class ValuesItem implements Parcelable {
    private final String id;
    private final String name;
    private final int count;
    private final List<Children> children;

    protected ValuesItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        count = in.readInt();
        // createTypedArrayList returns null when writeTypedList wrote a null list, so a value
        // without children keeps a null children after the round trip.
        children = in.createTypedArrayList(Children.CREATOR);
    }

    public static final Creator<ValuesItem> CREATOR = new Creator<ValuesItem>() {
        @Override
        public ValuesItem createFromParcel(Parcel in) {
            return new ValuesItem(in);
        }

        @Override
        public ValuesItem[] newArray(int size) {
            return new ValuesItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public List<Children> getChildren() {
        return children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(count);
        // Written last, to match the constructor, which reads it after count.
        dest.writeTypedList(children);
    }
}
