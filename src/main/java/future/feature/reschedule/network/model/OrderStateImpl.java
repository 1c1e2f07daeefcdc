/*
 * Gives OrderState its Parcel form, writing and reading title, subtitle and state as three strings
 * in that fixed order.
 */
package future.feature.reschedule.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderStateImpl extends OrderStateValue {
    OrderStateImpl(String title, String subTitle, String state) {
        super(title, subTitle, state);
    }

    public static final Parcelable.Creator<OrderStateImpl> CREATOR = new Parcelable.Creator<OrderStateImpl>() {
        @Override
        public OrderStateImpl createFromParcel(Parcel in) {
            // The three reads must follow the order writeToParcel uses, since Parcel strings carry
            // no names; a null read from a bad parcel makes the OrderStateValue constructor throw.
            return new OrderStateImpl(in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public OrderStateImpl[] newArray(int size) {
            return new OrderStateImpl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Changing this order means changing createFromParcel the same way, or the fields come
        // back swapped.
        parcel.writeString(title());
        parcel.writeString(subTitle());
        parcel.writeString(state());
    }
}
