/*
 * Stores the eleven values of a scheduled order, requires every object-typed one to be non-null,
 * and gives value-based equals, hashCode and toString. ScheduledOrder.builder() returns the nested
 * ScheduledOrderBuilder, which gathers values through setters that reject null and whose build()
 * refuses to run until all eleven values, including the three flags, have been given. build() then
 * creates a ScheduledOrderImpl, the parcelable subclass, so every built or unparceled instance
 * passes through the same constructor checks. The status value is an OrderStatus, so equality and
 * hashing of a scheduled order also depend on OrderStatus equality and hashing.
 */
package future.feature.reschedule.network.model;

abstract class ScheduledOrderValue extends ScheduledOrder {

    private final String orderNumberValue;

    private final String titleValue;

    private final String subTitleValue;

    private final String orderDateValue;

    private final String typeValue;

    private final OrderStatus statusValue;

    /**
     * The three flags are primitive booleans and need no null check; only the builder tracks
     * whether they were set.
     */
    private final boolean homeDeliveryFlag;
    private final boolean reschedulableFlag;
    private final boolean inStoreFlag;
    private final String shipmentIdValue;
    private final String shipmentFormatValue;

    /**
     * Arguments are checked in declaration order, so the first null one named in the exception is
     * the first null in the parameter list, even if later ones are null too.
     */
    ScheduledOrderValue(String orderNumber,
                                       String title,
                                       String subTitle,
                                       String orderDate,
                                       String type,
                                       OrderStatus status,
                                       boolean isHomeDelivery,
                                       boolean isReschedulable,
                                       boolean isInStore,
                                       String shipmentId,
                                       String shipmentFormat) {
        if (orderNumber == null) {
            throw new NullPointerException("Null orderNumber");
        }
        this.orderNumberValue = orderNumber;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.titleValue = title;
        if (subTitle == null) {
            throw new NullPointerException("Null subTitle");
        }
        this.subTitleValue = subTitle;
        if (orderDate == null) {
            throw new NullPointerException("Null orderDate");
        }
        this.orderDateValue = orderDate;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.typeValue = type;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.statusValue = status;
        // Primitive flags cannot be null, so they are stored without checks between the object
        // fields.
        this.homeDeliveryFlag = isHomeDelivery;
        this.reschedulableFlag = isReschedulable;
        this.inStoreFlag = isInStore;
        if (shipmentId == null) {
            throw new NullPointerException("Null shipmentId");
        }
        this.shipmentIdValue = shipmentId;
        if (shipmentFormat == null) {
            throw new NullPointerException("Null shipmentFormat");
        }
        this.shipmentFormatValue = shipmentFormat;
    }

    @Override
    public String orderNumber() {
        return orderNumberValue;
    }

    @Override
    public String title() {
        return titleValue;
    }

    @Override
    public String subTitle() {
        return subTitleValue;
    }

    @Override
    public String orderDate() {
        return orderDateValue;
    }

    @Override
    public String type() {
        return typeValue;
    }

    @Override
    public OrderStatus status() {
        return statusValue;
    }

    @Override
    public boolean isHomeDelivery() {
        return homeDeliveryFlag;
    }

    @Override
    public boolean isReschedulable() {
        return reschedulableFlag;
    }

    @Override
    public boolean isInStore() {
        return inStoreFlag;
    }

    @Override
    public String shipmentId() {
        return shipmentIdValue;
    }

    @Override
    public String shipmentFormat() {
        return shipmentFormatValue;
    }

    /**
     * The status part is produced by OrderStatus.toString, so the nested states list shows up
     * inside this text as well.
     */
    @Override
    public String toString() {
        return "ScheduledOrder{"
                + "orderNumber=" + orderNumberValue
                + ", title=" + titleValue
                + ", subTitle=" + subTitleValue
                + ", orderDate=" + orderDateValue
                + ", type=" + typeValue
                + ", status=" + statusValue
                + ", isHomeDelivery=" + homeDeliveryFlag
                + ", isReschedulable=" + reschedulableFlag
                + ", isInStore=" + inStoreFlag
                + ", shipmentId=" + shipmentIdValue
                + ", shipmentFormat=" + shipmentFormatValue
                + "}";
    }

    /**
     * Compares through the other object's accessors, so any ScheduledOrder with the same eleven
     * values counts as equal, whatever its concrete class.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ScheduledOrder) {
            ScheduledOrder that = (ScheduledOrder) o;
            // Object fields use equals, so the status comparison goes down into OrderStatus.equals
            // and its states list; flags are compared with ==.
            return (this.orderNumberValue.equals(that.orderNumber()))
                    && (this.titleValue.equals(that.title()))
                    && (this.subTitleValue.equals(that.subTitle()))
                    && (this.orderDateValue.equals(that.orderDate()))
                    && (this.typeValue.equals(that.type()))
                    && (this.statusValue.equals(that.status()))
                    && (this.homeDeliveryFlag == that.isHomeDelivery())
                    && (this.reschedulableFlag == that.isReschedulable())
                    && (this.inStoreFlag == that.isInStore())
                    && (this.shipmentIdValue.equals(that.shipmentId()))
                    && (this.shipmentFormatValue.equals(that.shipmentFormat()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in that field's hash, so changing the field order here changes every hash value
        // while equals stays the same.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= orderNumberValue.hashCode();
        h$ *= 1000003;
        h$ ^= titleValue.hashCode();
        h$ *= 1000003;
        h$ ^= subTitleValue.hashCode();
        h$ *= 1000003;
        h$ ^= orderDateValue.hashCode();
        h$ *= 1000003;
        h$ ^= typeValue.hashCode();
        h$ *= 1000003;
        h$ ^= statusValue.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so each flag
        // adds the same hash a boxed Boolean would.
        h$ ^= homeDeliveryFlag ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= reschedulableFlag ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= inStoreFlag ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= shipmentIdValue.hashCode();
        h$ *= 1000003;
        h$ ^= shipmentFormatValue.hashCode();
        return h$;
    }

    /**
     * Gathers the values for one ScheduledOrder; the builder can be reused, since build() reads
     * the fields without clearing them.
     */
    static final class ScheduledOrderBuilder extends ScheduledOrder.Builder {
        private String orderNumberValue;
        private String titleValue;
        private String subTitleValue;
        private String orderDateValue;
        private String typeValue;
        private OrderStatus statusValue;
        /**
         * The flags are boxed Boolean so that null can mark a flag that was never set; a primitive
         * would default to false and hide a missing call.
         */
        private Boolean homeDeliveryFlag;
        private Boolean reschedulableFlag;
        private Boolean inStoreFlag;
        private String shipmentIdValue;
        private String shipmentFormatValue;

