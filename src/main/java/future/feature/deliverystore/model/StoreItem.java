/*
 * Holds one delivery store as an immutable record of eleven string properties, where every
 * property except the second address line must be non-null. The constructor and the nested builder
 * both check for null, so an instance can never hold a null required field. Equality compares each
 * property through the getters of any DeliveryStore, and hashCode folds the same properties in the
 * same order, so equal records hash alike. The builder gathers values through chained setters, and
 * build() lists every required property still unset in a single exception before it constructs an
 * AutoValue_StoreItem.
 */
package future.feature.deliverystore.model;

abstract class StoreItem extends DeliveryStore {

    /**
     * Checks each argument in the declared order and throws NullPointerException naming the first
     * null required property; storeAddress2 is the one argument stored without a check.
     */
    StoreItem(String storeId,String storeStatus,String storeCode,String storeAddress1,String storeAddress2,String storeCity,
              String storeLatitude,String storeLongitude,String storeName,String storePostalcode,String storeDistance) {

        if (storeId == null) {
            throw new NullPointerException("Null storeId");
        }
        this.storeId = storeId;
        if (storeStatus == null) {
            throw new NullPointerException("Null storeStatus");
        }
        this.storeStatus = storeStatus;
        if (storeCode == null) {
            throw new NullPointerException("Null storeCode");
        }
        this.storeCode = storeCode;
        if (storeAddress1 == null) {
            throw new NullPointerException("Null storeAddress1");
        }
        this.storeAddress1 = storeAddress1;
        // storeAddress2 may be null, which is why equals and hashCode handle it separately.
        this.storeAddress2 = storeAddress2;
        if (storeCity == null) {
            throw new NullPointerException("Null storeCity");
        }
        this.storeCity = storeCity;
        if (storeLatitude == null) {
            throw new NullPointerException("Null storeLatitude");
        }
        this.storeLatitude = storeLatitude;
        if (storeLongitude == null) {
            throw new NullPointerException("Null storeLongitude");
        }
        this.storeLongitude = storeLongitude;
        if (storeName == null) {
            throw new NullPointerException("Null storeName");
        }
        this.storeName = storeName;
        if (storePostalcode == null) {
            throw new NullPointerException("Null storePostalcode");
        }
        this.storePostalcode = storePostalcode;
        if (storeDistance == null) {
            throw new NullPointerException("Null storeDistance");
        }
        this.storeDistance = storeDistance;
    }

    /**
     * These fields are final and set once in the constructor, so a record never changes after it
     * is built.
     */
    private final String storeId;

    private final String storeStatus;

    private final String storeCode;

    private final String storeAddress1;

    private final String storeAddress2;

    private final String storeCity;

    /**
     * Coordinates and distance are kept as strings exactly as given, and nothing here parses or
     * checks their format.
     */
    private final String storeLatitude;

    private final String storeLongitude;

    private final String storeName;

    private final String storePostalcode;

    private final String storeDistance;

    @Override
    public String getStoreId() {
        return storeId;
    }

    @Override
    public String getStoreStatus() {
        return storeStatus;
    }

    @Override
    public String getStoreCode() {
        return storeCode;
    }

    @Override
    public String getStoreAddress1() {
        return storeAddress1;
    }

    @Override
    public String getStoreAddress2() {
        return storeAddress2;
    }

    @Override
    public String getStoreCity() {
        return storeCity;
    }

    @Override
    public String getStoreLatitude() {
        return storeLatitude;
    }

    @Override
    public String getStoreLongitude() {
        return storeLongitude;
    }

    @Override
    public String getStoreName() {
        return storeName;
    }

    @Override
    public String getStorePostalcode() {
        return storePostalcode;
    }

    @Override
    public String getStoreDistance() {
        return storeDistance;
    }

