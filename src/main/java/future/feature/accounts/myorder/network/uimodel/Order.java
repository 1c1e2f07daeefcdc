/*
 * Defines the immutable list order as abstract accessors plus a builder. build() hands out
 * OrderValue's builder, which is the only way to get an instance because OrderValue's constructor
 * is private.
 */
package future.feature.accounts.myorder.network.uimodel;

public abstract class Order {

    public abstract String orderId();

    public abstract String orderNumber();

    public abstract String orderStatus();

    public abstract String orderDate();

    public abstract String orderAmount();

    public static Order.Builder build() {
        return new OrderValue.OrderValueBuilder();
    }

    public abstract static class Builder {
        public abstract Order.Builder orderId(String orderId);

        public abstract Order.Builder orderNumber(String orderNumber);

        public abstract Order.Builder orderStatus(String orderStatus);

        public abstract Order.Builder orderDate(String orderDate);

        public abstract Order.Builder orderAmount(String orderAmount);

        public abstract Order build();
    }

}
