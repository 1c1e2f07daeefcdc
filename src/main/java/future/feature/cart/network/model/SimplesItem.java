/*
 * Parcelable value type with the same price, pack size, image, quantity, SKU, store, shipment and
 * promotion fields as SimpleItemModel but no ean. It is read through get-prefixed accessors and
 * assembled through a Builder.
 */
package future.feature.cart.network.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * Declares Parcelable but defines none of its methods, so the concrete subclass must supply
 * describeContents and writeToParcel, and Android also needs a CREATOR from it.
 */
@AutoValue
public abstract class SimplesItem implements Parcelable {

    public abstract String getNearestPrice();

    public abstract String getNonMemberNearestPrice();

    public abstract String getMemberPrice();

    public abstract String getPackSize();

    public abstract String getPrice();

    public abstract String getSpecialPrice();

    public abstract List<String> getImages();

    public abstract List<String> getMobileImages();

    /**
     * availableQuantity is an int, so unlike the other properties it cannot be null.
     */
    public abstract int getAvailableQuantity();

    public abstract String getSku();

    public abstract String getStoreCode();

    public abstract String getShipmentType();

    public abstract List<String> getPromotions();

    /**
     * Each call returns a new SimplesItemValue.Builder.
     */
    public static Builder builder() {
        return new SimplesItemValue.Builder();
    }

    /**
     * Has thirteen setters, one per property, named without the accessors' get prefix; each
     * returns the builder, and build() produces the SimplesItem.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder memberPrice(String pricing);

        public abstract Builder packSize(String packSize);

        public abstract Builder price(String price);

        public abstract Builder specialPrice(String specialPrice);

        public abstract Builder images(List<String> images);

        public abstract Builder mobileImages(List<String> mobileImages);

        public abstract Builder availableQuantity(int availableQuantity);

        public abstract Builder sku(String sku);

        public abstract Builder storeCode(String storeCode);

        public abstract Builder shipmentType(String shipmentType);

        public abstract Builder promotions(List<String> promotions);

        public abstract Builder nearestPrice(String nearestPrice);

        public abstract Builder nonMemberNearestPrice(String nonMemberNearestPrice);

        public abstract SimplesItem build();
    }

}
