/*
 * Immutable ProductInfo value holding sixteen product fields, any of which may be null. Field
 * values are set once in the constructor and returned unchanged by the getters. equals and
 * hashCode cover the same sixteen fields, so two equal objects always hash alike. The nested
 * ProductInfoBuilder gathers values through chained setters and then build passes them, in
 * constructor order, to a new ProductDetailParcel.
 */
package future.feature.basket.network.model;

import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.MobileImagesItemModel;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;
import future.feature.productdetail.network.model.ImagesItem;

import java.util.List;

abstract class ProductInfoValue extends ProductInfo {

    /**
     * None of these fields is checked for null. List fields keep the caller's list by reference,
     * so later changes to that list show through the getters, equals and hashCode.
     */
    private final String groupedColorProducts;
    private final String imageOrientation;
    private final List<ImagesItem> images;
    private final String color;
    private final String deliveryDescription;
    private final String deliveryType;
    private final String description;
    private final List<SimplesItem> simples;
    private final List<AttributesModel> attributes;
    private final String colorNameBrand;
    private final List<MobileImagesItemModel> mobileImages;
    private final String name;
    private final List<String> categories;
    private final String sku;
    private final String simpleSku;
    private final String brand;

    /**
     * Package-private, so instances come from this package, for example from the builder below.
     * Many parameters share the type String, so swapping two of them still compiles and quietly
     * puts values in the wrong fields.
     */
    ProductInfoValue(String groupedColorProducts, String imageOrientation
            , List<ImagesItem> images, String color, String deliveryDescription
            , String deliveryType
            , String description, List<SimplesItem> simples, List<AttributesModel> attributes
            , String colorNameBrand
            , List<MobileImagesItemModel> mobileImages, String name, List<String> categories
            , String sku, String simpleSku, String brand) {
        this.groupedColorProducts = groupedColorProducts;
        this.imageOrientation = imageOrientation;
        this.images = images;
        this.color = color;
        this.deliveryDescription = deliveryDescription;
        this.deliveryType = deliveryType;
        this.description = description;
        this.simples = simples;
        this.attributes = attributes;
        this.colorNameBrand = colorNameBrand;
        this.mobileImages = mobileImages;
        this.name = name;
        this.categories = categories;
        this.sku = sku;
        this.simpleSku = simpleSku;
        this.brand = brand;
    }

    /**
     * Each getter returns the stored reference as is, including null.
     */
    @Override
    public String getGroupedColorProducts() {
        return groupedColorProducts;
    }

    @Override
    public String getImageOrientation() {
        return imageOrientation;
    }

    @Override
    public List<ImagesItem> getImages() {
        return images;
    }

    @Override
    public String getColor() {
        return color;
    }

    @Override
    public String getDeliveryDescription() {
        return deliveryDescription;
    }

