/*
 * Parcels HomeData as a single list: writeToParcel writes the containers with writeList, and
 * CREATOR reads them back with readArrayList.
 */
package future.feature.home.network.model.uimodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class HomeDataImpl extends HomeDataValue {

    HomeDataImpl(
            List<Container> containerList) {
        super(containerList);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(containerList());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HomeDataImpl> CREATOR = new Parcelable.Creator<HomeDataImpl>() {
        @Override
        public HomeDataImpl createFromParcel(Parcel in) {

            // HomeData's class loader is used to instantiate the Container elements. A list that
            // was written as null reads back as null and then fails the null check in the
            // superclass.
            return new HomeDataImpl(
                    in.readArrayList(HomeData.class.getClassLoader())
            );
        }

        @Override
        public HomeDataImpl[] newArray(int size) {
            return new HomeDataImpl[size];
        }
    };
}
