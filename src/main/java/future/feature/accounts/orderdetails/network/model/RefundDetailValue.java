/*
 * Holds a refund breakdown for an order: four amounts kept as strings and a list of refund status
 * items, built only through the nested builder. Setters reject null, and build refuses to run
 * while any of the five properties is unset, so the private constructor always receives non-null
 * values. Equality accepts any RefundDetail, compared through its accessors. Hashing folds the
 * same five properties in the same order, keeping equal objects at equal hashes.
 */
package future.feature.accounts.orderdetails.network.model;

import java.util.List;

final class RefundDetailValue extends RefundDetail {


    /**
     * Amounts are plain strings with no arithmetic, and nothing here relates the four totals to
     * one another.
     */
    private final String originalGrandTotal;
    private final String totalRefundDue;
    private final String totalRefundInitiated;
    private final String totalRefundPending;
    /**
     * Held as the list reference the builder received; it is not copied here.
     */
    private final List<RefundItemModel> refundStatusList;


    private RefundDetailValue(
            String originalGrandTotal,
            String totalRefundDue,
            String totalRefundInitiated,
            String totalRefundPending,
            List<RefundItemModel> refundStatusList) {
        this.originalGrandTotal = originalGrandTotal;
        this.totalRefundDue = totalRefundDue;
        this.totalRefundInitiated = totalRefundInitiated;
        this.totalRefundPending = totalRefundPending;
        this.refundStatusList = refundStatusList;
    }

    /*
     * The original grand total.
     */
    @Override

    public String originalGrandTotal() {
        return originalGrandTotal;
    }

    /*
     * The total amount that is to be refunded.
     */
    @Override

    public String totalRefundDue() {
        return totalRefundDue;
    }

    /*
     * The total amount for which a refund has been initiated.
     */
    @Override

    public String totalRefundInitiated() {
        return totalRefundInitiated;
    }

    @Override
    public String totalRefundPending() {
        return totalRefundPending;
    }

    /*
     * A refund status List.
     */
    @Override

    public List<RefundItemModel> refundStatusList() {
        return refundStatusList;
    }

    @Override
    public String toString() {
        return "RefundDetail{"
                + "originalGrandTotal=" + originalGrandTotal + ", "
                + "totalRefundDue=" + totalRefundDue + ", "
                + "totalRefundInitiated=" + totalRefundInitiated + ", "
                + "totalRefundPending=" + totalRefundPending + ", "
                + "refundStatusList=" + refundStatusList
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // All five comparisons run even after a mismatch; a null or non-RefundDetail argument
        // gives false.
        boolean equal = true;
        if (o == this) {
            return true;
        }
        if (o instanceof RefundDetail) {
            RefundDetail that = (RefundDetail) o;
            equal &= this.originalGrandTotal.equals(that.originalGrandTotal());
            equal &= this.totalRefundDue.equals(that.totalRefundDue());
            equal &= this.totalRefundInitiated.equals(that.totalRefundInitiated());
            equal &= this.totalRefundPending.equals(that.totalRefundPending());
            // Compared element by element in order, so the same status items in another order make
            // the details unequal.
            equal &= this.refundStatusList.equals(that.refundStatusList());
            return equal;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003, then XORs in each property's hash, in the order equals checks
        // them. Int overflow wraps rather than failing.
        int h = 1;
        h *= 1000003;
        h ^= this.originalGrandTotal.hashCode();
        h *= 1000003;
        h ^= this.totalRefundDue.hashCode();
        h *= 1000003;
        h ^= this.totalRefundInitiated.hashCode();
        h *= 1000003;
        h ^= this.totalRefundPending.hashCode();
        h *= 1000003;
        h ^= this.refundStatusList.hashCode();
        return h;
    }

    /**
     * Setters return the builder for chaining. A setter called twice keeps the last value, and
     * build leaves the fields in place so it can be called again.
     */
    static final class RefundDetailBuilder extends Builder {
        private String originalGrandTotal;
        private String totalRefundDue;
        private String totalRefundInitiated;
        private String totalRefundPending;
        private List<RefundItemModel> refundStatusList;

        @Override
        public Builder originalGrandTotal(String originalGrandTotal) {
            // A null fails here at once, with the property's name in the message, rather than
            // later in build.
            if (originalGrandTotal == null) {
                throw new NullPointerException("Null originalGrandTotal");
            }
            this.originalGrandTotal = originalGrandTotal;
            return this;
        }

        @Override
        public Builder totalRefundDue(String totalRefundDue) {
            if (totalRefundDue == null) {
                throw new NullPointerException("Null totalRefundDue");
            }
            this.totalRefundDue = totalRefundDue;
            return this;
        }

        @Override
        public Builder totalRefundInitiated(String totalRefundInitiated) {
            if (totalRefundInitiated == null) {
                throw new NullPointerException("Null totalRefundInitiated");
            }
            this.totalRefundInitiated = totalRefundInitiated;
            return this;
        }

        @Override
        public Builder totalRefundPending(String totalRefundPending) {
            if (totalRefundPending == null) {
                throw new NullPointerException("Null totalRefundPending");
            }
            this.totalRefundPending = totalRefundPending;
            return this;
        }

        @Override
        public Builder refundStatusList(List<RefundItemModel> refundStatusList) {
            if (refundStatusList == null) {
                throw new NullPointerException("Null refundStatusList");
            }
            this.refundStatusList = refundStatusList;
            return this;
        }

        @Override
        public RefundDetail build() {
            // Collects every missing name so one exception reports them all. For example, with
            // only totalRefundPending and refundStatusList unset, the message is "Missing required
            // properties: totalRefundPending refundStatusList".
            String missing = "";
            if (this.originalGrandTotal == null) {
                missing += " originalGrandTotal";
            }
            if (this.totalRefundDue == null) {
                missing += " totalRefundDue";
            }
            if (this.totalRefundInitiated == null) {
                missing += " totalRefundInitiated";
            }
            if (this.totalRefundPending == null) {
                missing += " totalRefundPending";
            }
            if (this.refundStatusList == null) {
                missing += " refundStatusList";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only when all five are non-null, which lets equals and hashCode use the
            // fields without null checks.
            return new RefundDetailValue(
                    this.originalGrandTotal,
                    this.totalRefundDue,
                    this.totalRefundInitiated,
                    this.totalRefundPending,
                    this.refundStatusList);
        }
    }
}
