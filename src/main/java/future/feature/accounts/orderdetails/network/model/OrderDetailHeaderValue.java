/*
 * Carries the header of an order: id, date, paid and saved amounts, payment mode, store and
 * customer addresses, status, an optional delivery slot, pickup slot and shipping id, and a
 * cancelable flag. Values enter only through the nested Builder. Its setters reject null for the
 * eight required strings, and its build lists every required value never set, the flag included.
 * The three optional strings may stay null, so equals, hashCode and toString treat them as
 * possibly absent while using the required ones directly. Equality and hashing cover all twelve
 * fields, so two headers that differ only in the flag are unequal.
 */
package future.feature.accounts.orderdetails.network.model;

final class OrderDetailHeaderValue extends OrderDetailHeader {

    private final String orderId;
    private final String orderDate;
    private final String paidAmount;
    private final String savedAmount;
    private final String paymentMode;
    private final String storeAddress;
    private final String customerAddress;
    private final String orderStatus;
    /**
     * May be null, because the builder neither requires it nor checks it. The same holds for
     * pickupSlot and shippingId.
     */
    private final String deliverySlot;
    private final String pickupSlot;
    private final String shippingId;
    private final boolean cancelable;

    /**
     * Private, so instances are made only by Builder.build. The boolean arrives unboxed from the
     * builder's Boolean after build has checked that it was set.
     */
    private OrderDetailHeaderValue(String orderId, String orderDate, String paidAmount, String savedAmount, String paymentMode, String storeAddress, String customerAddress, String orderStatus, String deliverySlot, String pickupSlot, String shippingId, boolean isCancelable) {
        this.orderId = orderId;
        this.orderDate = orderDate;
        this.paidAmount = paidAmount;
        this.savedAmount = savedAmount;
        this.paymentMode = paymentMode;
        this.storeAddress = storeAddress;
        this.customerAddress = customerAddress;
        this.orderStatus = orderStatus;
        this.deliverySlot = deliverySlot;
        this.pickupSlot = pickupSlot;
        this.shippingId = shippingId;
        this.cancelable = isCancelable;
    }

    @Override
    public String orderId() {
        return orderId;
    }

    @Override
    public String orderDate() {
        return orderDate;
    }

    @Override
    public String paidAmount() {
        return paidAmount;
    }

    @Override
    public String savedAmount() {
        return savedAmount;
    }

    @Override
    public String paymentMode() {
        return paymentMode;
    }

    @Override
    public String storeAddress() {
        return storeAddress;
    }

    @Override
    public String customerAddress() {
        return customerAddress;
    }

    @Override
    public String orderStatus() {
        return orderStatus;
    }

    @Override
    public String deliverySlot() {
        return deliverySlot;
    }

    @Override
    public String pickupSlot() {
        return pickupSlot;
    }

    @Override
    public String shippingId() {
        return shippingId;
    }

