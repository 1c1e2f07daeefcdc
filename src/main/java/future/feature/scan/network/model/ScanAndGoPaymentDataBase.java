/*
 * Implements the value behaviour of the payment data: storage of the four values, equality,
 * hashing, text form, and a builder that checks that every property is set before it creates the
 * concrete parcelable subclass. The constructor and the builder setters both reject null strings.
 * As a result, the accessors never return null, and equals and hashCode can call methods on the
 * strings without null checks.
 */
package future.feature.scan.network.model;

abstract class ScanAndGoPaymentDataBase extends ScanAndGoPaymentData {

    private final boolean selfCheckoutFlag;
    private final boolean partialPaymentFlag;
    private final String barcodeStoreCodeValue;
    private final String differenceAmountValue;

    ScanAndGoPaymentDataBase(boolean selfCheckoutFlag, boolean partialPaymentFlag, String barcodeStoreCodeValue,
                             String differenceAmountValue) {
        this.selfCheckoutFlag = selfCheckoutFlag;
        this.partialPaymentFlag = partialPaymentFlag;
        // Nulls are refused here as well as in the builder because parcel reading calls the
        // subclass constructor directly, skipping the builder.
        if (barcodeStoreCodeValue == null) {
            throw new NullPointerException("Null barcodeStoreCode");
        }
        this.barcodeStoreCodeValue = barcodeStoreCodeValue;
        if (differenceAmountValue == null) {
            throw new NullPointerException("Null differenceAmount");
        }
        this.differenceAmountValue = differenceAmountValue;
    }

    @Override
    public boolean selfCheckout() {
        return selfCheckoutFlag;
    }

    @Override
    public boolean isPartialPayment() {
        return partialPaymentFlag;
    }

    @Override
    public String barcodeStoreCode() {
        return barcodeStoreCodeValue;
    }

    @Override
    public String differenceAmount() {
        return differenceAmountValue;
    }

    @Override
    public String toString() {
        return "ScanAndGoPaymentData{"
                + "selfCheckout=" + selfCheckoutFlag
                + ", "
                + "isPartialPayment=" + partialPaymentFlag
                + ", "
                + "barcodeStoreCode=" + barcodeStoreCodeValue
                + ", "
                + "differenceAmount=" + differenceAmountValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparison goes through the abstract accessors, so any ScanAndGoPaymentData with equal
        // flags and equal strings counts as equal, not only instances of this class.
        if (o instanceof ScanAndGoPaymentData) {
            ScanAndGoPaymentData that = (ScanAndGoPaymentData) o;
            return (this.selfCheckoutFlag == that.selfCheckout())
                    && (this.partialPaymentFlag == that.isPartialPayment())
                    && (this.barcodeStoreCodeValue.equals(that.barcodeStoreCode()))
                    && (this.differenceAmountValue.equals(that.differenceAmount()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded into h by multiplying by 1000003 and XOR-ing in the field's hash,
        // and int overflow simply wraps. The values 1231 and 1237 are what Boolean.hashCode gives
        // for true and false. Objects that are equal get equal hashes because the same four values
        // feed both methods.
        int h = 1;
        h *= 1000003;
        h ^= selfCheckoutFlag ? 1231 : 1237;
        h *= 1000003;
        h ^= partialPaymentFlag ? 1231 : 1237;
        h *= 1000003;
        h ^= barcodeStoreCodeValue.hashCode();
        h *= 1000003;
        h ^= differenceAmountValue.hashCode();
        return h;
    }

    static final class BuilderImpl extends Builder {
        /**
         * Boxed Booleans start as null, which lets build() tell a flag that was never set apart
         * from one set to false.
         */
        private Boolean selfCheckoutValue;
        private Boolean partialPaymentValue;
        private String barcodeStoreCodeValue;
        private String differenceAmountValue;

        BuilderImpl() {
        }

        @Override
        public Builder setSelfCheckout(boolean selfCheckout) {
            this.selfCheckoutValue = selfCheckout;
            return this;
        }

        @Override
        public Builder setIsPartialPayment(boolean isPartialPayment) {
            this.partialPaymentValue = isPartialPayment;
            return this;
        }

        @Override
        public Builder setBarcodeStoreCode(String barcodeStoreCode) {
            if (barcodeStoreCode == null) {
                throw new NullPointerException("Null barcodeStoreCode");
            }
            this.barcodeStoreCodeValue = barcodeStoreCode;
            return this;
        }

        @Override
        public Builder setDifferenceAmount(String differenceAmount) {
            if (differenceAmount == null) {
                throw new NullPointerException("Null differenceAmount");
            }
            this.differenceAmountValue = differenceAmount;
            return this;
        }

        @Override
        public ScanAndGoPaymentData build() {
            // The names of all unset properties are collected before failing, so one exception
            // reports them together. For example, with both flags unset the message reads "Missing
            // required properties: selfCheckout isPartialPayment".
            String missing = "";
            if (this.selfCheckoutValue == null) {
                missing += " selfCheckout";
            }
            if (this.partialPaymentValue == null) {
                missing += " isPartialPayment";
            }
            if (this.barcodeStoreCodeValue == null) {
                missing += " barcodeStoreCode";
            }
            if (this.differenceAmountValue == null) {
                missing += " differenceAmount";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing the two flags cannot throw here because the checks above already threw if
            // either was null.
            return new ScanAndGoPaymentDataValue(this.selfCheckoutValue,
                    this.partialPaymentValue, this.barcodeStoreCodeValue, this.differenceAmountValue);
        }
    }

}
