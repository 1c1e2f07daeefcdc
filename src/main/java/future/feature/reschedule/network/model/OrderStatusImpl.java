/*
 * Gives OrderStatus its Parcel form: items and currentState as strings, then the states list
 * written as a Parcel list. createFromParcel reads the same three values back in the same order
 * and passes them through the null-checking constructor.
 */
package future.feature.reschedule.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class OrderStatusImpl extends OrderStatusValue {

    OrderStatusImpl(String items, String currentState, List<OrderState> states) {
        super(items, currentState, states);
    }

    public static final Parcelable.Creator<OrderStatusImpl> CREATOR = new Parcelable.Creator<OrderStatusImpl>() {
        @Override
        public OrderStatusImpl createFromParcel(Parcel in) {
            // readArrayList uses the class loader of OrderStatus to find the CREATOR of each
            // OrderState element in the list.
            return new OrderStatusImpl(in.readString(),
                    in.readString(),
                    in.readArrayList(OrderStatus.class.getClassLoader()));
        }

        @Override
        public OrderStatusImpl[] newArray(int size) {
            return new OrderStatusImpl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(items());
        parcel.writeString(currentState());
        // writeList writes each OrderState with its class name, so each element is written through
        // its own writeToParcel.
        parcel.writeList(states());

    }
}
