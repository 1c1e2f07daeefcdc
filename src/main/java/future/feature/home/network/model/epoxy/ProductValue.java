/*
 * Immutable implementation of Product plus its builder. ProductValueBuilder collects properties,
 * using boxed Integer and Boolean fields so that an unset primitive can be told apart from 0 or
 * false; build() checks the fourteen required properties and then calls the private constructor,
 * which assigns all twenty-four fields without further checks. As a result the required object
 * fields are non-null in every built instance, so equals and hashCode dereference them directly
 * while treating the ten optional ones null-safely. equals and hashCode read the same fields, so
 * equal products hash alike.
 */
package future.feature.home.network.model.epoxy;

import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.ImagesItemModel;
import future.feature.product.network.model.MobileImagesItemModel;
import future.feature.product.network.model.SimplesItem;

import java.util.List;

/**
 * Package-private and final; outside the package a product is obtained through Product.builder().
 */
final class ProductValue extends Product {

    /**
     * sku, name, brand, both prices and packSize are required; the builder rejects null for each,
     * so these are never null once built.
     */
    private final String sku;
    private final String name;
    private final String brand;
    private final String originalPrice;
    private final String nearestPrice;
    private final String packSize;
    /**
     * The primitive fields hold the values the builder unboxed; 0 and false are ordinary set
     * values here, not markers for absence.
     */
    private final int availableQuantity;
    private final boolean packArrowVisibility;
    private final boolean inStock;
    /**
     * From here on the object fields are optional and may be null, except categories, simples and
     * simplesItem, which build() requires.
     */
    private final String imageUrl;
    private final List<String> offerText;
    private final boolean isSkuInCart;
    private final int skyQuantityInCart;
    private final List<String> categories;
    private final String imageOrientation;
    private final List<ImagesItemModel> images;
    private final String description;
    private final String simpleSku;
    private final List<AttributesModel> attributes;
    private final String frequency;
    private final List<SimplesItem> simples;
    private final String lastPurchasedOn;
    private final List<MobileImagesItemModel> mobileImages;
    private final SimplesItem simplesItem;

    /**
     * Private, so instances come only from ProductValueBuilder.build(), which has already checked
     * the required values; every argument, lists included, is assigned by reference with no
     * copying.
     */
    private ProductValue(String sku, String name, String brand, String originalPrice, String nearestPrice,
                         String packSize, int availableQuantity, boolean packArrowVisibility, boolean inStock,
                         String imageUrl, List<String> offerText, boolean isSkuInCart, int skyQuantityInCart,
                         List<String> categories, String imageOrientation, List<ImagesItemModel> images, String description,
                         String simpleSku, List<AttributesModel> attributes, String frequency,
                         List<SimplesItem> simples, String lastPurchasedOn, List<MobileImagesItemModel> mobileImages,
                         SimplesItem simplesItem) {
        this.sku = sku;
        this.name = name;
        this.brand = brand;
        this.originalPrice = originalPrice;
        this.nearestPrice = nearestPrice;
        this.packSize = packSize;
        this.availableQuantity = availableQuantity;
        this.packArrowVisibility = packArrowVisibility;
        this.inStock = inStock;
        this.imageUrl = imageUrl;
        this.offerText = offerText;
        this.isSkuInCart = isSkuInCart;
        this.skyQuantityInCart = skyQuantityInCart;
        this.categories = categories;
        this.imageOrientation = imageOrientation;
        this.images = images;
        this.description = description;
        this.simpleSku = simpleSku;
        this.attributes = attributes;
        this.frequency = frequency;
        this.simples = simples;
        this.lastPurchasedOn = lastPurchasedOn;
        this.mobileImages = mobileImages;
        this.simplesItem = simplesItem;
    }