    @Override
    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * Optional fields that were never set print as "null".
     */
    @Override
    public String toString() {
        return "OrderDetailHeader{"
                + "orderId=" + orderId + ", "
                + "orderDate=" + orderDate + ", "
                + "paidAmount=" + paidAmount + ", "
                + "savedAmount=" + savedAmount + ", "
                + "paymentMode=" + paymentMode + ", "
                + "storeAddress=" + storeAddress + ", "
                + "customerAddress=" + customerAddress + ", "
                + "orderStatus=" + orderStatus + ", "
                + "deliverySlot=" + deliverySlot + ", "
                + "pickupSlot=" + pickupSlot + ", "
                + "shippingId=" + shippingId + ", "
                + "isCancelable=" + cancelable
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any OrderDetailHeader and reads it through its accessors. The first eight fields
        // are compared directly, since build guarantees they are non-null. The three optional
        // slots use a null-aware check, so null matches only null.
        if (o instanceof OrderDetailHeader) {
            OrderDetailHeader that = (OrderDetailHeader) o;
            return (this.orderId.equals(that.orderId()))
                    && (this.orderDate.equals(that.orderDate()))
                    && (this.paidAmount.equals(that.paidAmount()))
                    && (this.savedAmount.equals(that.savedAmount()))
                    && (this.paymentMode.equals(that.paymentMode()))
                    && (this.storeAddress.equals(that.storeAddress()))
                    && (this.customerAddress.equals(that.customerAddress()))
                    && (this.orderStatus.equals(that.orderStatus()))
                    && ((this.deliverySlot == null) ? (that.deliverySlot() == null) : this.deliverySlot.equals(that.deliverySlot()))
                    && ((this.pickupSlot == null) ? (that.pickupSlot() == null) : this.pickupSlot.equals(that.pickupSlot()))
                    && ((this.shippingId == null) ? (that.shippingId() == null) : this.shippingId.equals(that.shippingId()))
                    && (this.cancelable == that.isCancelable());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in that field's hash. Products beyond the int range wrap around.
        int h = 1;
        h *= 1000003;
        h ^= this.orderId.hashCode();
        h *= 1000003;
        h ^= this.orderDate.hashCode();
        h *= 1000003;
        h ^= this.paidAmount.hashCode();
        h *= 1000003;
        h ^= this.savedAmount.hashCode();
        h *= 1000003;
        h ^= this.paymentMode.hashCode();
        h *= 1000003;
        h ^= this.storeAddress.hashCode();
        h *= 1000003;
        h ^= this.customerAddress.hashCode();
        h *= 1000003;
        h ^= this.orderStatus.hashCode();
        h *= 1000003;
        // A null optional field contributes 0 instead of throwing, which matches the null-aware
        // comparison in equals.
        h ^= (this.deliverySlot == null) ? 0 : this.deliverySlot.hashCode();
        h *= 1000003;
        h ^= (this.pickupSlot == null) ? 0 : this.pickupSlot.hashCode();
        h *= 1000003;
        h ^= (this.shippingId == null) ? 0 : this.shippingId.hashCode();
        h *= 1000003;
        // Uses the same values, 1231 and 1237, that Boolean.hashCode returns for true and false,
        // so the flag always affects the hash.
        h ^= this.cancelable ? 1231 : 1237;
        return h;
    }

    static final class Builder extends OrderDetailHeader.Builder {
        private String orderId;
        private String orderDate;
        private String paidAmount;
        private String savedAmount;
        private String paymentMode;
        private String storeAddress;
        private String customerAddress;
        private String orderStatus;
        /**
         * Like the two fields below it, this has no null check in its setter, so passing null
         * clears a value set earlier.
         */
        private String deliverySlot;
        private String pickupSlot;
        private String shippingId;
        /**
         * Boxed so that "never set" (null) can be told apart from false. Build reports
         * isCancelable as missing until setIsCancelable has been called.
         */
        private Boolean cancelable;
        Builder() {
        }
        @Override
        public OrderDetailHeader.Builder setOrderId(String orderId) {
            // Required fields fail fast here with a message naming the field, rather than waiting
            // for build to find the gap.
            if (orderId == null) {
                throw new NullPointerException("Null orderId");
            }
            this.orderId = orderId;
            return this;
        }
        @Override
        public OrderDetailHeader.Builder setOrderDate(String orderDate) {
            if (orderDate == null) {
                throw new NullPointerException("Null orderDate");
            }
            this.orderDate = orderDate;
            return this;
        }
        @Override
        public OrderDetailHeader.Builder setPaidAmount(String paidAmount) {
            if (paidAmount == null) {
                throw new NullPointerException("Null paidAmount");
            }
            this.paidAmount = paidAmount;
            return this;
        }
        @Override
        public OrderDetailHeader.Builder setSavedAmount(String savedAmount) {
            if (savedAmount == null) {
                throw new NullPointerException("Null savedAmount");
            }
            this.savedAmount = savedAmount;
            return this;
        }
        @Override
        public OrderDetailHeader.Builder setPaymentMode(String paymentMode) {
            if (paymentMode == null) {
                throw new NullPointerException("Null paymentMode");
            }
            this.paymentMode = paymentMode;
            return this;
        }
        @Override
        public OrderDetailHeader.Builder setStoreAddress(String storeAddress) {
            if (storeAddress == null) {
                throw new NullPointerException("Null storeAddress");
            }
            this.storeAddress = storeAddress;
            return this;
        }
        @Override
        public OrderDetailHeader.Builder setCustomerAddress(String customerAddress) {
            if (customerAddress == null) {
                throw new NullPointerException("Null customerAddress");
            }
            this.customerAddress = customerAddress;
            return this;
        }
        @Override
        public OrderDetailHeader.Builder setOrderStatus(String orderStatus) {
            if (orderStatus == null) {
                throw new NullPointerException("Null orderStatus");
            }
            this.orderStatus = orderStatus;
            return this;
        }
        @Override
        public OrderDetailHeader.Builder setDeliverySlot(String deliverySlot) {
            // No null check: null is an accepted value meaning the slot is absent. Calling this
            // again overwrites the earlier value.
            this.deliverySlot = deliverySlot;
            return this;
        }
        @Override
        public OrderDetailHeader.Builder setPickupSlot(String pickupSlot) {
            this.pickupSlot = pickupSlot;
            return this;
        }
        @Override
        public OrderDetailHeader.Builder setShippingId(String shippingId) {
            this.shippingId = shippingId;
            return this;
        }
        @Override
        public OrderDetailHeader.Builder setIsCancelable(boolean isCancelable) {
            this.cancelable = isCancelable;
            return this;
        }
        /**
         * May be called repeatedly. Each call checks the current values and returns a new
         * instance, so later setter calls do not change headers already built.
         */
        @Override
        public OrderDetailHeader build() {
            // Checks run in declaration order and append each missing name. For example, a builder
            // with only setOrderId and setIsCancelable called fails with " orderDate paidAmount
            // savedAmount paymentMode storeAddress customerAddress orderStatus" after the colon.
            // The three optional fields are not checked.
            String missing = "";
            if (this.orderId == null) {
                missing += " orderId";
            }
            if (this.orderDate == null) {
                missing += " orderDate";
            }
            if (this.paidAmount == null) {
                missing += " paidAmount";
            }
            if (this.savedAmount == null) {
                missing += " savedAmount";
            }
            if (this.paymentMode == null) {
                missing += " paymentMode";
            }
            if (this.storeAddress == null) {
                missing += " storeAddress";
            }
            if (this.customerAddress == null) {
                missing += " customerAddress";
            }
            if (this.orderStatus == null) {
                missing += " orderStatus";
            }
            // Reports the property under the name isCancelable, matching the setter and toString
            // rather than the field name.
            if (this.cancelable == null) {
                missing += " isCancelable";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing this.cancelable here cannot throw, because the check above has already
            // thrown if it was null.
            return new OrderDetailHeaderValue(
                    this.orderId,
                    this.orderDate,
                    this.paidAmount,
                    this.savedAmount,
                    this.paymentMode,
                    this.storeAddress,
                    this.customerAddress,
                    this.orderStatus,
                    this.deliverySlot,
                    this.pickupSlot,
                    this.shippingId,
                    this.cancelable);
        }
    }

}
