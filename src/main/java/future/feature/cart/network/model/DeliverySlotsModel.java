/*
 * Describes one store delivery slot: ids, date, start and end times, capacity, available slots,
 * status, pickup method and delivery type, all held as strings. Instances are built through the
 * DeliverySlotsModelValue.Builder returned by builder(), and the type is Parcelable.
 */
package future.feature.cart.network.model;

import android.os.Parcelable;

public abstract class DeliverySlotsModel implements Parcelable {

    public abstract String deliveryStoreSlotId();
    public abstract String storeId();
    public abstract String date();
    public abstract String startTime();
    public abstract String endTime();
    /**
     * Capacity and available slots are strings, so any arithmetic needs parsing first, and parsing
     * fails on non-numeric text.
     */
    public abstract String capacity();
    public abstract String availableSlots();
    public abstract String status();
    public abstract String storeCode();
    public abstract String pickupMethod();
    public abstract String deliveryTypeId();
    public abstract String deliverySlotCalenderId();

    public static Builder builder() {
        return new DeliverySlotsModelValue.Builder();
    }
    /**
     * Each setter returns the builder so calls chain, ending in build().
     */
    public static abstract class Builder {
        public abstract Builder deliveryStoreSlotId(String deliveryStoreSlotId);
        public abstract Builder storeId(String storeId);
        public abstract Builder date(String date);
        public abstract Builder startTime(String startTime);
        public abstract Builder endTime(String endTime);
        public abstract Builder capacity(String capacity);
        public abstract Builder availableSlots(String availableSlots);
        public abstract Builder status(String status);
        public abstract Builder storeCode(String storeCode);
        public abstract Builder pickupMethod(String pickupMethod);
        public abstract Builder deliveryTypeId(String deliveryTypeId);
        public abstract Builder deliverySlotCalenderId(String deliverySlotCalenderId);
        public abstract DeliverySlotsModel build();
    }
}
