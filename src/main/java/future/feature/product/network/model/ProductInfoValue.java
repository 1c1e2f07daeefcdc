/*
 * Immutable product record of sixteen properties, plain strings plus lists of images, simples,
 * attributes, mobile images and categories, none of them checked for null. The nested
 * ProductInfoBuilder collects values through chained setters, and its build() hands them, in
 * constructor order, to a new ProductDetailsParcel. Equality and hashing treat each property
 * null-safely, so two instances of this class with the same values, matching nulls included, are
 * equal and hash the same. Lists travel by reference from the setter into the built object, so
 * changing one afterwards changes equality and hashes.
 */
package future.feature.product.network.model;

import java.util.List;

abstract class ProductInfoValue extends ProductInfo {

    /**
     * All sixteen fields are final and may be null; nothing here substitutes a default for an
     * absent value.
     */
    private final String groupedColorProducts;
    private final String imageOrientation;
    /**
     * Fully qualified because ImagesItem lives in the productdetail model package; it is kept
     * apart from mobileImages, which holds MobileImagesItemModel entries.
     */
    private final List<future.feature.productdetail.network.model.ImagesItem> images;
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
     * Stores each argument as given, with no null checks, so every property is optional; build()
     * in the builder below passes its values in exactly this parameter order, and swapping two
     * same-typed arguments there would silently mix up fields.
     */
    ProductInfoValue(final String groupedColorProducts, final String imageOrientation,
                     final List<future.feature.productdetail.network.model.ImagesItem> images,
                     final String color, final String deliveryDescription,
                     final String deliveryType, final String description,
                     final List<SimplesItem> simples,
                     final List<AttributesModel> attributes, final String colorNameBrand,
                     final List<MobileImagesItemModel> mobileImages, final String name,
                     final List<String> categories, final String sku, final String simpleSku,
                     final String brand) {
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
     * Getters return stored values unchanged, null included, so callers must handle an absent
     * value for every property.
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
    public List<future.feature.productdetail.network.model.ImagesItem> getImages() {
        // Returns the stored list itself, not a copy, so a caller that changes it also changes
        // this object's equals and hashCode results.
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
     * Null properties print as "null" through string concatenation rather than throwing.
     */
    @Override
    public String toString() {
        return "ProductInfo{groupedColorProducts=" + groupedColorProducts + ", imageOrientation=" + imageOrientation
                + ", images=" + images + ", color=" + color + ", deliveryDescription=" + deliveryDescription
                + ", deliveryType=" + deliveryType + ", description=" + description + ", simples=" + simples
                + ", attributes=" + attributes + ", colorNameBrand=" + colorNameBrand + ", mobileImages="
                + mobileImages + ", name=" + name + ", categories=" + categories + ", sku=" + sku
                + ", simpleSku=" + simpleSku + ", brand=" + brand + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ProductInfo and compares through its getters; a property matches when both
        // sides are null or when equals() on this side's non-null value returns true.
        if (o instanceof ProductInfo) {
            ProductInfo info = (ProductInfo) o;
            // The && chain stops at the first mismatch: if this color is null and the other's is
            // "red", the color check yields false and no later property is compared.
            return (groupedColorProducts == null ? info.getGroupedColorProducts() == null
                            : groupedColorProducts.equals(info.getGroupedColorProducts()))
                    && (imageOrientation == null ? info.getImageOrientation() == null
                            : imageOrientation.equals(info.getImageOrientation()))
                    && (images == null ? info.getImages() == null : images.equals(info.getImages()))
                    && (color == null ? info.getColor() == null : color.equals(info.getColor()))
                    && (deliveryDescription == null ? info.getDeliveryDescription() == null
                            : deliveryDescription.equals(info.getDeliveryDescription()))
                    && (deliveryType == null ? info.getDeliveryType() == null
                            : deliveryType.equals(info.getDeliveryType()))
                    && (description == null ? info.getDescription() == null
                            : description.equals(info.getDescription()))
                    && (simples == null ? info.getSimples() == null : simples.equals(info.getSimples()))
                    && (attributes == null ? info.getAttributes() == null
                            : attributes.equals(info.getAttributes()))
                    && (colorNameBrand == null ? info.getColorNameBrand() == null
                            : colorNameBrand.equals(info.getColorNameBrand()))
                    && (mobileImages == null ? info.getMobileImages() == null
                            : mobileImages.equals(info.getMobileImages()))
                    && (name == null ? info.getName() == null : name.equals(info.getName()))
                    && (categories == null ? info.getCategories() == null
                            : categories.equals(info.getCategories()))
                    && (sku == null ? info.getSku() == null : sku.equals(info.getSku()))
                    && (simpleSku == null ? info.getSimpleSku() == null : simpleSku.equals(info.getSimpleSku()))
                    && (brand == null ? info.getBrand() == null : brand.equals(info.getBrand()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one property's hash, wrapping on int
        // overflow; the properties used must stay the same as those compared in equals so that
        // equal objects keep equal hashes.
        int h = 1;
        h *= 1000003;
        // A null property contributes 0, matching equals, where two nulls count as equal; with
        // groupedColorProducts null, h stays at 1000003 after this step.
        h ^= (groupedColorProducts == null) ? 0 : groupedColorProducts.hashCode();
        h *= 1000003;
        h ^= (imageOrientation == null) ? 0 : imageOrientation.hashCode();
        h *= 1000003;
        h ^= (images == null) ? 0 : images.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        h *= 1000003;
        h ^= (deliveryDescription == null) ? 0 : deliveryDescription.hashCode();
        h *= 1000003;
        h ^= (deliveryType == null) ? 0 : deliveryType.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (simples == null) ? 0 : simples.hashCode();
        h *= 1000003;
        h ^= (attributes == null) ? 0 : attributes.hashCode();
        h *= 1000003;
        h ^= (colorNameBrand == null) ? 0 : colorNameBrand.hashCode();
        h *= 1000003;
        h ^= (mobileImages == null) ? 0 : mobileImages.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (categories == null) ? 0 : categories.hashCode();
        h *= 1000003;
        h ^= (sku == null) ? 0 : sku.hashCode();
        h *= 1000003;
        h ^= (simpleSku == null) ? 0 : simpleSku.hashCode();
        h *= 1000003;
        h ^= (brand == null) ? 0 : brand.hashCode();
        return h;
    }

    /**
     * Mutable builder whose fields all start null; no property is required, so build() can run
     * with any subset set.
     */
    static final class ProductInfoBuilder extends ProductInfo.Builder {
        private String groupedColorProducts;
        private String imageOrientation;
        private List<future.feature.productdetail.network.model.ImagesItem> images;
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
         * Package-private; no setup is needed because every field already starts null.
         */
        ProductInfoBuilder() {
        }

        /**
         * Each setter stores its argument, null included, and returns this so calls can be
         * chained; setting a property twice keeps the last value.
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

        /**
         * Keeps the list reference, so the built object shares it with whoever passed it in.
         */
        @Override
        public ProductInfo.Builder images(List<future.feature.productdetail.network.model.ImagesItem> images) {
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
         * No validation: unset properties reach the new object as null. The builder's fields are
         * not cleared, so calling build() again returns a separate object with the same values and
         * the same shared lists.
         */
        @Override
        public ProductInfo build() {
            return new ProductDetailsParcel(groupedColorProducts,
                    imageOrientation,
                    images,
                    color,
                    deliveryDescription,
                    deliveryType,
                    description,
                    simples,
                    attributes,
                    colorNameBrand,
                    mobileImages,
                    name,
                    categories,
                    sku,
                    simpleSku,
                    brand);
        }

    }
}
