/*
 * Writes and reads a Widgets through a Parcel in one fixed order: widgetType, then the data list,
 * then a flag and the optional deep link.
 */
package future.feature.home.network.model.uimodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class WidgetsImpl extends WidgetsValue {

    WidgetsImpl(
            String widgetType,
            List<Data> dataList,
            String deepLink) {
        super(
                widgetType,
                dataList,
                deepLink);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(widgetType());
        dest.writeList(dataList());
        // Flag 1 marks a missing deep link, with nothing written after it. Flag 0 comes before the
        // string, which the reader takes only when it sees 0.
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

    public static final Parcelable.Creator<WidgetsImpl> CREATOR = new Parcelable.Creator<WidgetsImpl>() {
        @Override
        public WidgetsImpl createFromParcel(Parcel in) {

            // readArrayList uses the Widgets class loader for the Data elements. A null data list
            // round-trips as null, which this class accepts.
            return new WidgetsImpl(
                    in.readString(),
                    in.readArrayList(Widgets.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString(): null
            );
        }

        @Override
        public WidgetsImpl[] newArray(int size) {
            return new WidgetsImpl[size];
        }
    };
}
