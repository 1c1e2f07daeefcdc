/*
 * Assembles the full detail of one order: delivery address, header, shipment type, expected
 * express and standard delivery times, the nested order details, the total item count as a string,
 * a cancelable flag and an optional refund detail. The nested Builder takes each part, rejects
 * null for the seven required references as they are set, and build lists every required part
 * never supplied, the flag included. Equality and hashing delegate to each part's own equals and
 * hashCode, so two order details match only as far as those types say their parts do. refundDetail
 * is the only field allowed to be null.
 */
package future.feature.accounts.orderdetails.network.model;

import future.feature.cart.network.model.CartShipmentType;

final class OrderDetailValue extends OrderDetail {

    private final AddressDetail deliveryAddress;
    private final HeaderDetail headerDetail;
    /**
     * Comes from the cart package. Only its equals, hashCode and toString are used here.
     */
    private final CartShipmentType shipmentType;
    private final String expectedExpressDeliveryTime;
    private final String expectedStandardDeliveryTime;
    private final OrderDetails orderDetails;
    private final String totalItems;
    private final boolean cancelable;
    /**
     * Optional, since the builder never requires it, so equals, hashCode and toString must allow
     * null here.
     */
    private final RefundDetail refundDetail;

    /**
     * Private, so instances come only from Builder.build after its checks have passed.
     */
    private OrderDetailValue(AddressDetail deliveryAddress, HeaderDetail headerDetail, CartShipmentType shipmentType, String expectedExpressDeliveryTime, String expectedStandardDeliveryTime, OrderDetails orderDetails, String totalItems, boolean isCancelable, RefundDetail refundDetail) {
        this.deliveryAddress = deliveryAddress;
        this.headerDetail = headerDetail;
        this.shipmentType = shipmentType;
        this.expectedExpressDeliveryTime = expectedExpressDeliveryTime;
        this.expectedStandardDeliveryTime = expectedStandardDeliveryTime;
        this.orderDetails = orderDetails;
        this.totalItems = totalItems;
        this.cancelable = isCancelable;
        this.refundDetail = refundDetail;
    }

    @Override
    public AddressDetail deliveryAddress() {
        return deliveryAddress;
    }

    @Override
    public HeaderDetail headerDetail() {
        return headerDetail;
    }

    @Override
    public CartShipmentType shipmentType() {
        return shipmentType;
    }

    @Override
    public String expectedExpressDeliveryTime() {
        return expectedExpressDeliveryTime;
    }

    @Override
    public String expectedStandardDeliveryTime() {
        return expectedStandardDeliveryTime;
    }

    @Override
    public OrderDetails orderDetails() {
        return orderDetails;
    }

    @Override
    public String totalItems() {
        return totalItems;
    }

    @Override
    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public RefundDetail refundDetail() {
        return refundDetail;
    }

