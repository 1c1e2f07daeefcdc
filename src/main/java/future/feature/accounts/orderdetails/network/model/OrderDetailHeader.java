/*
 * Abstract flat header for one order: id, date, paid and saved amounts, payment mode, store and
 * customer addresses, status, delivery and pickup slots, shipping id and a cancel flag. All
 * amounts are held as strings. Unlike the other builders in this package, its builder uses
 * set-prefixed method names. builder() returns an OrderDetailHeaderValue.Builder.
 */
package future.feature.accounts.orderdetails.network.model;

public abstract class OrderDetailHeader {

    public abstract String orderId();

    public abstract String orderDate();

    public abstract String paidAmount();

    public abstract String savedAmount();

    public abstract String paymentMode();

    public abstract String storeAddress();

    public abstract String customerAddress();

    public abstract String orderStatus();

    /**
     * Both a delivery slot and a pickup slot are held, and nothing in this type says which one
     * applies to a given order.
     */
    public abstract String deliverySlot();

    public abstract String pickupSlot();

    public abstract String shippingId();

    public abstract boolean isCancelable();

    public static Builder builder() {
        return new OrderDetailHeaderValue.Builder();
    }

    public abstract static class Builder {

        public abstract Builder setOrderId(String orderId);

        public abstract Builder setOrderDate(String orderDate);

        public abstract Builder setPaidAmount(String paidAmount);

        public abstract Builder setSavedAmount(String savedAmount);

        public abstract Builder setPaymentMode(String paymentMode);

        public abstract Builder setStoreAddress(String storeAddress);

        public abstract Builder setCustomerAddress(String customerAddress);

        public abstract Builder setOrderStatus(String orderStatus);

        public abstract Builder setDeliverySlot(String deliverySlot);

        public abstract Builder setPickupSlot(String pickupSlot);

        public abstract Builder setShippingId(String shippingId);

        public abstract Builder setIsCancelable(boolean isCancelable);

        public abstract OrderDetailHeader build();
    }
}
