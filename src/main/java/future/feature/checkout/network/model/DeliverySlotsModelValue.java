/*
 * Stores the twelve required string fields of a DeliverySlotsModel, gives them value equality, and
 * provides the builder that DeliverySlotsModel.builder() hands out. Null is rejected at two
 * points: each builder setter throws NullPointerException at once, and the constructor checks
 * every argument again, so an instance never holds a null field. build() names every still-unset
 * field in one IllegalStateException rather than stopping at the first. It then passes the values
 * to a DeliverySlotsModelParcel. equals, hashCode and toString all cover the same twelve fields in
 * the same order.
 */
package future.feature.checkout.network.model;

abstract class DeliverySlotsModelValue extends DeliverySlotsModel {

    /**
     * All twelve parameters are Strings, so swapping two arguments at a call site still compiles.
     * Keep the declared order: date, deliveryTypeId, deliverySlotCalenderId, pickupMethod,
     * startTime, availableSlots, endTime, storeId, deliveryStoreSlotId, capacity, status,
     * storeCode.
     */
    DeliverySlotsModelValue(final String date,
                            final String deliveryTypeId,
                            final String deliverySlotCalenderId,
                            final String pickupMethod,
                            final String startTime,
                            final String availableSlots,
                            final String endTime,
                            final String storeId,
                            final String deliveryStoreSlotId,
                            final String capacity,
                            final String status,
                            final String storeCode) {
        // Each field is checked just before it is assigned. The first null argument throws with
        // its name, for example "Null startTime", and the fields after it are never checked or
        // assigned.
        if (date == null) {
            throw new NullPointerException("Null date");
        }
        this.date = date;
        if (deliveryTypeId == null) {
            throw new NullPointerException("Null deliveryTypeId");
        }
        this.deliveryTypeId = deliveryTypeId;
        if (deliverySlotCalenderId == null) {
            throw new NullPointerException("Null deliverySlotCalenderId");
        }
        this.deliverySlotCalenderId = deliverySlotCalenderId;
        if (pickupMethod == null) {
            throw new NullPointerException("Null pickupMethod");
        }
        this.pickupMethod = pickupMethod;
        if (startTime == null) {
            throw new NullPointerException("Null startTime");
        }
        this.startTime = startTime;
        if (availableSlots == null) {
            throw new NullPointerException("Null availableSlots");
        }
        this.availableSlots = availableSlots;
        if (endTime == null) {
            throw new NullPointerException("Null endTime");
        }
        this.endTime = endTime;
        if (storeId == null) {
            throw new NullPointerException("Null storeId");
        }
        this.storeId = storeId;
        if (deliveryStoreSlotId == null) {
            throw new NullPointerException("Null deliveryStoreSlotId");
        }
        this.deliveryStoreSlotId = deliveryStoreSlotId;
        if (capacity == null) {
            throw new NullPointerException("Null capacity");
        }
        this.capacity = capacity;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        if (storeCode == null) {
            throw new NullPointerException("Null storeCode");
        }
        this.storeCode = storeCode;
    }

    /**
     * Fields are final and set only in the constructor, and Strings are immutable, so an
     * instance's state never changes after construction.
     */
    private final String date;

    private final String deliveryTypeId;

    private final String deliverySlotCalenderId;

    private final String pickupMethod;

    private final String startTime;

    private final String availableSlots;

    private final String endTime;

    private final String storeId;

    private final String deliveryStoreSlotId;

    private final String capacity;

    private final String status;

    private final String storeCode;

    /**
     * The accessors return the stored strings directly; none can return null because the
     * constructor rejects nulls.
     */
    @Override
    public String date() {
        return date;
    }

    @Override
    public String deliveryTypeId() {
        return deliveryTypeId;
    }

    @Override
    public String deliverySlotCalenderId() {
        return deliverySlotCalenderId;
    }

    @Override
    public String pickupMethod() {
        return pickupMethod;
    }

    @Override
    public String startTime() {
        return startTime;
    }

    @Override
    public String availableSlots() {
        return availableSlots;
    }

    @Override
    public String endTime() {
        return endTime;
    }

    @Override
    public String storeId() {
        return storeId;
    }

    @Override
    public String deliveryStoreSlotId() {
        return deliveryStoreSlotId;
    }

