/*
 * Declares a read-only, parcelable value type made of two flags and two strings, with a fluent
 * builder whose concrete classes live in the same package. builder() presets empty strings and
 * false flags, so calling build() on it succeeds even when no setter is called afterwards.
 */
package future.feature.scan.network.model;

import android.os.Parcelable;

public abstract class ScanAndGoPaymentData implements Parcelable {

    public abstract boolean selfCheckout();

    public abstract boolean isPartialPayment();

    public abstract String barcodeStoreCode();

    public abstract String differenceAmount();

    public static Builder builder() {
        return new ScanAndGoPaymentDataBase.BuilderImpl()
                .setBarcodeStoreCode("").setSelfCheckout(false).setIsPartialPayment(false)
                .setDifferenceAmount("");
    }

    public abstract static class Builder {

        public abstract Builder setIsPartialPayment(boolean isPartialPayment);

        public abstract Builder setSelfCheckout(boolean isSelfCheckout);

        public abstract Builder setBarcodeStoreCode(String barcodeStoreCode);

        public abstract Builder setDifferenceAmount(String differenceAmount);

        public abstract ScanAndGoPaymentData build();
    }
}
