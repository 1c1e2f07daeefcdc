/*
 * Describes one product with its prices, pack, stock, cart state, images and variant data, as an
 * immutable value with a fluent builder. Callers get a Builder from builder(), set properties in
 * any order and call build(), which checks that the required ones were set before creating the
 * value. The concrete value and builder classes are ProductValue and its nested
 * ProductValueBuilder in the same package.
 */
package future.feature.home.network.model.epoxy;

import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.ImagesItemModel;
import future.feature.product.network.model.MobileImagesItemModel;
import future.feature.product.network.model.SimplesItem;

import java.util.List;

public abstract class Product {

    public abstract String sku();

    public abstract String name();

    public abstract String brand();

    public abstract String originalPrice();

    public abstract String nearestPrice();

    public abstract String packSize();

    /**
     * Held as a primitive here; the builder keeps a boxed copy so it can tell whether the value
     * was ever set.
     */
    public abstract int availableQuantity();

    public abstract boolean packArrowVisibility();

    public abstract boolean inStock();

    public abstract String imageUrl();

    public abstract List<String> offerText();

    public abstract boolean isSkuInCart();

    public abstract int skyQuantityInCart();

    public abstract List<String> categories();

    public abstract String imageOrientation();

    public abstract List<ImagesItemModel> images();

    public abstract String description();

    public abstract String simpleSku();

    public abstract List<AttributesModel> attributes();

    public abstract String frequency();

    public abstract List<SimplesItem> simples();

    public abstract String lastPurchasedOn();

    public abstract List<MobileImagesItemModel> mobileImages();

    public abstract SimplesItem simplesItem();

    /**
     * Presets inStock to false, so a build that never sets it still passes that check; the other
     * required properties have no default.
     */
    public static Builder builder() {
        return new ProductValue.ProductValueBuilder().inStock(false);
    }

    /**
     * Each setter returns the same builder for chaining; which properties may be null or left
     * unset is decided by the implementation in ProductValue.
     */
    public abstract static class Builder {

        public abstract Builder sku(String value);

        public abstract Builder name(String value);

        public abstract Builder brand(String value);

        public abstract Builder originalPrice(String value);

        public abstract Builder nearestPrice(String value);

        public abstract Builder packSize(String value);

        public abstract Builder availableQuantity(int availableQuantity);

        public abstract Builder packArrowVisibility(boolean visible);

        public abstract Builder inStock(boolean inStock);

        public abstract Builder imageUrl(String url);

        public abstract Builder offerText(List<String> offerText);

        public abstract Builder isSkuInCart(boolean skuInCart);

        public abstract Builder skyQuantityInCart(int quantity);

        public abstract Builder categories(List<String> categories);

        public abstract Builder imageOrientation(String orientation);

        public abstract Builder images(List<ImagesItemModel> images);

        public abstract Builder description(String description);

        public abstract Builder simpleSku(String simpleSku);

        public abstract Builder attributes(List<AttributesModel> attributes);

        public abstract Builder frequency(String frequency);

        public abstract Builder simples(List<SimplesItem> simples);

        public abstract Builder lastPurchasedOn(String lastPurchasedOn);

        public abstract Builder mobileImages(List<MobileImagesItemModel> mobileImages);

        public abstract Builder simplesItem(SimplesItem simplesItem);

        /**
         * Creates the product from the values set so far; the implementation throws
         * IllegalStateException naming every required property left unset.
         */
        public abstract Product build();
    }
}
