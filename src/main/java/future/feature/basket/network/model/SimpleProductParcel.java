/*
 * Flattens a SimplesItemValue into a Parcel and rebuilds it for Android's Parcelable mechanism.
 * writeToParcel writes twelve fields in a fixed sequence, and CREATOR reads them back in that
 * sequence before calling the constructor. Only nonMemberNearestPrice and shipmentType carry the
 * 0/1 null flag. The other strings go straight through writeString and readString, and the three
 * lists through writeList and readArrayList.
 */
package future.feature.basket.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import future.feature.product.network.model.SimplesItem;

import java.util.List;

/**
 * Parcelable implementation of SimplesItemValue.
 * Nullable strings are written with a leading flag: 0 when a value follows, 1 when it is null.
 */
 final class SimpleProductParcel extends SimplesItemValue {

    SimpleProductParcel(
            int availableQuantity,
            String packSize,
            List<String> promotions,
            List<String> images,
            List<String> mobileImages,
            String nearestPrice,
            String price,
            String specialPrice,
            String sku,
            String nonMemberNearestPrice,
            String shipmentType,
            String storeCode) {
        super(availableQuantity,
                packSize,
                promotions,
                images,
                mobileImages,
                nearestPrice,
                price,
                specialPrice,
                sku,
                nonMemberNearestPrice,
                shipmentType,
                storeCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // availableQuantity is a primitive int written with no flag, and it must be the first
        // value read back.
        out.writeInt(getAvailableQuantity());

        // Unflagged strings depend only on writeString and readString being paired at the same
        // position, so nothing is written ahead of them.
        out.writeString(getPackSize());

        out.writeList(getPromotions());

        out.writeList(getImages());

        out.writeList(getMobileImages());

        out.writeString(getNearestPrice());

        out.writeString(getPrice());

        out.writeString(getSpecialPrice());

        out.writeString(getSku());

        
        // A null value writes only 1, and a present value writes 0 then the string, so the reader
        // consumes a string only after reading 0.
        if (getNonMemberNearestPrice() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getNonMemberNearestPrice());
        }

        
        if (getShipmentType() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getShipmentType());
        }

        // storeCode is the last value written; any field added after it must also be read after
        // storeCode in createFromParcel.
        out.writeString(getStoreCode());

    }

    public static final Parcelable.Creator<SimpleProductParcel> CREATOR = new Parcelable.Creator<SimpleProductParcel>() {
        public SimpleProductParcel createFromParcel(Parcel source) {
            // Each read mirrors writeToParcel; the int read here is availableQuantity, and reading
            // packSize first would misinterpret the stream.
            int availableQuantity = source.readInt();

            String packSize = source.readString();

            // SimplesItem's class loader is passed so readArrayList can resolve the list element
            // classes.
            List<String> promotions = source.readArrayList(SimplesItem.class.getClassLoader());

            List<String> images = source.readArrayList(SimplesItem.class.getClassLoader());

            List<String> mobileImages = source.readArrayList(SimplesItem.class.getClassLoader());

            String nearestPrice = source.readString();

            String price = source.readString();

            String specialPrice = source.readString();

            String sku = source.readString();

            
            
            String nonMemberNearestPrice;
            if (source.readInt() == 0)
                nonMemberNearestPrice = source.readString();
            else
                nonMemberNearestPrice = null;

            
            String shipmentType;
            if (source.readInt() == 0)
                shipmentType = source.readString();
            else
                shipmentType = null;

            String storeCode = source.readString();

            return new SimpleProductParcel(
                    availableQuantity,
                    packSize,
                    promotions,
                    images,
                    mobileImages,
                    nearestPrice,
                    price,
                    specialPrice,
                    sku,
                    nonMemberNearestPrice,
                    shipmentType,
                    storeCode);
        }

        // Required by the Parcelable.Creator contract; returns an array of the requested size with
        // every slot null.
        public SimpleProductParcel[] newArray(int size) {
            return new SimpleProductParcel[size];
        }
    };
}
