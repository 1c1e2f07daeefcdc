/*
 * Holds one order's details as a value object with final fields, built only through the nested
 * builder, which rejects null on every setter and refuses to build until every property has been
 * set. The built instance answers the accessors of the abstract OrderDetails type and defines
 * equality, hashing and a text form over all thirteen properties. Equality compares against any
 * OrderDetails through its accessors, so another implementation with the same values counts as
 * equal. Amounts, dates and counts are all kept as strings just as they were given; nothing here
 * parses or checks their format.
 */
package future.feature.accounts.orderdetails.network.model;

import java.util.List;

/**
 * Instances come only from OrderDetailsBuilder.build, since the constructor is private. That route
 * guarantees every field below is non-null, which equals and hashCode rely on when they
 * dereference fields without checks.
 */
final class OrderDetailsValue extends  OrderDetails {
    /**
     * Money values are text, so equals matches them as exact strings: "10.0" and "10.00" count as
     * different.
     */
    private final String totalBill;
    private final String totalSaving;
    private final String orderId;
    private final String orderDate;
    private final String orderStatus;
    private final String totalItem;
    private final String paymentMode;
    private final String discount;
    private final String loyaltyDiscount;
    private final String shippingCharges;
    private final String totalItemsAmount;
    /**
     * A primitive here because build has already turned the builder's boxed Boolean into a
     * definite true or false.
     */
    private final boolean eligibleToMerge;
    /**
     * Stored as the same list reference the builder was given, with no copy made. If a caller
     * later changes that list, what this object returns, compares and hashes changes with it.
     */
    private final List<OrderTimelineModel> orderTimelineModelList;

    private OrderDetailsValue(
            String totalBill,
            String totalSaving,
            String orderId,
            String orderDate,
            String orderStatus,
            String totalItem,
            String paymentMode,
            String discount,
            String loyaltyDiscount,
            String shippingCharges,
            String totalItemsAmount,
            boolean eligibleToMerge,
            List<OrderTimelineModel> orderTimelineModelList) {
        this.totalBill = totalBill;
        this.totalSaving = totalSaving;
        this.orderId = orderId;
        this.orderDate = orderDate;
        this.orderStatus = orderStatus;
        this.totalItem = totalItem;
        this.paymentMode = paymentMode;
        this.discount = discount;
        this.loyaltyDiscount = loyaltyDiscount;
        this.shippingCharges = shippingCharges;
        this.totalItemsAmount = totalItemsAmount;
        this.eligibleToMerge = eligibleToMerge;
        this.orderTimelineModelList = orderTimelineModelList;
    }

    /*
     * In this order Total bill.
     */
    @Override
    public String totalBill() {
        return totalBill;
    }

    /*
     * An order Total Saving.
     */
    @Override
    public String totalSaving() {
        return totalSaving;
    }

    /*
     * An order ID.
     */
    @Override
    public String orderId() {
        return orderId;
    }

    /*
     * An order Date.
     */
    @Override
    public String orderDate() {
        return orderDate;
    }

    /*
     * An order Status.
     */
    @Override
    public String orderStatus() {
        return orderStatus;
    }

    /*
     * An Total Item.
     */
    @Override
    public String totalItem() {
        return totalItem;
    }

    /*
     * An order Payment Mode.
     */
    @Override
    public String paymentMode() {
        return paymentMode;
    }

    /*
     * An order Discount.
     */
    @Override
    public String discount() {
        return discount;
    }

    @Override
    public String loyaltyDiscount() {
        return loyaltyDiscount;
    }

    /*
     * An order Shipping Charges.
     */
    @Override
    public String shippingCharges() {
        return shippingCharges;
    }

    @Override
    public String totalItemsAmount() {
        return totalItemsAmount;
    }

    @Override
    public boolean eligibleToMerge() {
        return eligibleToMerge;
    }

    /*
     * An order Timeline.
     */
    @Override
    public List<OrderTimelineModel> orderTimelineModelList() {
        return orderTimelineModelList;
    }

