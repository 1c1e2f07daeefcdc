/*
 * Gives ScheduledOrder its Parcel form: five strings, the nested OrderStatus as a parcelable,
 * three flags as ints, then two more strings. createFromParcel reads the values back in exactly
 * that order and passes them to the ScheduledOrderValue constructor, which throws if any object
 * field arrives as null.
 */
package future.feature.reschedule.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ScheduledOrderImpl extends ScheduledOrderValue {
    ScheduledOrderImpl(String orderNumber,
                       String title,
                       String subTitle,
                       String orderDate,
                       String type,
                       OrderStatus status,
                       boolean isHomeDelivery,
                       boolean isReschedulable,
                       boolean isInStore,
                       String shipmentId,
                       String shipmentFormat) {
        super(orderNumber, title, subTitle, orderDate, type, status, isHomeDelivery, isReschedulable, isInStore, shipmentId, shipmentFormat);
    }


    public static final Parcelable.Creator<ScheduledOrderImpl> CREATOR = new Parcelable.Creator<ScheduledOrderImpl>() {
        @Override
        public ScheduledOrderImpl createFromParcel(Parcel in) {
            // The read order must match writeToParcel exactly, since Parcel values have no names;
            // reading the flags before the status, for example, would misread everything after it.
            return new ScheduledOrderImpl(in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    (OrderStatus) in.readParcelable(ScheduledOrder.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readString(),
                    in.readString());
        }

        @Override
        public ScheduledOrderImpl[] newArray(int size) {
            return new ScheduledOrderImpl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(orderNumber());
        parcel.writeString(title());
        parcel.writeString(subTitle());
        parcel.writeString(orderDate());
        parcel.writeString(type());
        // writeParcelable writes the status class name before its content, which is what
        // readParcelable needs to rebuild it.
        parcel.writeParcelable(status(), i);
        // Parcel has no boolean writer in this code, so each flag is written as the int 1 for true
        // and 0 for false.
        parcel.writeInt(isHomeDelivery() ? 1 : 0);
        parcel.writeInt(isReschedulable() ? 1 : 0);
        parcel.writeInt(isInStore() ? 1 : 0);
        parcel.writeString(shipmentId());
        parcel.writeString(shipmentFormat());
    }
}
