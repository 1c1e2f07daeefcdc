/*
 * Parcels the cart's standard and express item lists as two consecutive lists, writing standard
 * first and reading it first so that the read side matches the constructor's argument order.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ShipmentGroups extends CartShipmentTypeValue {

    public static final Parcelable.Creator<ShipmentGroups> CREATOR = new Parcelable.Creator<ShipmentGroups>() {
        @Override
        public ShipmentGroups createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public ShipmentGroups[] newArray(int size) {
            return createArray(size);
        }

        public ShipmentGroups readFromParcel(Parcel in) {
            // Both lists are resolved with CartShipmentType's class loader when their elements are
            // recreated.
            return new ShipmentGroups(in.readArrayList(CartShipmentType.class.getClassLoader()),
                    in.readArrayList(CartShipmentType.class.getClassLoader()));
        }

        public ShipmentGroups[] createArray(int size) {
            return new ShipmentGroups[size];
        }
    };

    ShipmentGroups(List<CartItem> standardItems, List<CartItem> expressItems) {
      super(standardItems, expressItems);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Swapping these two writes would swap the standard and express items on read, since their
        // order alone tells them apart.
        out.writeList(standard());
        out.writeList(express());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
