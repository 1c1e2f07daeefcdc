/*
 * Moves a modified-order summary through an Android Parcel. writeToParcel writes the delivery
 * charges, payment mode, order id, two doubles for savings and new grand total, the title and the
 * message. The CREATOR's readFromParcel reads them back in that order into the constructor.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderSummary extends ModifiedOrderValue {
    public static final Parcelable.Creator<OrderSummary> CREATOR = new Parcelable.Creator<OrderSummary>() {
        @Override
        public OrderSummary createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public OrderSummary[] newArray(int size) {
            return createArray(size);
        }

        public OrderSummary readFromParcel(Parcel in) {
            // The final ternary reads the marker first: 0 means a message string follows, and 1
            // means null with nothing more read.
            return new OrderSummary(in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readDouble(),
                    in.readDouble(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null);
        }

        public OrderSummary[] createArray(int size) {
            return new OrderSummary[size];
        }
    };

    OrderSummary(String deliveryCharges,
                 String paymentMode,
                 int orderId,
                 double otherSavings,
                 double newGrandTotal,
                 String title,
                 String msg){
        super(deliveryCharges,paymentMode,orderId,otherSavings,newGrandTotal,title,msg);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(deliveryCharges());
        out.writeString(paymentMode());
        out.writeInt(orderId());
        out.writeDouble(otherSavings());
        out.writeDouble(newGrandTotal());
        out.writeString(title());
        // Only msg carries a null marker; the other strings are written bare, and the order here
        // must stay aligned with readFromParcel.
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
