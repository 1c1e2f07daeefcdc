/*
 * Holds one step of an order's timeline: the SKUs involved, a count, a shipment type, a date, a
 * time and a status, built only through the nested builder. Each setter rejects null, and build
 * refuses to run until all six are set. As a result the private constructor always receives
 * non-null values, and equals and hashCode can dereference every field. Equality accepts any
 * OrderTimelineModel, compared through its get-prefixed accessors, and hashing folds the same six
 * properties in the same order.
 */
package future.feature.accounts.orderdetails.network.model;

import java.util.List;

/**
 * An order Timeline.
 */
final class OrderTimelineEntry extends OrderTimelineModel {

    /**
     * SKUs are kept as the list reference passed to the builder, in the order given. List equality
     * later depends on that order.
     */
    private final List<String> sku;
    /**
     * A boxed Integer, which equals compares by value through Integer.equals rather than by
     * reference, so two separately boxed 300s still match.
     */
    private final Integer count;
    private final String shipmentType;
    /**
     * Date and time are separate strings with no parsing, so they compare as exact text.
     */
    private final String date;
    private final String time;
    private final String status;


    private OrderTimelineEntry(
            List<String> sku,
            Integer count,
            String shipmentType,
            String date,
            String time,
            String status) {
        this.sku = sku;
        this.count = count;
        this.shipmentType = shipmentType;
        this.date = date;
        this.time = time;
        this.status = status;
    }

    /*
     * An order Timeline Sku.
     */
    @Override
    public List<String> getSku() {
        return sku;
    }

    /*
     * An order Timeline Count.
     */
    @Override
    public Integer getCount() {
        return count;
    }

    /*
     * An Shipment Type.
     */
    @Override
    public String getShipmentType() {
        return shipmentType;
    }

    /*
     * An order Timeline Date.
     */
    @Override
    public String getDate() {
        return date;
    }

    /*
     * An order Timeline Time.
     */
    @Override
    public String getTime() {
        return time;
    }

    /*
     * An order Timeline Status.
     */
    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "OrderTimelineModel{"
                + "sku=" + sku + ", "
                + "count=" + count + ", "
                + "shipmentType=" + shipmentType + ", "
                + "date=" + date + ", "
                + "time=" + time + ", "
                + "status=" + status
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Every field is compared regardless of earlier mismatches; a null or
        // non-OrderTimelineModel argument yields false.
        boolean equal = true;
        if (o == this) {
            return true;
        }
        if (o instanceof OrderTimelineModel) {
            OrderTimelineModel that = (OrderTimelineModel) o;
            equal &= this.sku.equals(that.getSku());
            equal &= this.count.equals(that.getCount());
            equal &= this.shipmentType.equals(that.getShipmentType());
            equal &= this.date.equals(that.getDate());
            equal &= this.time.equals(that.getTime());
            equal &= this.status.equals(that.getStatus());
            return equal;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.sku.hashCode();
        h *= 1000003;
        // Integer.hashCode is the int value itself, so a count of 3 contributes 3 at this step.
        h ^= count.hashCode();
        h *= 1000003;
        h ^= this.shipmentType.hashCode();
        h *= 1000003;
        h ^= this.date.hashCode();
        h *= 1000003;
        h ^= this.time.hashCode();
        h *= 1000003;
        h ^= this.status.hashCode();
        return h;
    }

    /**
     * Each setter returns this for chaining, a repeated setter keeps the last value, and build can
     * be called repeatedly because nothing is reset.
     */
    static final class OrderTimelineEntryBuilder extends Builder {
        private List<String> sku;
        private Integer count;
        private String shipmentType;
        private String date;
        private String time;
        private String status;

        @Override
        public Builder sku(List<String> sku) {
            if (sku == null) {
                throw new NullPointerException("Null sku");
            }
            this.sku = sku;
            return this;
        }

        @Override
        public Builder count(Integer count) {
            // Rejects only a null boxed count; any int value, including zero or a negative one, is
            // accepted.
            if (count == null) {
                throw new NullPointerException("Null count");
            }
            this.count = count;
            return this;
        }

        @Override
        public Builder shipmentType(String shipmentType) {
            if (shipmentType == null) {
                throw new NullPointerException("Null shipmentType");
            }
            this.shipmentType = shipmentType;
            return this;
        }

        @Override
        public Builder date(String date) {
            if (date == null) {
                throw new NullPointerException("Null date");
            }
            this.date = date;
            return this;
        }

        @Override
        public Builder time(String time) {
            if (time == null) {
                throw new NullPointerException("Null time");
            }
            this.time = time;
            return this;
        }

        @Override
        public Builder status(String status) {
            if (status == null) {
                throw new NullPointerException("Null status");
            }
            this.status = status;
            return this;
        }

        @Override
        public OrderTimelineModel build() {
            // Lists every unset property in one message. For example, with only time and status
            // unset, the message is "Missing required properties: time status".
            String missing = "";
            if (this.sku == null) {
                missing += " sku";
            }
            if (this.count == null) {
                missing += " count";
            }
            if (this.shipmentType == null) {
                missing += " shipmentType";
            }
            if (this.date == null) {
                missing += " date";
            }
            if (this.time == null) {
                missing += " time";
            }
            if (this.status == null) {
                missing += " status";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new OrderTimelineEntry(
                    this.sku,
                    this.count,
                    this.shipmentType,
                    this.date,
                    this.time,
                    this.status);
        }
    }
}
