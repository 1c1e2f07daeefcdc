/*
 * Abstract model of an order's bill and status: totals, savings, discounts, shipping charges and
 * item counts, all held as strings, plus a merge-eligibility flag and the order's timeline
 * entries. It is reached from OrderDetail through orderDetails(). Its builder() returns an
 * OrderDetailsValue.OrderDetailsBuilder.
 */
package future.feature.accounts.orderdetails.network.model;

import java.util.List;

public abstract class OrderDetails {

    public abstract String totalBill();

    public abstract String totalSaving();

    public abstract String orderId();

    public abstract String orderDate();

    public abstract String orderStatus();

    /**
     * This totalItem and OrderDetail.totalItems are separate strings, and nothing here ties their
     * values together.
     */
    public abstract String totalItem();

    public abstract String paymentMode();

    public abstract String discount();

    public abstract String loyaltyDiscount();

    public abstract String shippingCharges();

    public abstract String totalItemsAmount();

    public abstract boolean eligibleToMerge();

    /**
     * Each OrderTimelineModel entry groups SKUs with a count, shipment type, date, time and
     * status. The list keeps whatever order the builder was given.
     */
    public abstract List<OrderTimelineModel> orderTimelineModelList();

    public static Builder builder() {
        return new OrderDetailsValue.OrderDetailsBuilder();
    }

    public abstract static class Builder {

        public abstract Builder totalBill(String totalBill);

        public abstract Builder totalSaving(String totalSaving);

        public abstract Builder orderId(String orderId);

        public abstract Builder orderDate(String orderDate);

        public abstract Builder orderStatus(String orderStatus);

        public abstract Builder totalItem(String totalItem);

        public abstract Builder paymentMode(String paymentMode);

        public abstract Builder discount(String discount);

        public abstract Builder loyaltyDiscount(String loyaltyDiscount);

        public abstract Builder shippingCharges(String shippingCharges);

        public abstract Builder totalItemsAmount(String totalItemsAmount);

        public abstract Builder eligibleToMerge(boolean eligibleToMerge);

        public abstract Builder orderTimelineModelList(List<OrderTimelineModel> orderTimelineModelList);

        public abstract OrderDetails build();
    }
}
