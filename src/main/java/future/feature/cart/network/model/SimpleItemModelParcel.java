package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The Class SimpleItemModelParcel.
 */
final class SimpleItemModelParcel extends SimplesItemValue {

    /** The Constant CREATOR. */
    public static final Parcelable.Creator<SimpleItemModelParcel> CREATOR = new Parcelable.Creator() {

        /**
         * Creates the from parcel.
         *
         * @param in the in
         * @return the simple item model parcel
         */
        @Override
        public SimpleItemModelParcel createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        /**
         * New array.
         *
         * @param size the size
         * @return the simple item model parcel[]
         */
        @Override
        public SimpleItemModelParcel[] newArray(int size) {
            return newTypedArray(size);
        }

        /**
         * Reads a simple item model parcel; nullable strings are preceded by a 0/1 presence flag.
         *
         * @param in the in
         * @return the simple item model parcel
         */
        public SimpleItemModelParcel readFromParcel(Parcel in) {
            // Fields are read in exactly the order writeToParcel writes them. A Parcel carries no
            // field names, so reordering either side alone shifts every later value. For
            // shipmentType and nonMemberNearestPrice, a flag of 0 means a string follows, and any
            // other flag means null with no string to read.
            SimpleItemModelParcel simpleItemModelParcel = new SimpleItemModelParcel(in.readInt(),
                    in.readString(),
                    in.readArrayList(SimplesItem.class.getClassLoader()),
                    in.readArrayList(SimplesItem.class.getClassLoader()),
                    in.readArrayList(SimplesItem.class.getClassLoader()),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    ((in.readInt() == 0) ? in.readString() : null),
                    in.readString(),
                    ((in.readInt() == 0) ? in.readString() : null)
            );
            return simpleItemModelParcel;
        }

        /**
         * New typed array.
         *
         * @param size the size
         * @return the simple item model parcel[]
         */
        public SimpleItemModelParcel[] newTypedArray(int size) {
            // Android calls this through CREATOR when it needs an array of this type. The slots
            // start out null.
            return new SimpleItemModelParcel[size];
        }
    };

    /**
     * Instantiates a new simple item model parcel.
     *
     * @param availableQuantity the available quantity
     * @param packSize the pack size
     * @param promotions the promotions
     * @param images the images
     * @param mobileImages the mobile images
     * @param nearestPrice the nearest price
     * @param price the price
     * @param memberPrice the member price
     * @param specialPrice the special price
     * @param sku the sku
     * @param shipmentType the shipment type
     * @param storeCode the store code
     * @param nonMemberNearestPrice the non member nearest price
     */
    SimpleItemModelParcel(int availableQuantity,
                          String packSize,
                          List<String> promotions,
                          List<String> images,
                          List<String> mobileImages,
                          String nearestPrice,
                          String price,
                          String memberPrice,
                          String specialPrice,
                          String sku,
                          String shipmentType,
                          String storeCode,
                          String nonMemberNearestPrice) {
        super(availableQuantity, packSize, promotions, images, mobileImages, nearestPrice,
                price, memberPrice, specialPrice, sku, shipmentType, storeCode,
                nonMemberNearestPrice);
    }

    /**
     * Describe contents.
     *
     * @return the int
     */
    @Override
    public int describeContents() {
        // 0 means the written data holds no file descriptors.
        return 0;
    }

    /**
     * Write to parcel.
     *
     * @param dest the dest
     * @param flags the flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay identical to the read order in readFromParcel.
        dest.writeInt(getAvailableQuantity());
        dest.writeString(getPackSize());
        dest.writeList(getPromotions());
        dest.writeList(getImages());
        dest.writeList(getMobileImages());
        dest.writeString(getNearestPrice());
        dest.writeString(getPrice());
        dest.writeString(getMemberPrice());
        dest.writeString(getSpecialPrice());
        dest.writeString(getSku());
        // 1 marks a null value with nothing after it. 0 marks a present value followed by the
        // string. The reader treats only 0 as present.
        if (getShipmentType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getShipmentType());
        }

        // storeCode is written without a presence flag, between the two flagged fields.
        dest.writeString(getStoreCode());

        if (getNonMemberNearestPrice() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getNonMemberNearestPrice());
        }
    }
}
