/*
 * Parcels a Container field by field. writeToParcel and CREATOR must keep exactly the same order:
 * four strings, then the constraints, data and widget lists, then a flag and the optional deep
 * link. Reordering only one side makes every later field read wrong.
 */
package future.feature.home.network.model.uimodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ContainerImpl extends ContainerValue {

    ContainerImpl(
            String containerType,
            String dataSourceId,
            String dataSourceData,
            String widgetType,
            List<Constraints> constraintsList,
            List<Data> dataList,
            List<Widgets> widgetList,
            String deepLink) {
        super(
                containerType,
                dataSourceId,
                dataSourceData,
                widgetType,
                constraintsList,
                dataList,
                widgetList,
                deepLink);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(containerType());
        dest.writeString(dataSourceId());
        dest.writeString(dataSourceData());
        dest.writeString(widgetType());
        // writeList writes each element through the Parcel's generic value encoding, and a null
        // list is written so that readArrayList returns null for it.
        dest.writeList(constraintsList());
        dest.writeList(dataList());
        dest.writeList(widgetList());
        // Flag 1 means there is no deep link and nothing more is written; flag 0 is followed by
        // the string.
        if (deepLink() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(deepLink());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ContainerImpl> CREATOR = new Parcelable.Creator<ContainerImpl>() {
        @Override
        public ContainerImpl createFromParcel(Parcel in) {

            // Reads mirror the write order. readArrayList uses Container's class loader to
            // instantiate the parcelled elements, and the deep link string is read only when the
            // flag is 0.
            return new ContainerImpl(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readArrayList(Container.class.getClassLoader()),
                    in.readArrayList(Container.class.getClassLoader()),
                    in.readArrayList(Container.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public ContainerImpl[] newArray(int size) {
            return new ContainerImpl[size];
        }
    };
}
