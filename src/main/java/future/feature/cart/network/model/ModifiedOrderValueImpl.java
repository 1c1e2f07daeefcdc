/*
 * Makes the modified order value passable through an Android Parcel. writeToParcel flattens it,
 * and CREATOR rebuilds it by reading the same types back in the same sequence.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of ModifiedOrderValue; writeToParcel and createFromParcel list the fields in the
 * constructor's order. msg may be null, so an int flag (0 = a string follows) comes before it.
 */
final class ModifiedOrderValueImpl extends ModifiedOrderValue {
    public static final Parcelable.Creator<ModifiedOrderValueImpl> CREATOR = new Parcelable.Creator<ModifiedOrderValueImpl>() {
        @Override
        public ModifiedOrderValueImpl createFromParcel(Parcel in) {
            // Reads two strings, an int, two doubles and a string, then checks the flag; the
            // ternary reads the msg string only when the flag is 0.
            return new ModifiedOrderValueImpl(
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readDouble(),
                    in.readDouble(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public ModifiedOrderValueImpl[] newArray(int size) {
            return new ModifiedOrderValueImpl[size];
        }
    };

    ModifiedOrderValueImpl(String deliveryCharges, String paymentMode, int orderId, double otherSavings,
                           double newGrandTotal, String title, String msg) {
        super(deliveryCharges, paymentMode, orderId, otherSavings, newGrandTotal, title, msg);
    }

    /**
     * Only msg gets a presence flag; the other strings are written directly.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(deliveryCharges());
        out.writeString(paymentMode());
        out.writeInt(orderId());
        out.writeDouble(otherSavings());
        out.writeDouble(newGrandTotal());
        out.writeString(title());
        // With msg null this writes 1 and nothing else, so the reader takes the null branch
        // without reading a string.
        if (msg() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(msg());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
