/*
 * Abstract, Parcelable record of a single refund. It is built through its own concrete Builder,
 * which collects five strings and passes them to ParcelableRefundSummary in constructor order.
 */
package future.feature.accounts.orderdetails.network.model;

import android.os.Parcelable;

/**
 * One refund of an order: how, how much, its reference and its dates.
 */
public abstract class RefundItemModel implements Parcelable {

    public abstract String modeOfRefund();

    public abstract String amount();

    public abstract String arn();

    public abstract String refundInitiatedDate();

    public abstract String refundExpectedBy();

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds values until build(). All five fields start as null and stay null if their setter is
     * never called, since the builder does no checks.
     */
    public static final class Builder {

        private String modeOfRefund;
        private String amount;
        private String arn;
        private String refundInitiatedDate;
        private String refundExpectedBy;

        public Builder modeOfRefund(String modeOfRefund) {
            this.modeOfRefund = modeOfRefund;
            return this;
        }

        public Builder amount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder arn(String arn) {
            this.arn = arn;
            return this;
        }

        public Builder refundInitiatedDate(String refundInitiatedDate) {
            this.refundInitiatedDate = refundInitiatedDate;
            return this;
        }

        public Builder refundExpectedBy(String refundExpectedBy) {
            this.refundExpectedBy = refundExpectedBy;
            return this;
        }

        /**
         * The argument order must match the constructor: mode, amount, arn, initiated date,
         * expected date. Swapping two strings would still compile. Each call returns a new
         * instance built from the current values.
         */
        public RefundItemModel build() {
            return new ParcelableRefundSummary(modeOfRefund, amount, arn, refundInitiatedDate, refundExpectedBy);
        }
    }
}