    @Override
    public String toString() {
        // The label reads OrderDetails rather than the class name. The timeline list prints
        // through its own toString, so each entry appears however its own toString renders it.
        return "OrderDetails{"
                + "totalBill=" + totalBill + ", "
                + "totalSaving=" + totalSaving + ", "
                + "orderId=" + orderId + ", "
                + "orderDate=" + orderDate + ", "
                + "orderStatus=" + orderStatus + ", "
                + "totalItem=" + totalItem + ", "
                + "paymentMode=" + paymentMode + ", "
                + "discount=" + discount + ", "
                + "loyaltyDiscount=" + loyaltyDiscount + ", "
                + "shippingCharges=" + shippingCharges + ", "
                + "totalItemsAmount=" + totalItemsAmount + ", "
                + "eligibleToMerge=" + eligibleToMerge + ", "
                + "orderTimelineModelList=" + orderTimelineModelList
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Starts true and is narrowed by &=, so every property is compared even after a mismatch
        // is found. The result is true only when all thirteen match.
        boolean equal = true;
        if (o == this) {
            return true;
        }
        // Accepts any OrderDetails, not only this class, and reads the other side through its
        // accessors. A null o fails instanceof and falls through to false.
        if (o instanceof OrderDetails) {
            OrderDetails that = (OrderDetails) o;
            // The receiver's fields are never null, so these calls cannot throw here. A null from
            // the other object's accessor simply makes String.equals return false.
            equal &= this.totalBill.equals(that.totalBill());
            equal &= this.totalSaving.equals(that.totalSaving());
            equal &= this.orderId.equals(that.orderId());
            equal &= this.orderDate.equals(that.orderDate());
            equal &= this.orderStatus.equals(that.orderStatus());
            equal &= this.totalItem.equals(that.totalItem());
            equal &= this.paymentMode.equals(that.paymentMode());
            equal &= this.discount.equals(that.discount());
            equal &= this.loyaltyDiscount.equals(that.loyaltyDiscount());
            equal &= this.shippingCharges.equals(that.shippingCharges());
            equal &= this.totalItemsAmount.equals(that.totalItemsAmount());
            equal &= this.eligibleToMerge == that.eligibleToMerge();
            // List equality goes element by element in order, so two timelines holding the same
            // entries in a different order are unequal.
            equal &= this.orderTimelineModelList.equals(that.orderTimelineModelList());
            return equal;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each property in the same order equals checks them: multiply by 1000003, then XOR
        // in the property's hash. For example, with totalBill "5" (hash 53), 1 * 1000003 =
        // 1000003, then 1000003 ^ 53 = 1000054. Later multiplications overflow int and wrap, which
        // is fine for a hash.
        int h = 1;
        h *= 1000003;
        h ^= this.totalBill.hashCode();
        h *= 1000003;
        h ^= this.totalSaving.hashCode();
        h *= 1000003;
        h ^= this.orderId.hashCode();
        h *= 1000003;
        h ^= this.orderDate.hashCode();
        h *= 1000003;
        h ^= this.orderStatus.hashCode();
        h *= 1000003;
        h ^= this.totalItem.hashCode();
        h *= 1000003;
        h ^= this.paymentMode.hashCode();
        h *= 1000003;
        h ^= this.discount.hashCode();
        h *= 1000003;
        h ^= this.loyaltyDiscount.hashCode();
        h *= 1000003;
        h ^= this.shippingCharges.hashCode();
        h *= 1000003;
        h ^= this.totalItemsAmount.hashCode();
        h *= 1000003;
        // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode gives, so the
        // primitive hashes as a boxed Boolean would.
        h ^= this.eligibleToMerge ? 1231 : 1237;
        h *= 1000003;
        // Depends on each timeline entry's hashCode, so entries must hash consistently with their
        // equals for this object's hash to stay consistent.
        h ^= this.orderTimelineModelList.hashCode();
        return h;
    }

    /**
     * Collects properties one call at a time, and each setter returns the builder so calls can be
     * chained. Nothing is reset after build, so build may be called again and each call makes a
     * new value from the current fields.
     */
    static final class OrderDetailsBuilder extends Builder {
        private String totalBill;
        private String totalSaving;
        private String orderId;
        private String orderDate;
        private String orderStatus;
        private String totalItem;
        private String paymentMode;
        private String discount;
        private String loyaltyDiscount;
        private String shippingCharges;
        private String totalItemsAmount;
        /**
         * Boxed so that build can tell an unset flag (null) apart from an explicit false.
         */
        private Boolean eligibleToMerge;
        private List<OrderTimelineModel> orderTimelineModelList;

        @Override
        public OrderDetails.Builder totalBill(String totalBill) {
            // Null is rejected here at the setter, so the failure points at the caller that passed
            // it instead of surfacing later in build. Setting a property twice keeps only the last
            // value.
            if (totalBill == null) {
                throw new NullPointerException("Null totalBill");
            }
            this.totalBill = totalBill;
            return this;
        }

        @Override
        public OrderDetails.Builder totalSaving(String totalSaving) {
            if (totalSaving == null) {
                throw new NullPointerException("Null totalSaving");
            }
            this.totalSaving = totalSaving;
            return this;
        }

        @Override
        public OrderDetails.Builder orderId(String orderId) {
            if (orderId == null) {
                throw new NullPointerException("Null orderId");
            }
            this.orderId = orderId;
            return this;
        }

        @Override
        public OrderDetails.Builder orderDate(String orderDate) {
            if (orderDate == null) {
                throw new NullPointerException("Null orderDate");
            }
            this.orderDate = orderDate;
            return this;
        }

        @Override
        public OrderDetails.Builder orderStatus(String orderStatus) {
            if (orderStatus == null) {
                throw new NullPointerException("Null orderStatus");
            }
            this.orderStatus = orderStatus;
            return this;
        }

        @Override
        public OrderDetails.Builder totalItem(String totalItem) {
            if (totalItem == null) {
                throw new NullPointerException("Null totalItem");
            }
            this.totalItem = totalItem;
            return this;
        }

        @Override
        public OrderDetails.Builder paymentMode(String paymentMode) {
            if (paymentMode == null) {
                throw new NullPointerException("Null paymentMode");
            }
            this.paymentMode = paymentMode;
            return this;
        }

        @Override
        public OrderDetails.Builder discount(String discount) {
            if (discount == null) {
                throw new NullPointerException("Null discount");
            }
            this.discount = discount;
            return this;
        }

        @Override
        public OrderDetails.Builder loyaltyDiscount(String loyaltyDiscount) {
            if (loyaltyDiscount == null) {
                throw new NullPointerException("Null loyaltyDiscount");
            }
            this.loyaltyDiscount = loyaltyDiscount;
            return this;
        }

        @Override
        public OrderDetails.Builder shippingCharges(String shippingCharges) {
            if (shippingCharges == null) {
                throw new NullPointerException("Null shippingCharges");
            }
            this.shippingCharges = shippingCharges;
            return this;
        }

        @Override
        public OrderDetails.Builder totalItemsAmount(String totalItemsAmount) {
            if (totalItemsAmount == null) {
                throw new NullPointerException("Null totalItemsAmount");
            }
            this.totalItemsAmount = totalItemsAmount;
            return this;
        }

        /**
         * Takes a primitive, so no null check is needed. Autoboxing stores Boolean.TRUE or
         * Boolean.FALSE, either of which marks the flag as set.
         */
        @Override
        public OrderDetails.Builder eligibleToMerge(boolean eligibleToMerge) {
            this.eligibleToMerge = eligibleToMerge;
            return this;
        }

        @Override
        public OrderDetails.Builder orderTimelineModelList(List<OrderTimelineModel> orderTimelineModelList) {
            if (orderTimelineModelList == null) {
                throw new NullPointerException("Null orderTimelineModelList");
            }
            this.orderTimelineModelList = orderTimelineModelList;
            return this;
        }

        @Override
        public OrderDetails build() {
            // Gathers the name of every unset property before failing, so one exception lists them
            // all. For example, with only orderId and discount unset, the message is "Missing
            // required properties: orderId discount".
            String missing = "";
            if (this.totalBill == null) {
                missing += " totalBill";
            }
            if (this.totalSaving == null) {
                missing += " totalSaving";
            }
            if (this.orderId == null) {
                missing += " orderId";
            }
            if (this.orderDate == null) {
                missing += " orderDate";
            }
            if (this.orderStatus == null) {
                missing += " orderStatus";
            }
            if (this.totalItem == null) {
                missing += " totalItem";
            }
            if (this.paymentMode == null) {
                missing += " paymentMode";
            }
            if (this.discount == null) {
                missing += " discount";
            }
            if (this.loyaltyDiscount == null) {
                missing += " loyaltyDiscount";
            }
            if (this.shippingCharges == null) {
                missing += " shippingCharges";
            }
            if (this.totalItemsAmount == null) {
                missing += " totalItemsAmount";
            }
            if (this.eligibleToMerge == null) {
                missing += " eligibleToMerge";
            }
            if (this.orderTimelineModelList == null) {
                missing += " orderTimelineModelList";
            }
            // An empty string means every check passed; any appended name makes it non-empty.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Hands over the builder's current references; the list given to
            // orderTimelineModelList is passed on as is.
            return new OrderDetailsValue(
                    this.totalBill,
                    this.totalSaving,
                    this.orderId,
                    this.orderDate,
                    this.orderStatus,
                    this.totalItem,
                    this.paymentMode,
                    this.discount,
                    this.loyaltyDiscount,
                    this.shippingCharges,
                    this.totalItemsAmount,
                    this.eligibleToMerge,
                    this.orderTimelineModelList);
        }
    }
}
