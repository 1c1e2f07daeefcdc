/*
 * Lets a delivery slot travel through an Android Parcel: writeToParcel puts the twelve values held
 * by the parent class into the parcel, and CREATOR builds a new object from them. Parcel entries
 * carry no names, so the two sides stay correct only while both keep the same sequence.
 */
package future.feature.checkout.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of DeliverySlotsModelValue. The twelve strings are written and read in
 * constructor order.
 */
final class DeliverySlotsModelParcel extends DeliverySlotsModelValue {

    public static final Parcelable.Creator<DeliverySlotsModelParcel> CREATOR = new Parcelable.Creator<DeliverySlotsModelParcel>() {
        @Override
        public DeliverySlotsModelParcel createFromParcel(Parcel in) {
            // Each readString call takes the next value, so argument position alone decides which
            // field it fills; a value written as null reads back as null.
            return new DeliverySlotsModelParcel(
                in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public DeliverySlotsModelParcel[] newArray(int size) {
            return new DeliverySlotsModelParcel[size];
        }
    };

    DeliverySlotsModelParcel(String date, String deliveryTypeId, String deliverySlotCalenderId, String pickupMethod,
            String startTime, String availableSlots, String endTime, String storeId,
            String deliveryStoreSlotId, String capacity, String status, String storeCode) {
        super(date, deliveryTypeId, deliverySlotCalenderId, pickupMethod, startTime, availableSlots, endTime, storeId, deliveryStoreSlotId, capacity, status, storeCode);
    }

    /**
     * Adding a field means adding a write here and a read in CREATOR at the same position, or
     * every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date());
        dest.writeString(deliveryTypeId());
        dest.writeString(deliverySlotCalenderId());
        dest.writeString(pickupMethod());
        dest.writeString(startTime());
        dest.writeString(availableSlots());
        dest.writeString(endTime());
        dest.writeString(storeId());
        dest.writeString(deliveryStoreSlotId());
        dest.writeString(capacity());
        dest.writeString(status());
        dest.writeString(storeCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