        @Override
        public ScheduledOrder.Builder orderNumber(String orderNumber) {
            if (orderNumber == null) {
                throw new NullPointerException("Null orderNumber");
            }
            orderNumberValue = orderNumber;
            return this;
        }

        @Override
        public ScheduledOrder.Builder title(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.titleValue = title;
            return this;
        }

        @Override
        public ScheduledOrder.Builder subTitle(String subTitle) {
            if (subTitle == null) {
                throw new NullPointerException("Null subTitle");
            }
            subTitleValue = subTitle;
            return this;
        }

        @Override
        public ScheduledOrder.Builder orderDate(String orderDate) {
            if (orderDate == null) {
                throw new NullPointerException("Null orderDate");
            }
            this.orderDateValue = orderDate;
            return this;
        }

        @Override
        public ScheduledOrder.Builder type(String type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.typeValue = type;
            return this;
        }

        @Override
        public ScheduledOrder.Builder status(OrderStatus status) {
            if (status == null) {
                throw new NullPointerException("Null status");
            }
            this.statusValue = status;
            return this;
        }

        /**
         * Assigning the primitive argument boxes it, so after this call the flag is never null,
         * even when the value is false.
         */
        @Override
        public ScheduledOrder.Builder isHomeDelivery(boolean isHomeDelivery) {
            this.homeDeliveryFlag = isHomeDelivery;
            return this;

        }

        @Override
        public ScheduledOrder.Builder isReschedulable(boolean isReschedulable) {
            this.reschedulableFlag = isReschedulable;
            return this;
        }

        @Override
        public ScheduledOrder.Builder isInStore(boolean isInStore) {
            this.inStoreFlag = isInStore;
            return this;
        }

        /**
         * Like the other object setters, this rejects null at once, so the error points at the
         * caller rather than at build().
         */
        @Override
        public ScheduledOrder.Builder shipmentId(String shipmentId) {
            if (shipmentId == null) {
                throw new NullPointerException("Null shipmentId");
            }
            this.shipmentIdValue = shipmentId;
            return this;
        }

        @Override
        public ScheduledOrder.Builder shipmentFormat(String shipmentFormat) {
            if (shipmentFormat == null) {
                throw new NullPointerException("Null shipmentFormat");
            }
            this.shipmentFormatValue = shipmentFormat;
            return this;
        }

        @Override
        public ScheduledOrder build() {
            // Checks every field, not just the first missing one, and names all the unset ones in
            // declaration order in one message; if only orderNumber and status were set, the
            // message lists title, subTitle, orderDate, type, isHomeDelivery, isReschedulable,
            // isInStore, shipmentId and shipmentFormat.
            String missing = "";
            if (this.orderNumberValue == null) {
                missing += " orderNumber";
            }
            if (this.titleValue == null) {
                missing += " title";
            }
            if (this.subTitleValue == null) {
                missing += " subTitle";
            }
            if (this.orderDateValue == null) {
                missing += " orderDate";
            }
            if (this.typeValue == null) {
                missing += " type";
            }
            if (this.statusValue == null) {
                missing += " status";
            }
            // A null flag here means isHomeDelivery was never called; false is a valid, set value
            // and passes this check.
            if (this.homeDeliveryFlag == null) {
                missing += " isHomeDelivery";
            }
            if (this.reschedulableFlag == null) {
                missing += " isReschedulable";
            }
            if (this.inStoreFlag == null) {
                missing += " isInStore";
            }
            if (this.shipmentIdValue == null) {
                missing += " shipmentId";
            }
            if (this.shipmentFormatValue == null) {
                missing += " shipmentFormat";
            }
            // Any unset field stops the build here, before the Boolean fields are unboxed below,
            // so the unboxing can never hit null.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The three Boolean fields are unboxed to the primitive constructor parameters; the
            // constructor repeats the null checks on the object fields.
            return new ScheduledOrderImpl(
                    this.orderNumberValue,
                    this.titleValue,
                    this.subTitleValue,
                    this.orderDateValue,
                    this.typeValue,
                    this.statusValue,
                    this.homeDeliveryFlag,
                    this.reschedulableFlag,
                    this.inStoreFlag,
                    this.shipmentIdValue,
                    this.shipmentFormatValue);
        }
    }

}
