/*
 * Value type holding prices, pack size, image lists, available quantity, SKU, store code, shipment
 * type, promotions and EAN codes, assembled through a Builder.
 */
package future.feature.cart.network.model;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class SimpleItemModel {
    /**
     * Every price is a String, so this type does no arithmetic or formatting on prices.
     */
    public abstract String nearestPrice();

    public abstract String nonMemberNearestPrice();

    public abstract String memberPrice();

    public abstract String packSize();

    public abstract String price();

    public abstract String specialPrice();

    public abstract List<String> images();

    public abstract List<String> mobileImages();

    public abstract int availableQuantity();

    public abstract String sku();

    public abstract String storeCode();

    public abstract String shipmentType();

    public abstract List<String> promotions();

    /**
     * ean is a List, so more than one code can be held.
     */
    public abstract List<String> ean();

    /**
     * Each call returns a new SimpleItemModelValue.SimpleItemModelValueBuilder, so builders are
     * not shared.
     */
    public static Builder builder() {
        return new SimpleItemModelValue.SimpleItemModelValueBuilder();
    }

    /**
     * Has one setter per property, fourteen in all, each named after its property and returning
     * the builder for chaining; build() produces the SimpleItemModel.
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

        public abstract Builder ean(List<String> ean);

        public abstract Builder nearestPrice(String nearestPrice);

        public abstract Builder nonMemberNearestPrice(String nonMemberNearestPrice);

        public abstract SimpleItemModel build();
    }
}
