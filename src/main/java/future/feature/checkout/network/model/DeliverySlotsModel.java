/*
 * Parcelable value describing one delivery slot as twelve string fields, among them date, start
 * and end time, store identifiers, capacity and status. The package-private
 * DeliverySlotsModelValue supplies the stored fields, equality and the builder that builder()
 * returns. DateTimeMap groups lists of these models under string keys. Even availableSlots and
 * capacity are strings, so any numeric use needs parsing by the caller.
 */
package future.feature.checkout.network.model;

import android.os.Parcelable;

public abstract class DeliverySlotsModel implements Parcelable {

    public static Builder builder() {
        return new DeliverySlotsModelValue.DeliverySlotsModelBuilderImpl();
    }

    public abstract String date();

    public abstract String deliveryTypeId();

    public abstract String deliverySlotCalenderId();

    public abstract String pickupMethod();

    public abstract String startTime();

    public abstract String availableSlots();

    public abstract String endTime();

    public abstract String storeId();

    public abstract String deliveryStoreSlotId();

    public abstract String capacity();

    public abstract String status();

    public abstract String storeCode();

    /**
     * Each setter returns the builder for chaining, and build() produces the instance once all
     * twelve fields are set.
     */
    public static abstract class Builder {

        public abstract Builder date(final String val);

        public abstract Builder deliveryTypeId(final String val);

        public abstract Builder deliverySlotCalenderId(final String val);

        public abstract Builder pickupMethod(final String val);

        public abstract Builder startTime(final String val);

        public abstract Builder availableSlots(final String val);

        public abstract Builder endTime(final String val);

        public abstract Builder storeId(final String val);

        public abstract Builder deliveryStoreSlotId(final String val);

        public abstract Builder capacity(final String val);

        public abstract Builder status(final String val);

        public abstract Builder storeCode(final String val);

        public abstract DeliverySlotsModel build();

    }
}
