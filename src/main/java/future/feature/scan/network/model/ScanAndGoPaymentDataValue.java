/*
 * Concrete payment data that Android can flatten into a Parcel and rebuild from it. writeToParcel
 * writes the two flags as the ints 1 or 0, followed by the two strings, and CREATOR reads them
 * back in that same order through the constructor.
 */
package future.feature.scan.network.model;

import android.os.Parcel;

final class ScanAndGoPaymentDataValue extends ScanAndGoPaymentDataBase {

    ScanAndGoPaymentDataValue(boolean selfCheckoutFlag, boolean partialPaymentFlag,
                              String barcodeStoreCodeValue, String differenceAmountValue) {
        super(selfCheckoutFlag, partialPaymentFlag, barcodeStoreCodeValue, differenceAmountValue);
    }

    public static final Creator<ScanAndGoPaymentDataValue> CREATOR = new Creator<ScanAndGoPaymentDataValue>() {
        @Override
        public ScanAndGoPaymentDataValue createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public ScanAndGoPaymentDataValue[] newArray(int size) {
            return createArray(size);
        }

        public ScanAndGoPaymentDataValue readFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so the reads happen in the order
            // writeToParcel wrote them. Any int other than 1 becomes false.
            return new ScanAndGoPaymentDataValue(in.readInt() == 1, in.readInt() == 1, in.readString(), in.readString());
        }

        public ScanAndGoPaymentDataValue[] createArray(int size) {
            return new ScanAndGoPaymentDataValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(selfCheckout() ? 1 : 0);
        dest.writeInt(isPartialPayment() ? 1 : 0);
        dest.writeString(barcodeStoreCode());
        dest.writeString(differenceAmount());
    }
}