    @Override
    public String sku() {
        return sku;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String brand() {
        return brand;
    }

    @Override
    public String originalPrice() {
        return originalPrice;
    }

    @Override
    public String nearestPrice() {
        return nearestPrice;
    }

    @Override
    public String packSize() {
        return packSize;
    }

    @Override
    public int availableQuantity() {
        return availableQuantity;
    }

    @Override
    public boolean packArrowVisibility() {
        return packArrowVisibility;
    }

    @Override
    public boolean inStock() {
        return inStock;
    }

    /**
     * May be null; the builder neither requires nor checks an image URL.
     */
    @Override
    public String imageUrl() {
        return imageUrl;
    }

    /**
     * Returns the stored list reference, which may be null because offerText is optional.
     */
    @Override
    public List<String> offerText() {
        return offerText;
    }

    @Override
    public boolean isSkuInCart() {
        return isSkuInCart;
    }

    @Override
    public int skyQuantityInCart() {
        return skyQuantityInCart;
    }

    /**
     * Never null for a built instance, since both the setter and build() reject a missing
     * categories list.
     */
    @Override
    public List<String> categories() {
        return categories;
    }

    @Override
    public String imageOrientation() {
        return imageOrientation;
    }

    @Override
    public List<ImagesItemModel> images() {
        return images;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public String simpleSku() {
        return simpleSku;
    }

    @Override
    public List<AttributesModel> attributes() {
        return attributes;
    }

    @Override
    public String frequency() {
        return frequency;
    }

    @Override
    public List<SimplesItem> simples() {
        return simples;
    }

    @Override
    public String lastPurchasedOn() {
        return lastPurchasedOn;
    }

    @Override
    public List<MobileImagesItemModel> mobileImages() {
        return mobileImages;
    }

    @Override
    public SimplesItem simplesItem() {
        // Never null for a built instance; simplesItem is required by both its setter and build().
        return simplesItem;
    }

    /**
     * Lists all 24 fields in declaration order; null optionals appear as the text null because
     * string concatenation converts them that way.
     */
    @Override
    public String toString() {
        return "Product{"
                + "sku=" + sku
                + ", name=" + name
                + ", brand=" + brand
                + ", originalPrice=" + originalPrice
                + ", nearestPrice=" + nearestPrice
                + ", packSize=" + packSize
                + ", availableQuantity=" + availableQuantity
                + ", packArrowVisibility=" + packArrowVisibility
                + ", inStock=" + inStock
                + ", imageUrl=" + imageUrl
                + ", offerText=" + offerText
                + ", isSkuInCart=" + isSkuInCart
                + ", skyQuantityInCart=" + skyQuantityInCart
                + ", categories=" + categories
                + ", imageOrientation=" + imageOrientation
                + ", images=" + images
                + ", description=" + description
                + ", simpleSku=" + simpleSku
                + ", attributes=" + attributes
                + ", frequency=" + frequency
                + ", simples=" + simples
                + ", lastPurchasedOn=" + lastPurchasedOn
                + ", mobileImages=" + mobileImages
                + ", simplesItem=" + simplesItem
                + "}";
    }

    /**
     * Two products are equal when all 24 properties match; the other side may be any Product
     * implementation and is read through its accessors.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Anything that is not a Product, null included, falls through to false.
        if (o instanceof Product) {
            Product that = (Product) o;
            // Required String and list fields call equals directly, relying on build() having
            // rejected null on this side; primitives compare with ==; each optional field uses the
            // pattern where a null on this side matches only a null on the other. The && chain
            // stops at the first mismatch, so later fields are not read once one differs.
            return this.sku.equals(that.sku())
                    && this.name.equals(that.name())
                    && this.brand.equals(that.brand())
                    && this.originalPrice.equals(that.originalPrice())
                    && this.nearestPrice.equals(that.nearestPrice())
                    && this.packSize.equals(that.packSize())
                    && this.availableQuantity == that.availableQuantity()
                    && this.packArrowVisibility == that.packArrowVisibility()
                    && this.inStock == that.inStock()
                    && ((this.imageUrl == null)
                    ? ((that.imageUrl() == null))
                    : this.imageUrl.equals(that.imageUrl()))
                    && ((this.offerText == null)
                    ? ((that.offerText() == null))
                    : this.offerText.equals(that.offerText()))
                    && this.isSkuInCart == that.isSkuInCart()
                    && this.skyQuantityInCart == that.skyQuantityInCart()
                    && this.categories.equals(that.categories())
                    && ((this.imageOrientation == null)
                    ? ((that.imageOrientation() == null))
                    : this.imageOrientation.equals(that.imageOrientation()))
                    && ((this.images == null)
                    ? ((that.images() == null))
                    : this.images.equals(that.images()))
                    && ((this.description == null)
                    ? ((that.description() == null))
                    : this.description.equals(that.description()))
                    && ((this.simpleSku == null)
                    ? ((that.simpleSku() == null))
                    : this.simpleSku.equals(that.simpleSku()))
                    && ((this.attributes == null)
                    ? ((that.attributes() == null))
                    : this.attributes.equals(that.attributes()))
                    && ((this.frequency == null)
                    ? ((that.frequency() == null))
                    : this.frequency.equals(that.frequency()))
                    && this.simples.equals(that.simples())
                    && ((this.lastPurchasedOn == null)
                    ? ((that.lastPurchasedOn() == null))
                    : this.lastPurchasedOn.equals(that.lastPurchasedOn()))
                    && ((this.mobileImages == null)
                    ? ((that.mobileImages() == null))
                    : this.mobileImages.equals(that.mobileImages()))
                    && this.simplesItem.equals(that.simplesItem());
        }
        return false;
    }

    /**
     * Combines all 24 fields in the same order equals reads them, so products that compare equal
     * produce the same hash.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in the next field's hash,
        // with int overflow wrapping around. For example, starting from 1 the first step gives
        // 1000003, and a sku of "a" (hash 97) turns it into 1000003 ^ 97 = 999970.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.sku.hashCode();
        h$ *= 1000003;
        h$ ^= this.name.hashCode();
        h$ *= 1000003;
        h$ ^= this.brand.hashCode();
        h$ *= 1000003;
        h$ ^= this.originalPrice.hashCode();
        h$ *= 1000003;
        h$ ^= this.nearestPrice.hashCode();
        h$ *= 1000003;
        h$ ^= this.packSize.hashCode();
        h$ *= 1000003;
        // An int field is XORed in as its own value, so availableQuantity 5 contributes 5 at this
        // step.
        h$ ^= this.availableQuantity;
        h$ *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        h$ ^= this.packArrowVisibility ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.inStock ? 1231 : 1237;
        h$ *= 1000003;
        // A null optional contributes 0, which matches equals treating two nulls as equal.
        h$ ^= (this.imageUrl == null) ? 0 : this.imageUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (this.offerText == null) ? 0 : this.offerText.hashCode();
        h$ *= 1000003;
        h$ ^= this.isSkuInCart ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.skyQuantityInCart;
        h$ *= 1000003;
        h$ ^= this.categories.hashCode();
        h$ *= 1000003;
        h$ ^= (this.imageOrientation == null) ? 0 : this.imageOrientation.hashCode();
        h$ *= 1000003;
        h$ ^= (this.images == null) ? 0 : this.images.hashCode();
        h$ *= 1000003;
        h$ ^= (this.description == null) ? 0 : this.description.hashCode();
        h$ *= 1000003;
        h$ ^= (this.simpleSku == null) ? 0 : this.simpleSku.hashCode();
        h$ *= 1000003;
        h$ ^= (this.attributes == null) ? 0 : this.attributes.hashCode();
        h$ *= 1000003;
        h$ ^= (this.frequency == null) ? 0 : this.frequency.hashCode();
        h$ *= 1000003;
        h$ ^= this.simples.hashCode();
        h$ *= 1000003;
        h$ ^= (this.lastPurchasedOn == null) ? 0 : this.lastPurchasedOn.hashCode();
        h$ *= 1000003;
        h$ ^= (this.mobileImages == null) ? 0 : this.mobileImages.hashCode();
        h$ *= 1000003;
        h$ ^= this.simplesItem.hashCode();
        return h$;
    }

    /**
     * Mutable builder; each setter stores its argument and returns this for chaining, and calling
     * a setter again replaces the earlier value.
     */
    static final class ProductValueBuilder
            extends Product.Builder {
        private String sku;
        private String name;
        private String brand;
        private String originalPrice;
        private String nearestPrice;
        private String packSize;
        /**
         * Boxed so that null means the setter was never called, letting build() report a missing
         * quantity even though 0 is a legal value.
         */
        private Integer availableQuantity;
        private Boolean packArrowVisibility;
        /**
         * Product.builder() sets this to false before handing the builder out.
         */
        private Boolean inStock;
        /**
         * The optional fields default to null and build() does not check them; among the object
         * fields only categories, simples and simplesItem are checked.
         */
        private String imageUrl;
        private List<String> offerText;
        private Boolean isSkuInCart;
        private Integer skyQuantityInCart;
        private List<String> categories;
        private String imageOrientation;
        private List<ImagesItemModel> images;
        private String description;
        private String simpleSku;
        private List<AttributesModel> attributes;
        private String frequency;
        private List<SimplesItem> simples;
        private String lastPurchasedOn;
        private List<MobileImagesItemModel> mobileImages;
        private SimplesItem simplesItem;

        @Override
        public Builder sku(String value) {
            // Required String setters throw NullPointerException at once, so a null is caught at
            // the call that passed it rather than reported later by build().
            if (value == null) {
                throw new NullPointerException("Null sku");
            }
            this.sku = value;
            return this;
        }

        @Override
        public Builder name(String value) {
            if (value == null) {
                throw new NullPointerException("Null name");
            }
            this.name = value;
            return this;
        }

        @Override
        public Builder brand(String value) {
            if (value == null) {
                throw new NullPointerException("Null brand");
            }
            this.brand = value;
            return this;
        }

        @Override
        public Builder originalPrice(String value) {
            if (value == null) {
                throw new NullPointerException("Null originalPrice");
            }
            this.originalPrice = value;
            return this;
        }

        @Override
        public Builder nearestPrice(String value) {
            if (value == null) {
                throw new NullPointerException("Null nearestPrice");
            }
            this.nearestPrice = value;
            return this;
        }

        @Override
        public Builder packSize(String value) {
            if (value == null) {
                throw new NullPointerException("Null packSize");
            }
            this.packSize = value;
            return this;
        }

        @Override
        public Builder availableQuantity(int availableQuantity) {
            // Autoboxes the int; any value, including 0 or a negative number, counts as set.
            this.availableQuantity = availableQuantity;
            return this;
        }

        @Override
        public Builder packArrowVisibility(boolean packArrowVisibility) {
            this.packArrowVisibility = packArrowVisibility;
            return this;
        }

        @Override
        public Builder inStock(boolean inStock) {
            // Overrides the false preset applied by Product.builder().
            this.inStock = inStock;
            return this;
        }

        @Override
        public Builder imageUrl(String imageUrl) {
            // No null check: a null imageUrl is accepted and stored, and build() does not require
            // one.
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public Builder offerText(List<String> offerText) {
            this.offerText = offerText;
            return this;
        }

        @Override
        public Builder isSkuInCart(boolean isSkuInCart) {
            this.isSkuInCart = isSkuInCart;
            return this;
        }

        @Override
        public Builder skyQuantityInCart(int skyQuantityInCart) {
            this.skyQuantityInCart = skyQuantityInCart;
            return this;
        }

        @Override
        public Builder categories(List<String> categories) {
            // categories is required, so null is rejected here, while an empty list is accepted.
            if (categories == null) {
                throw new NullPointerException("Null categories");
            }
            this.categories = categories;
            return this;
        }

        @Override
        public Builder imageOrientation(String imageOrientation) {
            this.imageOrientation = imageOrientation;
            return this;
        }

        @Override
        public Builder images(List<ImagesItemModel> images) {
            this.images = images;
            return this;
        }

        @Override
        public Builder description(String description) {
            this.description = description;
            return this;
        }

        @Override
        public Builder simpleSku(String simpleSku) {
            this.simpleSku = simpleSku;
            return this;
        }

        @Override
        public Builder attributes(List<AttributesModel> attributes) {
            this.attributes = attributes;
            return this;
        }

        @Override
        public Builder frequency(String frequency) {
            this.frequency = frequency;
            return this;
        }

        @Override
        public Builder simples(List<SimplesItem> simples) {
            // Same rule as categories: null throws immediately, an empty list is fine.
            if (simples == null) {
                throw new NullPointerException("Null simples");
            }
            this.simples = simples;
            return this;
        }

        @Override
        public Builder lastPurchasedOn(String lastPurchasedOn) {
            this.lastPurchasedOn = lastPurchasedOn;
            return this;
        }

        @Override
        public Builder mobileImages(List<MobileImagesItemModel> mobileImages) {
            this.mobileImages = mobileImages;
            return this;
        }

        @Override
        public Builder simplesItem(SimplesItem simplesItem) {
            // simplesItem is the one required non-list object field; null throws at once.
            if (simplesItem == null) {
                throw new NullPointerException("Null simplesItem");
            }
            this.simplesItem = simplesItem;
            return this;
        }

        @Override
        public Product build() {
            // missing collects a space-prefixed name for each required property still null, always
            // in this fixed order.
            String missing = "";
            if (this.sku == null) {
                missing += " sku";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.brand == null) {
                missing += " brand";
            }
            if (this.originalPrice == null) {
                missing += " originalPrice";
            }
            if (this.nearestPrice == null) {
                missing += " nearestPrice";
            }
            if (this.packSize == null) {
                missing += " packSize";
            }
            // For the boxed primitives, null is the only sign that the setter was never called.
            if (this.availableQuantity == null) {
                missing += " availableQuantity";
            }
            if (this.packArrowVisibility == null) {
                missing += " packArrowVisibility";
            }
            // Can only be reported when the builder was created directly instead of through
            // Product.builder(), which presets inStock.
            if (this.inStock == null) {
                missing += " inStock";
            }
            if (this.isSkuInCart == null) {
                missing += " isSkuInCart";
            }
            if (this.skyQuantityInCart == null) {
                missing += " skyQuantityInCart";
            }
            // categories, simples and simplesItem are the only object fields checked besides the
            // six Strings; the other lists and Strings may stay null.
            if (this.categories == null) {
                missing += " categories";
            }
            if (this.simples == null) {
                missing += " simples";
            }
            if (this.simplesItem == null) {
                missing += " simplesItem";
            }
            // If sku and brand were never set, missing is " sku brand" and the message reads
            // "Missing required properties: sku brand".
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing the Integer and Boolean fields cannot throw NullPointerException here
            // because the checks above ensured none is null; each call creates a new ProductValue
            // that shares the builder's list references.
            return new ProductValue(this.sku, this.name, this.brand, this.originalPrice, this.nearestPrice,
                    this.packSize, this.availableQuantity, this.packArrowVisibility, this.inStock, this.imageUrl,
                    this.offerText, this.isSkuInCart, this.skyQuantityInCart, this.categories, this.imageOrientation,
                    this.images, this.description, this.simpleSku, this.attributes, this.frequency, this.simples,
                    this.lastPurchasedOn, this.mobileImages, this.simplesItem);
        }
    }
}
