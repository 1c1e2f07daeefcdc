/*
 * Moves a name and a list of strings through an Android Parcel. writeToParcel writes the name and
 * then the list, and CREATOR reads them back in the same order to rebuild the item through
 * NameListBase.
 */
package future.feature.basket.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class NameListItem extends NameListBase {

    public static final Parcelable.Creator<NameListItem> CREATOR = new Parcelable.Creator<NameListItem>() {
        @Override
        public NameListItem createFromParcel(Parcel source) {
            // readArrayList reads what writeList wrote and uses FiltersData's class loader to
            // resolve the element classes it meets.
            return new NameListItem(source.readString(), source.readArrayList(FiltersData.class.getClassLoader()));
        }


        @Override
        public NameListItem[] newArray(int size) {
            return new NameListItem[size];
        }
    };

    NameListItem(String name, List<String> values) {
        super(name, values);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
        dest.writeList(values());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