    @Override
    public String capacity() {
        return capacity;
    }

    @Override
    public String status() {
        return status;
    }

    @Override
    public String storeCode() {
        return storeCode;
    }

    /**
     * Prints the fields in declaration order without quotes, so a value containing commas or
     * spaces is not delimited in the output.
     */
    @Override
    public String toString() {
        return
                "DeliverySlotsModel{" +
                        "date=" + date +
                        ", deliveryTypeId=" + deliveryTypeId +
                        ", deliverySlotCalenderId=" + deliverySlotCalenderId +
                        ", pickupMethod=" + pickupMethod +
                        ", startTime=" + startTime +
                        ", availableSlots=" + availableSlots +
                        ", endTime=" + endTime +
                        ", storeId=" + storeId +
                        ", deliveryStoreSlotId=" + deliveryStoreSlotId +
                        ", capacity=" + capacity +
                        ", status=" + status +
                        ", storeCode=" + storeCode +
                        "}";
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any DeliverySlotsModel through its accessors, so another subclass
        // compares equal when all twelve fields match. The && chain stops at the first mismatch,
        // beginning with date.
        if (obj instanceof DeliverySlotsModel) {
            final DeliverySlotsModel that = (DeliverySlotsModel) obj;
            // Calling equals on this object's fields needs no null guard because the constructor
            // forbids nulls. A null from the other object's accessor is only an argument to
            // String.equals, so it just yields false.
            return (this.date.equals(that.date()))
                    && (this.deliveryTypeId.equals(that.deliveryTypeId()))
                    && (this.deliverySlotCalenderId.equals(that.deliverySlotCalenderId()))
                    && (this.pickupMethod.equals(that.pickupMethod()))
                    && (this.startTime.equals(that.startTime()))
                    && (this.availableSlots.equals(that.availableSlots()))
                    && (this.endTime.equals(that.endTime()))
                    && (this.storeId.equals(that.storeId()))
                    && (this.deliveryStoreSlotId.equals(that.deliveryStoreSlotId()))
                    && (this.capacity.equals(that.capacity()))
                    && (this.status.equals(that.status()))
                    && (this.storeCode.equals(that.storeCode()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order. It starts at 1000003 and XORs in the first
        // field's hash, then for each further field it multiplies by 1000003 and XORs in that
        // field's hash. For example, if date's hash were 1, h after the first XOR would be
        // 1000002. Multiplying before each XOR makes the result depend on which field holds which
        // string.
        int h = 1000003;
        h ^= this.date.hashCode();
        // The int multiplication overflows and wraps, which Java defines. Equal objects still get
        // equal hashes because equals and hashCode use the same fields.
        h *= 1000003;
        h ^= this.deliveryTypeId.hashCode();
        h *= 1000003;
        h ^= this.deliverySlotCalenderId.hashCode();
        h *= 1000003;
        h ^= this.pickupMethod.hashCode();
        h *= 1000003;
        h ^= this.startTime.hashCode();
        h *= 1000003;
        h ^= this.availableSlots.hashCode();
        h *= 1000003;
        h ^= this.endTime.hashCode();
        h *= 1000003;
        h ^= this.storeId.hashCode();
        h *= 1000003;
        h ^= this.deliveryStoreSlotId.hashCode();
        h *= 1000003;
        h ^= this.capacity.hashCode();
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= this.storeCode.hashCode();
        return h;
    }

    /**
     * Mutable holder whose fields start null and are filled by the setters. build() can be called
     * repeatedly, and each call creates a new instance from the values currently set.
     */
    static final class DeliverySlotsModelBuilderImpl extends DeliverySlotsModel.Builder {
        /**
         * In the builder, null means "not yet set", and build() checks for exactly that.
         */
        private String date;
        private String deliveryTypeId;
        private String deliverySlotCalenderId;
        private String pickupMethod;
        private String startTime;
        private String availableSlots;
        private String endTime;
        private String storeId;
        private String deliveryStoreSlotId;
        private String capacity;
        private String status;
        private String storeCode;

        DeliverySlotsModelBuilderImpl() {
        }

        /**
         * Every setter follows this pattern: reject null at once with "Null <field>", store the
         * value over any earlier one, and return this for chaining.
         */
        @Override
        public DeliverySlotsModel.Builder date(final String val) {
            if (val == null) {
                throw new NullPointerException("Null date");
            }
            this.date = val;
            return this;
        }

        @Override
        public DeliverySlotsModel.Builder deliveryTypeId(final String val) {
            if (val == null) {
                throw new NullPointerException("Null deliveryTypeId");
            }
            this.deliveryTypeId = val;
            return this;
        }

        @Override
        public DeliverySlotsModel.Builder deliverySlotCalenderId(final String val) {
            if (val == null) {
                throw new NullPointerException("Null deliverySlotCalenderId");
            }
            this.deliverySlotCalenderId = val;
            return this;
        }

        @Override
        public DeliverySlotsModel.Builder pickupMethod(final String val) {
            if (val == null) {
                throw new NullPointerException("Null pickupMethod");
            }
            this.pickupMethod = val;
            return this;
        }

        @Override
        public DeliverySlotsModel.Builder startTime(final String val) {
            if (val == null) {
                throw new NullPointerException("Null startTime");
            }
            this.startTime = val;
            return this;
        }

        @Override
        public DeliverySlotsModel.Builder availableSlots(final String val) {
            if (val == null) {
                throw new NullPointerException("Null availableSlots");
            }
            this.availableSlots = val;
            return this;
        }

        @Override
        public DeliverySlotsModel.Builder endTime(final String val) {
            if (val == null) {
                throw new NullPointerException("Null endTime");
            }
            this.endTime = val;
            return this;
        }

        @Override
        public DeliverySlotsModel.Builder storeId(final String val) {
            if (val == null) {
                throw new NullPointerException("Null storeId");
            }
            this.storeId = val;
            return this;
        }

        @Override
        public DeliverySlotsModel.Builder deliveryStoreSlotId(final String val) {
            if (val == null) {
                throw new NullPointerException("Null deliveryStoreSlotId");
            }
            this.deliveryStoreSlotId = val;
            return this;
        }

        @Override
        public DeliverySlotsModel.Builder capacity(final String val) {
            if (val == null) {
                throw new NullPointerException("Null capacity");
            }
            this.capacity = val;
            return this;
        }

        @Override
        public DeliverySlotsModel.Builder status(final String val) {
            if (val == null) {
                throw new NullPointerException("Null status");
            }
            this.status = val;
            return this;
        }

        @Override
        public DeliverySlotsModel.Builder storeCode(final String val) {
            if (val == null) {
                throw new NullPointerException("Null storeCode");
            }
            this.storeCode = val;
            return this;
        }

        @Override
        public DeliverySlotsModel build() {
            // Builds a space-prefixed list of unset field names in declaration order. For example,
            // if only storeId and status were never set, the message is "Missing required
            // properties: storeId status".
            String missing = "";
            if (this.date == null) {
                missing += " date";
            }
            if (this.deliveryTypeId == null) {
                missing += " deliveryTypeId";
            }
            if (this.deliverySlotCalenderId == null) {
                missing += " deliverySlotCalenderId";
            }
            if (this.pickupMethod == null) {
                missing += " pickupMethod";
            }
            if (this.startTime == null) {
                missing += " startTime";
            }
            if (this.availableSlots == null) {
                missing += " availableSlots";
            }
            if (this.endTime == null) {
                missing += " endTime";
            }
            if (this.storeId == null) {
                missing += " storeId";
            }
            if (this.deliveryStoreSlotId == null) {
                missing += " deliveryStoreSlotId";
            }
            if (this.capacity == null) {
                missing += " capacity";
            }
            if (this.status == null) {
                missing += " status";
            }
            if (this.storeCode == null) {
                missing += " storeCode";
            }
            // Because build() throws here first, the constructor's own null checks never fire
            // through build(). They still guard direct construction within the package.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the fields in declaration order; every model built this way is a
            // DeliverySlotsModelParcel.
            return new DeliverySlotsModelParcel(
                    this.date,
                    this.deliveryTypeId,
                    this.deliverySlotCalenderId,
                    this.pickupMethod,
                    this.startTime,
                    this.availableSlots,
                    this.endTime,
                    this.storeId,
                    this.deliveryStoreSlotId,
                    this.capacity,
                    this.status,
                    this.storeCode);
        }

    }
}
