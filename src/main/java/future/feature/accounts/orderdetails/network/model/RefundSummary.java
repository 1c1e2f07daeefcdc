/*
 * Package-private base that stores the five refund strings and returns them from the
 * RefundItemModel accessors, leaving the Parcelable methods to subclasses. Values are kept exactly
 * as passed, nulls included.
 */
package future.feature.accounts.orderdetails.network.model;

abstract class RefundSummary extends RefundItemModel {

    private final String modeOfRefund;
    private final String amount;
    private final String arn;
    private final String refundInitiatedDate;
    private final String refundExpectedBy;

    /**
     * There are no null checks, and this class adds no equals or hashCode. Unless a subclass
     * overrides them, two summaries with the same values compare by identity.
     */
    RefundSummary(String modeOfRefund, String amount, String arn, String refundInitiatedDate, String refundExpectedBy) {
        this.modeOfRefund = modeOfRefund;
        this.amount = amount;
        this.arn = arn;
        this.refundInitiatedDate = refundInitiatedDate;
        this.refundExpectedBy = refundExpectedBy;
    }

    @Override
    public String modeOfRefund() {
        return modeOfRefund;
    }

    @Override
    public String amount() {
        return amount;
    }

    @Override
    public String arn() {
        return arn;
    }

    @Override
    public String refundInitiatedDate() {
        return refundInitiatedDate;
    }

    @Override
    public String refundExpectedBy() {
        return refundExpectedBy;
    }
}
