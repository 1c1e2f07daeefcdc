/*
 * Holds one order's amount, date and status as three required strings, created through a nested
 * builder that checks each value when it is set and again at build time. The setters reject null
 * at once, and build reports every field still unset in one exception, so a finished instance
 * never holds a null field. The equals, hashCode and toString methods are all computed from the
 * three fields, so equal values always produce equal hashes.
 */
package future.feature.accounts.orderdetails.network.model;

final class HeaderDetailValue extends HeaderDetail {

    private final String orderAmount;
    private final String orderDate;
    private final String orderStatus;

    /**
     * Private, so instances come only from Builder.build, after its null checks have passed.
     */
    private HeaderDetailValue(String orderAmount, String orderDate, String orderStatus) {
        this.orderAmount = orderAmount;
        this.orderDate = orderDate;
        this.orderStatus = orderStatus;
    }

    @Override
    public String orderAmount() {
        return orderAmount;
    }

    @Override
    public String orderDate() {
        return orderDate;
    }

    @Override
    public String orderStatus() {
        return orderStatus;
    }

    @Override
    public String toString() {
        return "HeaderDetail{"
                + "orderAmount=" + orderAmount + ", "
                + "orderDate=" + orderDate + ", "
                + "orderStatus=" + orderStatus
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any HeaderDetail, not just this class, by reading the other object through its
        // accessors. No null guard is needed on this side because build never lets a field be
        // null.
        if (o instanceof HeaderDetail) {
            HeaderDetail that = (HeaderDetail) o;
            return (this.orderAmount.equals(that.orderAmount()))
                    && (this.orderDate.equals(that.orderDate()))
                    && (this.orderStatus.equals(that.orderStatus()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next field's hash, so swapping two
        // field values changes the result. Int overflow simply wraps, which does no harm to a
        // hash.
        int h = 1;
        h *= 1000003;
        h ^= this.orderAmount.hashCode();
        h *= 1000003;
        h ^= this.orderDate.hashCode();
        h *= 1000003;
        h ^= this.orderStatus.hashCode();
        return h;
    }

    static final class Builder extends HeaderDetail.Builder {
        private String orderAmount;
        private String orderDate;
        private String orderStatus;
        Builder() {
        }
        @Override
        public HeaderDetail.Builder orderAmount(String orderAmount) {
            if (orderAmount == null) {
                throw new NullPointerException("Null orderAmount");
            }
            this.orderAmount = orderAmount;
            return this;
        }
        @Override
        public HeaderDetail.Builder orderDate(String orderDate) {
            if (orderDate == null) {
                throw new NullPointerException("Null orderDate");
            }
            this.orderDate = orderDate;
            return this;
        }
        @Override
        public HeaderDetail.Builder orderStatus(String orderStatus) {
            if (orderStatus == null) {
                throw new NullPointerException("Null orderStatus");
            }
            this.orderStatus = orderStatus;
            return this;
        }
        @Override
        public HeaderDetail build() {
            // Each name is appended with a leading space. For example, with orderDate and
            // orderStatus unset the message reads "Missing required properties: orderDate
            // orderStatus".
            String missing = "";
            if (this.orderAmount == null) {
                missing += " orderAmount";
            }
            if (this.orderDate == null) {
                missing += " orderDate";
            }
            if (this.orderStatus == null) {
                missing += " orderStatus";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new HeaderDetailValue(
                    this.orderAmount,
                    this.orderDate,
                    this.orderStatus);
        }
    }

}