    @Override
    public String getDeliveryType() {
        return deliveryType;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public List<SimplesItem> getSimples() {
        return simples;
    }

    @Override
    public List<AttributesModel> getAttributes() {
        return attributes;
    }

    @Override
    public String getColorNameBrand() {
        return colorNameBrand;
    }

    @Override
    public List<MobileImagesItemModel> getMobileImages() {
        return mobileImages;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<String> getCategories() {
        return categories;
    }

    @Override
    public String getSku() {
        return sku;
    }

    @Override
    public String getSimpleSku() {
        return simpleSku;
    }

    @Override
    public String getBrand() {
        return brand;
    }

    /**
     * The prefix is the literal ProductInfo rather than the runtime class name, so every subclass
     * prints the same way. Lists print through their own toString.
     */
    @Override
    public String toString() {
        return "ProductInfo{"
                + "groupedColorProducts=" + groupedColorProducts
                + ", imageOrientation=" + imageOrientation
                + ", images=" + images
                + ", color=" + color
                + ", deliveryDescription=" + deliveryDescription
                + ", deliveryType=" + deliveryType
                + ", description=" + description
                + ", simples=" + simples
                + ", attributes=" + attributes
                + ", colorNameBrand=" + colorNameBrand
                + ", mobileImages=" + mobileImages
                + ", name=" + name
                + ", categories=" + categories
                + ", sku=" + sku
                + ", simpleSku=" + simpleSku
                + ", brand=" + brand
                + "}";
    }

    /**
     * The check accepts any ProductInfo, not only this class, and reads the other side through its
     * getters. An object of another ProductInfo implementation with the same sixteen values is
     * therefore equal.
     */
    @Override
    public boolean equals(Object o) {
        // An identity match skips the sixteen field comparisons.
        if (o == this) {
            return true;
        }
        if (o instanceof ProductInfo) {
            ProductInfo that = (ProductInfo) o;
            // Each field is compared null-safely: two nulls match, and null against a value fails.
            // Lists use List.equals, which compares elements in order, so [a, b] differs from [b,
            // a]. The chain of && stops at the first field that differs.
            return (this.groupedColorProducts == null ? that.getGroupedColorProducts() == null : this.groupedColorProducts.equals(that.getGroupedColorProducts()))
                    && (this.imageOrientation == null ? that.getImageOrientation() == null : this.imageOrientation.equals(that.getImageOrientation()))
                    && (this.images == null ? that.getImages() == null : this.images.equals(that.getImages()))
                    && (this.color == null ? that.getColor() == null : this.color.equals(that.getColor()))
                    && (this.deliveryDescription == null ? that.getDeliveryDescription() == null : this.deliveryDescription.equals(that.getDeliveryDescription()))
                    && (this.deliveryType == null ? that.getDeliveryType() == null : this.deliveryType.equals(that.getDeliveryType()))
                    && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
                    && (this.simples == null ? that.getSimples() == null : this.simples.equals(that.getSimples()))
                    && (this.attributes == null ? that.getAttributes() == null : this.attributes.equals(that.getAttributes()))
                    && (this.colorNameBrand == null ? that.getColorNameBrand() == null : this.colorNameBrand.equals(that.getColorNameBrand()))
                    && (this.mobileImages == null ? that.getMobileImages() == null : this.mobileImages.equals(that.getMobileImages()))
                    && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
                    && (this.categories == null ? that.getCategories() == null : this.categories.equals(that.getCategories()))
                    && (this.sku == null ? that.getSku() == null : this.sku.equals(that.getSku()))
                    && (this.simpleSku == null ? that.getSimpleSku() == null : this.simpleSku.equals(that.getSimpleSku()))
                    && (this.brand == null ? that.getBrand() == null : this.brand.equals(that.getBrand()));
        }
        // This branch is reached for null too, because instanceof is false for null.
        return false;
    }

    /**
     * Starts from 1000003. For each field in declaration order it XORs in the field's hash, or 0
     * for null, and multiplies by 1000003 between fields. Both order and int overflow are part of
     * the result.
     */
    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= (groupedColorProducts == null) ? 0 : this.groupedColorProducts.hashCode();
        // Example: with groupedColorProducts null, h stays 1000003. This multiplication gives
        // 1000006000009, which wraps to -721379959 as an int.
        h *= 1000003;
        h ^= (imageOrientation == null) ? 0 : this.imageOrientation.hashCode();
        h *= 1000003;
        h ^= (images == null) ? 0 : this.images.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : this.color.hashCode();
        h *= 1000003;
        h ^= (deliveryDescription == null) ? 0 : this.deliveryDescription.hashCode();
        h *= 1000003;
        h ^= (deliveryType == null) ? 0 : this.deliveryType.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= (simples == null) ? 0 : this.simples.hashCode();
        h *= 1000003;
        h ^= (attributes == null) ? 0 : this.attributes.hashCode();
        h *= 1000003;
        h ^= (colorNameBrand == null) ? 0 : this.colorNameBrand.hashCode();
        h *= 1000003;
        h ^= (mobileImages == null) ? 0 : this.mobileImages.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (categories == null) ? 0 : this.categories.hashCode();
        h *= 1000003;
        h ^= (sku == null) ? 0 : this.sku.hashCode();
        h *= 1000003;
        h ^= (simpleSku == null) ? 0 : this.simpleSku.hashCode();
        h *= 1000003;
        h ^= (brand == null) ? 0 : this.brand.hashCode();
        // There is no multiplication after the last field, brand. Adding a field means adding it
        // to equals as well, to keep the two consistent.
        return h;
    }

    /**
     * Mutable builder that does no validation. Any setter may be skipped or given null, and that
     * field then reaches the product as null. Each setter returns this so calls can be chained.
     */
    static final class ProductInfoBuilder extends ProductInfo.Builder {
        private String groupedColorProducts;
        private String imageOrientation;
        private List<ImagesItem> images;
        private String color;
        private String deliveryDescription;
        private String deliveryType;
        private String description;
        private List<SimplesItem> simples;
        private List<AttributesModel> attributes;
        private String colorNameBrand;
        private List<MobileImagesItemModel> mobileImages;
        private String name;
        private List<String> categories;
        private String sku;
        private String simpleSku;
        private String brand;

        /**
         * Calling a setter again overwrites the earlier value. Only the last one reaches build.
         */
        @Override
        public ProductInfo.Builder groupedColorProducts(String groupedColorProducts) {
            this.groupedColorProducts = groupedColorProducts;
            return this;
        }

        @Override
        public ProductInfo.Builder imageOrientation(String imageOrientation) {
            this.imageOrientation = imageOrientation;
            return this;
        }

        @Override
        public ProductInfo.Builder images(List<ImagesItem> images) {
            this.images = images;
            return this;
        }

        @Override
        public ProductInfo.Builder color(String color) {
            this.color = color;
            return this;
        }

        @Override
        public ProductInfo.Builder deliveryDescription(String deliveryDescription) {
            this.deliveryDescription = deliveryDescription;
            return this;
        }

        @Override
        public ProductInfo.Builder deliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
            return this;
        }

        @Override
        public ProductInfo.Builder description(String description) {
            this.description = description;
            return this;
        }

        @Override
        public ProductInfo.Builder simples(List<SimplesItem> simples) {
            this.simples = simples;
            return this;
        }

        @Override
        public ProductInfo.Builder attributes(List<AttributesModel> attributes) {
            this.attributes = attributes;
            return this;
        }

        @Override
        public ProductInfo.Builder colorNameBrand(String colorNameBrand) {
            this.colorNameBrand = colorNameBrand;
            return this;
        }

        @Override
        public ProductInfo.Builder mobileImages(List<MobileImagesItemModel> mobileImages) {
            this.mobileImages = mobileImages;
            return this;
        }

        @Override
        public ProductInfo.Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public ProductInfo.Builder categories(List<String> categories) {
            this.categories = categories;
            return this;
        }

        @Override
        public ProductInfo.Builder sku(String sku) {
            this.sku = sku;
            return this;
        }

        @Override
        public ProductInfo.Builder simpleSku(String simpleSku) {
            this.simpleSku = simpleSku;
            return this;
        }

        @Override
        public ProductInfo.Builder brand(String brand) {
            this.brand = brand;
            return this;
        }

        /**
         * Each call creates a new ProductDetailParcel from the current values. Lists are passed by
         * reference, so products built from one builder share them. The argument order must match
         * the constructor's parameter order.
         */
        @Override
        public ProductInfo build() {
            return new ProductDetailParcel(groupedColorProducts, imageOrientation
                    , images, color
                    , deliveryDescription, deliveryType, description, simples
                    , attributes, colorNameBrand, mobileImages, name
                    , categories, sku, simpleSku, brand);
        }
    }
}
