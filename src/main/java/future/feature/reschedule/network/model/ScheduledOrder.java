/*
 * Declares the public, parcelable model of a scheduled order: identifying strings, an OrderStatus,
 * three yes/no flags and shipment details. Instances are made only through builder(), which
 * returns the builder in ScheduledOrderValue. Every setter there must be called before build(),
 * including the three boolean ones, or build() throws IllegalStateException. The finished object
 * is immutable and compares by value.
 */
package future.feature.reschedule.network.model;

import android.os.Parcelable;

public abstract class ScheduledOrder implements Parcelable {

    public abstract String orderNumber();

    public abstract String title();

    public abstract String subTitle();

    public abstract String orderDate();

    public abstract String type();

    /**
     * The nested status is itself parcelable and is written inside this object's parcel.
     */
    public abstract OrderStatus status();

    /**
     * The three flags are primitive here, yet the builder still requires each to be set
     * explicitly.
     */
    public abstract boolean isHomeDelivery();

    public abstract boolean isReschedulable();

    public abstract boolean isInStore();

    public abstract String shipmentId();

    public abstract String shipmentFormat();

    public static ScheduledOrder.Builder builder() {
        return new ScheduledOrderValue.ScheduledOrderBuilder();
    }

    public abstract static class Builder {
        public abstract ScheduledOrder.Builder orderNumber(String orderNumber);

        public abstract ScheduledOrder.Builder title(String title);

        public abstract ScheduledOrder.Builder subTitle(String subTitle);

        public abstract ScheduledOrder.Builder orderDate(String orderDate);

        public abstract ScheduledOrder.Builder type(String type);

        public abstract ScheduledOrder.Builder status(OrderStatus status);

        public abstract ScheduledOrder.Builder isHomeDelivery(boolean isHomeDelivery);

        public abstract ScheduledOrder.Builder isReschedulable(boolean isReschedulable);

        public abstract ScheduledOrder.Builder isInStore(boolean isInStore);

        public abstract ScheduledOrder.Builder shipmentId(String shipmentId);

        public abstract ScheduledOrder.Builder shipmentFormat(String shipmentFormat);

        public abstract ScheduledOrder build();
    }


}
