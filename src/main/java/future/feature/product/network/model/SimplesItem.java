/*
 * Parcelable item with a stock quantity, price strings, image and promotion lists, a sku and store
 * and shipment codes, paired with an abstract Builder. builder() returns a
 * SimplesItemValue.SimplesItemBuilder, whose setters reject null for the required properties and
 * whose build() reports every unset required property at once before creating a SimpleItemParcel.
 */
package future.feature.product.network.model;

import android.os.Parcelable;

import java.util.List;

public abstract class SimplesItem implements Parcelable {

    public abstract int getAvailableQuantity();

    public abstract String getPackSize();

    public abstract List<String> getPromotions();

    public abstract List<String> getImages();

    public abstract List<String> getMobileImages();

    public abstract String getNearestPrice();

    public abstract String getPrice();

    public abstract String getSpecialPrice();

    public abstract String getSku();

    /**
     * Optional, as is getShipmentType: the builder accepts null for both and equality handles them
     * null-safely.
     */
    public abstract String getNonMemberNearestPrice();

    public abstract String getShipmentType();

    public abstract String getStoreCode();

    /**
     * Fresh builder per call; reusing one builder for several build() calls would give items that
     * share the same lists.
     */
    public static Builder builder() {
        return new SimplesItemValue.SimplesItemBuilder();
    }

    public static abstract class Builder {

        public abstract Builder availableQuantity(int availableQuantity);

        public abstract Builder packSize(String packSize);

        public abstract Builder promotions(List<String> promotions);

        public abstract Builder images(List<String> images);

        public abstract Builder mobileImages(List<String> mobileImages);

        public abstract Builder nearestPrice(String nearestPrice);

        public abstract Builder price(String price);

        public abstract Builder specialPrice(String specialPrice);

        public abstract Builder sku(String sku);

        public abstract Builder nonMemberNearestPrice(String nonMemberPrice);

        public abstract Builder shipmentType(String shipmentType);

        public abstract Builder storeCode(String storeCode);

        public abstract SimplesItem build();

    }
}
