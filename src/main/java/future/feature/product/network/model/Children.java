/*
 * Carries one child filter value across Android Parcels. The parcel constructor and writeToParcel
 * must keep the same order: id, name, then count. Reading in any other order would swap the
 * strings or misread the int. CREATOR is what Parcel uses to rebuild single instances and arrays.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A child value under a filter value, e.g. a sub-category.
 */
public class Children implements Parcelable {
    private final String id;
    private final String name;
    private final int count;

    /**
     * Protected, so outside callers create instances through CREATOR.
     */
    protected Children(Parcel in) {
        id = in.readString();
        name = in.readString();
        count = in.readInt();
    }

    public static final Creator<Children> CREATOR = new Creator<Children>() {
        @Override
        public Children createFromParcel(Parcel in) {
            return new Children(in);
        }

        @Override
        public Children[] newArray(int size) {
            return new Children[size];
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(count);
    }
}