    @Override
    public String toString() {
        // Prints every property, including a null storeAddress2 as "null", in the same order as
        // the constructor arguments.
        return "StoreItem{"
                + "storeId=" + storeId + ", "
                + "storeStatus=" + storeStatus + ", "
                + "storeCode=" + storeCode + ", "
                + "storeAddress1=" + storeAddress1 + ", "
                + "storeAddress2=" + storeAddress2 + ", "
                + "storeCity=" + storeCity + ", "
                + "storeLatitude=" + storeLatitude + ", "
                + "storeLongitude=" + storeLongitude + ", "
                + "storeName=" + storeName + ", "
                + "storePostalcode=" + storePostalcode + ", "
                + "storeDistance=" + storeDistance
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any DeliveryStore, not only StoreItem, and reads the other side through its
        // getters, so two implementations with the same values count as equal.
        if (o instanceof DeliveryStore) {
            DeliveryStore that = (DeliveryStore) o;
            // Calling equals on this record's own fields is safe because the constructor
            // guarantees they are non-null; storeAddress2 is the one field compared with an
            // explicit null branch.
            return this.storeId.equals(that.getStoreId())
                    && this.storeStatus.equals(that.getStoreStatus())
                    && this.storeCode.equals(that.getStoreCode())
                    && this.storeAddress1.equals(that.getStoreAddress1())
                    && (this.storeAddress2 == null ? that.getStoreAddress2() == null : this.storeAddress2.equals(that.getStoreAddress2()))
                    && this.storeCity.equals(that.getStoreCity())
                    && this.storeLatitude.equals(that.getStoreLatitude())
                    && this.storeLongitude.equals(that.getStoreLongitude())
                    && this.storeName.equals(that.getStoreName())
                    && this.storePostalcode.equals(that.getStorePostalcode())
                    && this.storeDistance.equals(that.getStoreDistance());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in the next field's hash, and
        // int overflow simply wraps; for example, a storeId of "a" (hash 97) turns the start value
        // 1 into 1000003 ^ 97 = 999970.
        int h = 1;
        h = h * 1000003 ^ this.storeId.hashCode();
        h = h * 1000003 ^ this.storeStatus.hashCode();
        h = h * 1000003 ^ this.storeCode.hashCode();
        h = h * 1000003 ^ this.storeAddress1.hashCode();
        // A null second address line adds 0, matching equals, where two null values count as
        // equal.
        h = h * 1000003 ^ (storeAddress2 == null ? 0 : this.storeAddress2.hashCode());
        h = h * 1000003 ^ this.storeCity.hashCode();
        h = h * 1000003 ^ this.storeLatitude.hashCode();
        h = h * 1000003 ^ this.storeLongitude.hashCode();
        h = h * 1000003 ^ this.storeName.hashCode();
        h = h * 1000003 ^ this.storePostalcode.hashCode();
        h = h * 1000003 ^ this.storeDistance.hashCode();
        return h;
    }

    /**
     * Holds values until build(); the setters may be called in any order and calling one again
     * overwrites its earlier value.
     */
    static final class StoreItemBuilder extends DeliveryStore.StoreBuilder {
        private String storeId;
        private String storeStatus;
        private String storeCode;
        private String storeAddress1;
        private String storeAddress2;
        private String storeCity;
        private String storeLatitude;
        private String storeLongitude;
        private String storeName;
        private String storePostalcode;
        private String storeDistance;

        @Override
        public StoreBuilder storeId(String storeId) {
            if (storeId == null) {
                throw new NullPointerException("Null storeId");
            }
            this.storeId = storeId;
            return this;
        }
        @Override
        public StoreBuilder storeStatus(String storeStatus) {
            if (storeStatus == null) {
                throw new NullPointerException("Null storeStatus");
            }
            this.storeStatus = storeStatus;
            return this;
        }
        @Override
        public StoreBuilder storeCode(String storeCode) {
            if (storeCode == null) {
                throw new NullPointerException("Null storeCode");
            }
            this.storeCode = storeCode;
            return this;
        }
        @Override
        public StoreBuilder storeAddress1(String storeAddress1) {
            if (storeAddress1 == null) {
                throw new NullPointerException("Null storeAddress1");
            }
            this.storeAddress1 = storeAddress1;
            return this;
        }
        /**
         * This is the only setter that accepts null, so leaving the second address line unset is
         * allowed.
         */
        @Override
        public StoreBuilder storeAddress2(String storeAddress2) {
            this.storeAddress2 = storeAddress2;
            return this;
        }
        @Override
        public StoreBuilder storeCity(String storeCity) {
            if (storeCity == null) {
                throw new NullPointerException("Null storeCity");
            }
            this.storeCity = storeCity;
            return this;
        }
        @Override
        public StoreBuilder storeLatitude(String storeLatitude) {
            if (storeLatitude == null) {
                throw new NullPointerException("Null storeLatitude");
            }
            this.storeLatitude = storeLatitude;
            return this;
        }
        @Override
        public StoreBuilder storeLongitude(String storeLongitude) {
            if (storeLongitude == null) {
                throw new NullPointerException("Null storeLongitude");
            }
            this.storeLongitude = storeLongitude;
            return this;
        }
        @Override
        public StoreBuilder storeName(String storeName) {
            if (storeName == null) {
                throw new NullPointerException("Null storeName");
            }
            this.storeName = storeName;
            return this;
        }
        @Override
        public StoreBuilder storePostalcode(String storePostalcode) {
            if (storePostalcode == null) {
                throw new NullPointerException("Null storePostalcode");
            }
            this.storePostalcode = storePostalcode;
            return this;
        }
        @Override
        public StoreBuilder storeDistance(String storeDistance) {
            if (storeDistance == null) {
                throw new NullPointerException("Null storeDistance");
            }
            this.storeDistance = storeDistance;
            return this;
        }
        @Override
        public DeliveryStore build() {
            // Each missing name is appended with a leading space, so a builder lacking storeId and
            // storeCity fails with "Missing required properties: storeId storeCity".
            String missing = "";
            if (storeId == null) {
                missing += " storeId";
            }
            if (storeStatus == null) {
                missing += " storeStatus";
            }
            if (storeCode == null) {
                missing += " storeCode";
            }
            if (storeAddress1 == null) {
                missing += " storeAddress1";
            }
            if (storeCity == null) {
                missing += " storeCity";
            }
            if (storeLatitude == null) {
                missing += " storeLatitude";
            }
            if (storeLongitude == null) {
                missing += " storeLongitude";
            }
            if (storeName == null) {
                missing += " storeName";
            }
            if (storePostalcode == null) {
                missing += " storePostalcode";
            }
            if (storeDistance == null) {
                missing += " storeDistance";
            }
            // Reports all missing properties together instead of stopping at the first one;
            // storeAddress2 is never among them.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Argument order must match the StoreItem constructor, because every parameter is a
            // String and a swap would not be caught at compile time.
            return new AutoValue_StoreItem(
                    this.storeId,
                    this.storeStatus,
                    this.storeCode,
                    this.storeAddress1,
                    this.storeAddress2,
                    this.storeCity,
                    this.storeLatitude,
                    this.storeLongitude,
                    this.storeName,
                    this.storePostalcode,
                    this.storeDistance);
        }
    }

}
