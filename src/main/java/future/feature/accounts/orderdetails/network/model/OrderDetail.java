/*
 * Abstract model of one order's detail data. It combines nested models (address, header, order
 * totals and refund data) with a shipment type, two delivery-time strings, an item count and a
 * cancel flag. Instances come from builder(), which returns an OrderDetailValue.Builder; callers
 * set values through the abstract setters and then call build().
 */
package future.feature.accounts.orderdetails.network.model;

import future.feature.cart.network.model.CartShipmentType;

public abstract class OrderDetail {

    public abstract AddressDetail deliveryAddress();

    public abstract HeaderDetail headerDetail();

    /**
     * The shipment type reuses the cart package's CartShipmentType.
     */
    public abstract CartShipmentType shipmentType();

    public abstract String expectedExpressDeliveryTime();

    public abstract String expectedStandardDeliveryTime();

    public abstract OrderDetails orderDetails();

    public abstract String totalItems();

    public abstract boolean isCancelable();

    public abstract RefundDetail refundDetail();

    public static Builder builder() {
        return new OrderDetailValue.Builder();
    }

    public abstract static class Builder {

        public abstract Builder deliveryAddress(AddressDetail deliveryAddress);

        public abstract Builder headerDetail(HeaderDetail headerDetail);

        public abstract Builder shipmentType(CartShipmentType shipmentType);

        public abstract Builder expectedExpressDeliveryTime(String expectedExpressDeliveryTime);

        public abstract Builder expectedStandardDeliveryTime(String expectedStandardDeliveryTime);

        public abstract Builder orderDetails(OrderDetails orderDetails);

        public abstract Builder totalItems(String totalItems);

        public abstract Builder isCancelable(boolean isCancelable);

        public abstract Builder refundDetail(RefundDetail refundDetail);

        public abstract OrderDetail build();
    }
}
