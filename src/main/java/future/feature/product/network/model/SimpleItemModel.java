/*
 * Declares the read-only properties of an item, a stock quantity, price strings, image, promotion
 * and ean lists and store and shipment codes, together with an abstract Builder that sets each one
 * by chained calls and ends with build(). The static builder() is the entry point and hands back a
 * new SimpleItemValue.Builder.
 */
package future.feature.product.network.model;

import java.util.List;

public abstract class SimpleItemModel {

    /**
     * A primitive int, so unlike the String and List properties it cannot represent an absent
     * value.
     */
    public abstract int availableQuantity();

    public abstract String packSize();

    public abstract List<String> promotions();

    public abstract List<String> images();

    public abstract List<String> mobileImages();

    public abstract String nearestPrice();

    public abstract String price();

    public abstract String specialPrice();

    public abstract String sku();

    public abstract List<String> ean();

    public abstract String shipmentType();

    public abstract String storeCode();

    public abstract String nonMemberNearestPrice();

    /**
     * Each call creates a fresh builder, so separate builds share no builder state.
     */
    public static SimpleItemModel.Builder builder() {
        return new SimpleItemValue.Builder();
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

        public abstract Builder nonMemberNearestPrice(String nonMemberNetPrice);

        public abstract Builder storeCode(String storeCode);

        public abstract Builder shipmentType(String shipmentType);

        /**
         * The ean list is set through the builder like the other lists, and ends with build()
         * returning the finished SimpleItemModel.
         */
        public abstract Builder ean(List<String> ean);
        
        public abstract SimpleItemModel build();
    }
}
