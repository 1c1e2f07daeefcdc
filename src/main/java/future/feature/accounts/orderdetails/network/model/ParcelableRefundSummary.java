/*
 * Makes a refund summary Parcelable by writing its five string properties to a Parcel and reading
 * them back through CREATOR into a new instance.
 */
package future.feature.accounts.orderdetails.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableRefundSummary extends RefundSummary {

    public static final Parcelable.Creator<ParcelableRefundSummary> CREATOR =
            new Parcelable.Creator<ParcelableRefundSummary>() {
                @Override
                public ParcelableRefundSummary createFromParcel(Parcel in) {
                    // Reads in exactly the order writeToParcel writes: modeOfRefund, amount, arn,
                    // refundInitiatedDate, refundExpectedBy. Reordering either side would silently
                    // swap values.
                    return new ParcelableRefundSummary(
                            in.readString(),
                            in.readString(),
                            in.readString(),
                            in.readString(),
                            in.readString());
                }

                @Override
                public ParcelableRefundSummary[] newArray(int size) {
                    return new ParcelableRefundSummary[size];
                }
            };

    ParcelableRefundSummary(
            String modeOfRefund,
            String amount,
            String arn,
            String refundInitiatedDate,
            String refundExpectedBy) {
        // All five values go straight to the RefundSummary constructor; this class keeps no state
        // of its own.
        super(modeOfRefund, amount, arn, refundInitiatedDate, refundExpectedBy);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(modeOfRefund());
        dest.writeString(amount());
        dest.writeString(arn());
        dest.writeString(refundInitiatedDate());
        dest.writeString(refundExpectedBy());
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the parcel.
        return 0;
    }
}
