/*
 * Describes a store as eleven string values behind abstract getters, plus a builder for making
 * one; builder() hands out a StoreItem.StoreItemBuilder, so the concrete class behind a built
 * store is decided there, not by callers.
 */
package future.feature.deliverystore.model;

import android.os.Parcelable;

/**
 * A store that delivers to the customer's address, as listed by the store pickers.
 */
public abstract class DeliveryStore implements Parcelable {

    public abstract String getStoreId();

    public abstract String getStoreStatus();

    public abstract String getStoreCode();

    public abstract String getStoreAddress1();

    public abstract String getStoreAddress2();

    public abstract String getStoreCity();

    public abstract String getStoreLatitude();

    public abstract String getStoreLongitude();

    public abstract String getStoreName();

    public abstract String getStorePostalcode();

    public abstract String getStoreDistance();

    /**
     * Each call returns a new builder, so values set for one store don't carry over to another.
     */
    public static StoreBuilder builder() {
        return new StoreItem.StoreItemBuilder();
    }

    /**
     * Every setter returns the builder so calls chain, ending in build(); which values build()
     * requires is up to the concrete subclass.
     */
    public abstract static class StoreBuilder {

        public abstract StoreBuilder storeId(String storeId);

        public abstract StoreBuilder storeStatus(String storeStatus);

        public abstract StoreBuilder storeCode(String storeCode);

        public abstract StoreBuilder storeAddress1(String storeAddress1);

        public abstract StoreBuilder storeAddress2(String storeAddress2);

        public abstract StoreBuilder storeCity(String storeCity);

        public abstract StoreBuilder storeLatitude(String storeLatitude);

        public abstract StoreBuilder storeLongitude(String storeLongitude);

        public abstract StoreBuilder storeName(String storeName);

        public abstract StoreBuilder storePostalcode(String storePostalcode);

        public abstract StoreBuilder storeDistance(String storeDistance);

        public abstract DeliveryStore build();
    }
}