    @Override
    public String toString() {
        // Nested parts print through their own toString, and an absent refund prints as "null".
        return "OrderDetail{"
                + "deliveryAddress=" + deliveryAddress + ", "
                + "headerDetail=" + headerDetail + ", "
                + "shipmentType=" + shipmentType + ", "
                + "expectedExpressDeliveryTime=" + expectedExpressDeliveryTime + ", "
                + "expectedStandardDeliveryTime=" + expectedStandardDeliveryTime + ", "
                + "orderDetails=" + orderDetails + ", "
                + "totalItems=" + totalItems + ", "
                + "isCancelable=" + cancelable + ", "
                + "refundDetail=" + refundDetail
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any OrderDetail. The seven required references are non-null by construction and
        // are compared directly. The flag is compared with ==, and refundDetail is compared
        // null-safely so that null equals only null.
        if (o instanceof OrderDetail) {
            OrderDetail that = (OrderDetail) o;
            return (this.deliveryAddress.equals(that.deliveryAddress()))
                    && (this.headerDetail.equals(that.headerDetail()))
                    && (this.shipmentType.equals(that.shipmentType()))
                    && (this.expectedExpressDeliveryTime.equals(that.expectedExpressDeliveryTime()))
                    && (this.expectedStandardDeliveryTime.equals(that.expectedStandardDeliveryTime()))
                    && (this.orderDetails.equals(that.orderDetails()))
                    && (this.totalItems.equals(that.totalItems()))
                    && (this.cancelable == that.isCancelable())
                    && ((this.refundDetail == null) ? (that.refundDetail() == null) : this.refundDetail.equals(that.refundDetail()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR chain as the other value types. Nested parts
        // contribute their own hashCode, the flag contributes 1231 or 1237 as Boolean.hashCode
        // does, and a null refundDetail contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= this.deliveryAddress.hashCode();
        h *= 1000003;
        h ^= this.headerDetail.hashCode();
        h *= 1000003;
        h ^= this.shipmentType.hashCode();
        h *= 1000003;
        h ^= this.expectedExpressDeliveryTime.hashCode();
        h *= 1000003;
        h ^= this.expectedStandardDeliveryTime.hashCode();
        h *= 1000003;
        h ^= this.orderDetails.hashCode();
        h *= 1000003;
        h ^= this.totalItems.hashCode();
        h *= 1000003;
        h ^= this.cancelable ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.refundDetail == null) ? 0 : this.refundDetail.hashCode();
        return h;
    }

    /**
     * Setters overwrite earlier values and return this for chaining. Build can be called again,
     * and each call returns a new instance from the current values.
     */
    static final class Builder extends OrderDetail.Builder {
        private AddressDetail deliveryAddress;
        private HeaderDetail headerDetail;
        private CartShipmentType shipmentType;
        private String expectedExpressDeliveryTime;
        private String expectedStandardDeliveryTime;
        private OrderDetails orderDetails;
        private String totalItems;
        /**
         * Boxed so that an unset flag (null) differs from false. Build treats null as missing.
         */
        private Boolean cancelable;
        /**
         * Stays null unless refundDetail is called, and build does not check it.
         */
        private RefundDetail refundDetail;
        Builder() {
        }
        /**
         * Required setters throw at once with the field's name, so the error surfaces at the call
         * that passed null.
         */
        @Override
        public OrderDetail.Builder deliveryAddress(AddressDetail deliveryAddress) {
            if (deliveryAddress == null) {
                throw new NullPointerException("Null deliveryAddress");
            }
            this.deliveryAddress = deliveryAddress;
            return this;
        }
        @Override
        public OrderDetail.Builder headerDetail(HeaderDetail headerDetail) {
            if (headerDetail == null) {
                throw new NullPointerException("Null headerDetail");
            }
            this.headerDetail = headerDetail;
            return this;
        }
        @Override
        public OrderDetail.Builder shipmentType(CartShipmentType shipmentType) {
            if (shipmentType == null) {
                throw new NullPointerException("Null shipmentType");
            }
            this.shipmentType = shipmentType;
            return this;
        }
        @Override
        public OrderDetail.Builder expectedExpressDeliveryTime(String expectedExpressDeliveryTime) {
            if (expectedExpressDeliveryTime == null) {
                throw new NullPointerException("Null expectedExpressDeliveryTime");
            }
            this.expectedExpressDeliveryTime = expectedExpressDeliveryTime;
            return this;
        }
        @Override
        public OrderDetail.Builder expectedStandardDeliveryTime(String expectedStandardDeliveryTime) {
            if (expectedStandardDeliveryTime == null) {
                throw new NullPointerException("Null expectedStandardDeliveryTime");
            }
            this.expectedStandardDeliveryTime = expectedStandardDeliveryTime;
            return this;
        }
        @Override
        public OrderDetail.Builder orderDetails(OrderDetails orderDetails) {
            if (orderDetails == null) {
                throw new NullPointerException("Null orderDetails");
            }
            this.orderDetails = orderDetails;
            return this;
        }
        @Override
        public OrderDetail.Builder totalItems(String totalItems) {
            if (totalItems == null) {
                throw new NullPointerException("Null totalItems");
            }
            this.totalItems = totalItems;
            return this;
        }
        /**
         * Takes a primitive, so once this is called the boxed field can only hold true or false.
         */
        @Override
        public OrderDetail.Builder isCancelable(boolean isCancelable) {
            this.cancelable = isCancelable;
            return this;
        }
        /**
         * Accepts null, which leaves or resets the refund as absent. Calling it twice keeps the
         * last value.
         */
        @Override
        public OrderDetail.Builder refundDetail(RefundDetail refundDetail) {
            this.refundDetail = refundDetail;
            return this;
        }
        @Override
        public OrderDetail build() {
            // All missing names are collected before throwing. For example, a builder given only
            // deliveryAddress and headerDetail fails with "Missing required properties:
            // shipmentType expectedExpressDeliveryTime expectedStandardDeliveryTime orderDetails
            // totalItems isCancelable".
            String missing = "";
            if (this.deliveryAddress == null) {
                missing += " deliveryAddress";
            }
            if (this.headerDetail == null) {
                missing += " headerDetail";
            }
            if (this.shipmentType == null) {
                missing += " shipmentType";
            }
            if (this.expectedExpressDeliveryTime == null) {
                missing += " expectedExpressDeliveryTime";
            }
            if (this.expectedStandardDeliveryTime == null) {
                missing += " expectedStandardDeliveryTime";
            }
            if (this.orderDetails == null) {
                missing += " orderDetails";
            }
            if (this.totalItems == null) {
                missing += " totalItems";
            }
            if (this.cancelable == null) {
                missing += " isCancelable";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing cancelable here cannot throw, since a null flag has already been reported
            // above.
            return new OrderDetailValue(
                    this.deliveryAddress,
                    this.headerDetail,
                    this.shipmentType,
                    this.expectedExpressDeliveryTime,
                    this.expectedStandardDeliveryTime,
                    this.orderDetails,
                    this.totalItems,
                    this.cancelable,
                    this.refundDetail);
        }
    }

}
