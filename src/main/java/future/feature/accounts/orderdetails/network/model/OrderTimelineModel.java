/*
 * Abstract timeline step of an order: the SKUs it covers, their count, shipment type, date, time
 * and status. The getters use get-prefixed names while the builder setters do not. builder()
 * returns an OrderTimelineEntry.OrderTimelineEntryBuilder.
 */
package future.feature.accounts.orderdetails.network.model;

import java.util.List;

public abstract class OrderTimelineModel {

    public abstract List<String> getSku();

    /**
     * A boxed Integer, so the count can be null, unlike a primitive int.
     */
    public abstract Integer getCount();

    public abstract String getShipmentType();

    public abstract String getDate();

    public abstract String getTime();

    public abstract String getStatus();

    public static Builder builder() {
        return new OrderTimelineEntry.OrderTimelineEntryBuilder();
    }

    public abstract static class Builder {

        public abstract Builder sku(List<String> sku);

        public abstract Builder count(Integer count);

        public abstract Builder shipmentType(String shipmentType);

        public abstract Builder date(String date);

        public abstract Builder time(String time);

        public abstract Builder status(String status);

        public abstract OrderTimelineModel build();
    }
}
