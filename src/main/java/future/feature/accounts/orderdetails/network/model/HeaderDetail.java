/*
 * Abstract shape of an order header holding amount, date and status strings. Callers build it
 * through builder(), which returns a HeaderDetailValue.Builder as the concrete implementation.
 */
package future.feature.accounts.orderdetails.network.model;

public abstract class HeaderDetail {

    public abstract String orderAmount();

    public abstract String orderDate();

    public abstract String orderStatus();

    public static Builder builder() {
        return new HeaderDetailValue.Builder();
    }

    public abstract static class Builder {

        public abstract Builder orderAmount(String orderAmount);

        public abstract Builder orderDate(String orderDate);

        public abstract Builder orderStatus(String orderStatus);

        public abstract HeaderDetail build();
    }
}
