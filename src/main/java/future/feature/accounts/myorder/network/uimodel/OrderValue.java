/*
 * Implements Order as a final value class with five strings, value equality and a matching hash,
 * built only through its nested builder. Each setter rejects null at once, and build rejects any
 * property never set, so every instance has all fields non-null. equals, hashCode and toString
 * rely on that.
 */
package future.feature.accounts.myorder.network.uimodel;

final class OrderValue extends Order {

    private final String orderId;
    private final String orderNumber;
    private final String orderStatus;
    private final String orderDate;
    private final String orderAmount;

    private OrderValue(String orderId,
                       String orderNumber,
                       String orderStatus,
                       String orderDate,
                       String orderAmount) {
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.orderStatus = orderStatus;
        this.orderDate = orderDate;
        this.orderAmount = orderAmount;
    }

    @Override
    public String orderId() {
        return orderId;
    }

    @Override
    public String orderNumber() {
        return orderNumber;
    }

    @Override
    public String orderStatus() {
        return orderStatus;
    }

    @Override
    public String orderDate() {
        return orderDate;
    }

    @Override
    public String orderAmount() {
        return orderAmount;
    }

    @Override
    public String toString() {
        return "Order{"
                + "orderId=" + orderId + ", "
                + "orderNumber=" + orderNumber + ", "
                + "orderStatus=" + orderStatus + ", "
                + "orderDate=" + orderDate + ", "
                + "orderAmount=" + orderAmount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Order) {
            Order that = (Order) o;
            // Compares field by field against any Order through its accessors, not only against
            // OrderValue; the builder guarantees these fields are non-null.
            return (this.orderId.equals(that.orderId()))
                    && (this.orderNumber.equals(that.orderNumber()))
                    && (this.orderStatus.equals(that.orderStatus()))
                    && (this.orderDate.equals(that.orderDate()))
                    && (this.orderAmount.equals(that.orderAmount()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash, in
        // the order id, number, status, date, amount. After the first field h$ is 1000003 ^
        // orderId.hashCode(), and int overflow simply wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= orderId.hashCode();
        h$ *= 1000003;
        h$ ^= orderNumber.hashCode();
        h$ *= 1000003;
        h$ ^= orderStatus.hashCode();
        h$ *= 1000003;
        h$ ^= orderDate.hashCode();
        h$ *= 1000003;
        h$ ^= orderAmount.hashCode();
        return h$;
    }

    /**
     * Reached only through Order.build(). Setters return this for chaining, and values stay set,
     * so calling build twice gives two equal instances.
     */
    static final class OrderValueBuilder extends Builder {
        private String orderId;
        private String orderNumber;
        private String orderStatus;
        private String orderDate;
        private String orderAmount;

        OrderValueBuilder() {
        }

        @Override
        public Builder orderId(String orderId) {
            // Each setter throws at once on null, naming the field, so a null value from the
            // server fails here and not in build.
            if (orderId == null) {
                throw new NullPointerException("Null orderId");
            }
            this.orderId = orderId;
            return this;
        }

        @Override
        public Builder orderNumber(String orderNumber) {
            if (orderNumber == null) {
                throw new NullPointerException("Null orderNumber");
            }
            this.orderNumber = orderNumber;
            return this;
        }

        @Override
        public Builder orderStatus(String orderStatus) {
            if (orderStatus == null) {
                throw new NullPointerException("Null orderStatus");
            }
            this.orderStatus = orderStatus;
            return this;
        }

        @Override
        public Builder orderDate(String orderDate) {
            if (orderDate == null) {
                throw new NullPointerException("Null orderDate");
            }
            this.orderDate = orderDate;
            return this;
        }

        @Override
        public Builder orderAmount(String orderAmount) {
            if (orderAmount == null) {
                throw new NullPointerException("Null orderAmount");
            }
            this.orderAmount = orderAmount;
            return this;
        }

        @Override
        public Order build() {
            // Adds the name of each unset property with a leading space; with only orderId and
            // orderNumber set, the message is "Missing required properties: orderStatus orderDate
            // orderAmount".
            String missing = "";
            if (this.orderId == null) {
                missing += " orderId";
            }
            if (this.orderNumber == null) {
                missing += " orderNumber";
            }
            if (this.orderStatus == null) {
                missing += " orderStatus";
            }
            if (this.orderDate == null) {
                missing += " orderDate";
            }
            if (this.orderAmount == null) {
                missing += " orderAmount";
            }
            // An empty missing string means all five properties were set.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new OrderValue(
                    this.orderId,
                    this.orderNumber,
                    this.orderStatus,
                    this.orderDate,
                    this.orderAmount);
        }
    }

}
