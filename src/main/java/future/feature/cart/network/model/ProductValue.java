package future.feature.cart.network.model;

import java.util.List;

/**
 * The Class ProductValue.
 */
final class ProductValue extends Product {

    /** The product sku. */
    private final String productSku;
    
    /** The product name. */
    private final String productName;
    
    /** The product brand. */
    private final String productBrand;
    
    /** The product original price. */
    private final String productOriginalPrice;
    
    /** The product nearest price. */
    private final String productNearestPrice;
    
    /** The product pack size. */
    private final String productPackSize;
    
    /** The product available quantity. */
    private final int productAvailableQuantity;
    
    /** The product pack arrow visibility. */
    private final boolean productPackArrowVisibility;
    
    /** The product image url. */
    private final String productImageUrl;
    
    /** The product offer text. */
    private final List<String> productOfferText;
    
    /** The product is sku in cart. */
    private final boolean productIsSkuInCart;
    
    /** The product sky quantity in cart. */
    private final int productSkyQuantityInCart;
    
    /** The product categories. */
    private final List<String> productCategories;
    
    /** The product image orientation. */
    private final String productImageOrientation;
    
    /** The product images. */
    private final List<ImagesItemModel> productImages;
    
    /** The product description. */
    private final String productDescription;
    
    /** The product simple sku. */
    private final String productSimpleSku;
    
    /** The product attributes. */
    private final List<AttributesModel> productAttributes;
    
    /** The product frequency. */
    private final String productFrequency;
    
    /** The product simples. */
    private final List<SimplesItem> productSimples;
    
    /** The product last purchased on. */
    private final String productLastPurchasedOn;
    
    /** The product mobile images. */
    private final List<MobileImagesItemModel> productMobileImages;
    
    /** The product simples item. */
    private final SimplesItem productSimplesItem;

    /**
     * Instantiates a new product value.
     *
     * @param sku the sku
     * @param name the name
     * @param brand the brand
     * @param originalPrice the original price
     * @param nearestPrice the nearest price
     * @param packSize the pack size
     * @param availableQuantity the available quantity
     * @param packArrowVisibility the pack arrow visibility
     * @param imageUrl the image url
     * @param offerText the offer text
     * @param isSkuInCart the is sku in cart
     * @param skyQuantityInCart the sky quantity in cart
     * @param categories the categories
     * @param imageOrientation the image orientation
     * @param images the images
     * @param description the description
     * @param simpleSku the simple sku
     * @param attributes the attributes
     * @param frequency the frequency
     * @param simples the simples
     * @param lastPurchasedOn the last purchased on
     * @param mobileImages the mobile images
     * @param simplesItem the simples item
     */
    private ProductValue(
            String sku,
            String name,
            String brand,
            String originalPrice,
            String nearestPrice,
            String packSize,
            int availableQuantity,
            boolean packArrowVisibility,
            String imageUrl,
            List<String> offerText,
            boolean isSkuInCart,
            int skyQuantityInCart,
            List<String> categories,
            String imageOrientation,
            List<ImagesItemModel> images,
            String description,
            String simpleSku,
            List<AttributesModel> attributes,
            String frequency,
            List<SimplesItem> simples,
            String lastPurchasedOn,
            List<MobileImagesItemModel> mobileImages,
            SimplesItem simplesItem) {
        // Only the builder calls this private constructor, and build() has already rejected a null
        // sku, name, brand, originalPrice, nearestPrice, packSize, categories, simples or
        // simplesItem. Those fields are therefore never null. The other reference fields may be
        // null. Lists are stored as given, not copied, so later changes the caller makes to the
        // same list also change this value's equals and hashCode.
        this.productSku = sku;
        this.productName = name;
        this.productBrand = brand;
        this.productOriginalPrice = originalPrice;
        this.productNearestPrice = nearestPrice;
        this.productPackSize = packSize;
        this.productAvailableQuantity = availableQuantity;
        this.productPackArrowVisibility = packArrowVisibility;
        this.productImageUrl = imageUrl;
        this.productOfferText = offerText;
        this.productIsSkuInCart = isSkuInCart;
        this.productSkyQuantityInCart = skyQuantityInCart;
        this.productCategories = categories;
        this.productImageOrientation = imageOrientation;
        this.productImages = images;
        this.productDescription = description;
        this.productSimpleSku = simpleSku;
        this.productAttributes = attributes;
        this.productFrequency = frequency;
        this.productSimples = simples;
        this.productLastPurchasedOn = lastPurchasedOn;
        this.productMobileImages = mobileImages;
        this.productSimplesItem = simplesItem;
    }

    /**
     * Sku.
     *
     * @return the string
     */
    @Override
    public String sku() {
        return productSku;
    }

    /**
     * Name.
     *
     * @return the string
     */
    @Override
    public String name() {
        return productName;
    }

    /**
     * Brand.
     *
     * @return the string
     */
    @Override
    public String brand() {
        return productBrand;
    }

    /**
     * Original price.
     *
     * @return the string
     */
    @Override
    public String originalPrice() {
        return productOriginalPrice;
    }

    /**
     * Nearest price.
     *
     * @return the string
     */
    @Override
    public String nearestPrice() {
        return productNearestPrice;
    }

    /**
     * Pack size.
     *
     * @return the string
     */
    @Override
    public String packSize() {
        return productPackSize;
    }

    /**
     * Available quantity.
     *
     * @return the int
     */
    @Override
    public int availableQuantity() {
        return productAvailableQuantity;
    }

    /**
     * Pack arrow visibility.
     *
     * @return true, if successful
     */
    @Override
    public boolean packArrowVisibility() {
        return productPackArrowVisibility;
    }

    /**
     * Image url.
     *
     * @return the string
     */
    @Override
    public String imageUrl() {
        return productImageUrl;
    }

    /**
     * Offer text.
     *
     * @return the list
     */
    @Override
    public List<String> offerText() {
        // Returns the list held by this value, not a copy. It may be null, because the builder
        // treats offerText as optional.
        return productOfferText;
    }

    /**
     * Checks if is sku in cart.
     *
     * @return true, if successful
     */
    @Override
    public boolean isSkuInCart() {
        return productIsSkuInCart;
    }

    /**
     * Sky quantity in cart.
     *
     * @return the int
     */
    @Override
    public int skyQuantityInCart() {
        return productSkyQuantityInCart;
    }

    /**
     * Categories.
     *
     * @return the list
     */
    @Override
    public List<String> categories() {
        // Never null: both the categories setter and build() reject a missing list.
        return productCategories;
    }

    /**
     * Image orientation.
     *
     * @return the string
     */
    @Override
    public String imageOrientation() {
        return productImageOrientation;
    }

    /**
     * Images.
     *
     * @return the list
     */
    @Override
    public List<ImagesItemModel> images() {
        return productImages;
    }

    /**
     * Description.
     *
     * @return the string
     */
    @Override
    public String description() {
        return productDescription;
    }

    /**
     * Simple sku.
     *
     * @return the string
     */
    @Override
    public String simpleSku() {
        return productSimpleSku;
    }

    /**
     * Attributes.
     *
     * @return the list
     */
    @Override
    public List<AttributesModel> attributes() {
        return productAttributes;
    }

    /**
     * Frequency.
     *
     * @return the string
     */
    @Override
    public String frequency() {
        return productFrequency;
    }

    /**
     * Simples.
     *
     * @return the list
     */
    @Override
    public List<SimplesItem> simples() {
        return productSimples;
    }

    /**
     * Last purchased on.
     *
     * @return the string
     */
    @Override
    public String lastPurchasedOn() {
        return productLastPurchasedOn;
    }

    /**
     * Mobile images.
     *
     * @return the list
     */
    @Override
    public List<MobileImagesItemModel> mobileImages() {
        return productMobileImages;
    }

    /**
     * Simples item.
     *
     * @return the simples item
     */
    @Override
    public SimplesItem simplesItem() {
        // Never null: both the simplesItem setter and build() reject a missing value.
        return productSimplesItem;
    }

    /**
     * To string.
     *
     * @return the string
     */
    @Override
    public String toString() {
        // Optional fields that were never set print as "null". List fields print through their own
        // toString.
        return "Product{"
                + "sku=" + productSku
                + ", name=" + productName
                + ", brand=" + productBrand
                + ", originalPrice=" + productOriginalPrice
                + ", nearestPrice=" + productNearestPrice
                + ", packSize=" + productPackSize
                + ", availableQuantity=" + productAvailableQuantity
                + ", packArrowVisibility=" + productPackArrowVisibility
                + ", imageUrl=" + productImageUrl
                + ", offerText=" + productOfferText
                + ", isSkuInCart=" + productIsSkuInCart
                + ", skyQuantityInCart=" + productSkyQuantityInCart
                + ", categories=" + productCategories
                + ", imageOrientation=" + productImageOrientation
                + ", images=" + productImages
                + ", description=" + productDescription
                + ", simpleSku=" + productSimpleSku
                + ", attributes=" + productAttributes
                + ", frequency=" + productFrequency
                + ", simples=" + productSimples
                + ", lastPurchasedOn=" + productLastPurchasedOn
                + ", mobileImages=" + productMobileImages
                + ", simplesItem=" + productSimplesItem
                + "}";
    }

    /**
     * Equals.
     *
     * @param o the o
     * @return true, if successful
     */
    @Override
    public boolean equals(Object o) {
        // Same reference means equal, so the field-by-field comparison is skipped.
        if (o == this) {
            return true;
        }
        // Any Product is accepted, not only ProductValue, and the other side is read through its
        // accessors. A different Product implementation holding the same values therefore compares
        // equal from this side. A null argument fails instanceof and returns false.
        if (o instanceof Product) {
            Product that = (Product) o;
            // Fields that build() requires use a plain equals call, which cannot throw because
            // they are never null on this side. Optional fields use the null-aware form, so two
            // nulls match and a null never matches a value.
            return (this.productSku.equals(that.sku()))
                    && (this.productName.equals(that.name()))
                    && (this.productBrand.equals(that.brand()))
                    && (this.productOriginalPrice.equals(that.originalPrice()))
                    && (this.productNearestPrice.equals(that.nearestPrice()))
                    && (this.productPackSize.equals(that.packSize()))
                    && (this.productAvailableQuantity == that.availableQuantity())
                    && (this.productPackArrowVisibility == that.packArrowVisibility())
                    && (this.productImageUrl == null ? that.imageUrl() == null : this.productImageUrl.equals(that.imageUrl()))
                    && (this.productOfferText == null ? that.offerText() == null : this.productOfferText.equals(that.offerText()))
                    && (this.productIsSkuInCart == that.isSkuInCart())
                    && (this.productSkyQuantityInCart == that.skyQuantityInCart())
                    && (this.productCategories.equals(that.categories()))
                    && (this.productImageOrientation == null ? that.imageOrientation() == null : this.productImageOrientation.equals(that.imageOrientation()))
                    && (this.productImages == null ? that.images() == null : this.productImages.equals(that.images()))
                    && (this.productDescription == null ? that.description() == null : this.productDescription.equals(that.description()))
                    && (this.productSimpleSku == null ? that.simpleSku() == null : this.productSimpleSku.equals(that.simpleSku()))
                    && (this.productAttributes == null ? that.attributes() == null : this.productAttributes.equals(that.attributes()))
                    && (this.productFrequency == null ? that.frequency() == null : this.productFrequency.equals(that.frequency()))
                    && (this.productSimples.equals(that.simples()))
                    && (this.productLastPurchasedOn == null ? that.lastPurchasedOn() == null : this.productLastPurchasedOn.equals(that.lastPurchasedOn()))
                    && (this.productMobileImages == null ? that.mobileImages() == null : this.productMobileImages.equals(that.mobileImages()))
                    && (this.productSimplesItem.equals(that.simplesItem()));
        }
        return false;
    }

    /**
     * Hash code.
     *
     * @return the int
     */
    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field, in the same order as equals,
        // and int overflow simply wraps. For example, the first two steps give 1 * 1000003 =
        // 1000003, then 1000003 ^ sku.hashCode(). Every field compared in equals must also be
        // mixed in here, or two equal products could hash differently.
        int h = 1;
        h *= 1000003;
        h ^= this.productSku.hashCode();
        h *= 1000003;
        h ^= this.productName.hashCode();
        h *= 1000003;
        h ^= this.productBrand.hashCode();
        h *= 1000003;
        h ^= this.productOriginalPrice.hashCode();
        h *= 1000003;
        h ^= this.productNearestPrice.hashCode();
        h *= 1000003;
        h ^= this.productPackSize.hashCode();
        h *= 1000003;
        // An int field contributes its own value directly, with no further hashing.
        h ^= this.productAvailableQuantity;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h ^= this.productPackArrowVisibility ? 1231 : 1237;
        h *= 1000003;
        // A null optional field contributes 0. This matches equals, where two nulls count as
        // equal.
        h ^= (productImageUrl == null) ? 0 : this.productImageUrl.hashCode();
        h *= 1000003;
        h ^= (productOfferText == null) ? 0 : this.productOfferText.hashCode();
        h *= 1000003;
        h ^= this.productIsSkuInCart ? 1231 : 1237;
        h *= 1000003;
        h ^= this.productSkyQuantityInCart;
        h *= 1000003;
        h ^= this.productCategories.hashCode();
        h *= 1000003;
        h ^= (productImageOrientation == null) ? 0 : this.productImageOrientation.hashCode();
        h *= 1000003;
        h ^= (productImages == null) ? 0 : this.productImages.hashCode();
        h *= 1000003;
        h ^= (productDescription == null) ? 0 : this.productDescription.hashCode();
        h *= 1000003;
        h ^= (productSimpleSku == null) ? 0 : this.productSimpleSku.hashCode();
        h *= 1000003;
        h ^= (productAttributes == null) ? 0 : this.productAttributes.hashCode();
        h *= 1000003;
        h ^= (productFrequency == null) ? 0 : this.productFrequency.hashCode();
        h *= 1000003;
        h ^= this.productSimples.hashCode();
        h *= 1000003;
        h ^= (productLastPurchasedOn == null) ? 0 : this.productLastPurchasedOn.hashCode();
        h *= 1000003;
        h ^= (productMobileImages == null) ? 0 : this.productMobileImages.hashCode();
        h *= 1000003;
        h ^= this.productSimplesItem.hashCode();
        return h;
    }

    /**
     * The Class ProductValueBuilder.
     */
    static final class ProductValueBuilder extends Product.Builder {
        
        /** The pending sku. */
        private String pendingSku;
        
        /** The pending name. */
        private String pendingName;
        
        /** The pending brand. */
        private String pendingBrand;
        
        /** The pending original price. */
        private String pendingOriginalPrice;
        
        /** The pending nearest price. */
        private String pendingNearestPrice;
        
        /** The pending pack size. */
        private String pendingPackSize;
        
        /** The pending available quantity. */
        private Integer pendingAvailableQuantity;
        
        /** The pending pack arrow visibility. */
        private Boolean pendingPackArrowVisibility;
        
        /** The pending image url. */
        private String pendingImageUrl;
        
        /** The pending offer text. */
        private List<String> pendingOfferText;
        
        /** The pending is sku in cart. */
        private Boolean pendingIsSkuInCart;
        
        /** The pending sky quantity in cart. */
        private Integer pendingSkyQuantityInCart;
        
        /** The pending categories. */
        private List<String> pendingCategories;
        
        /** The pending image orientation. */
        private String pendingImageOrientation;
        
        /** The pending images. */
        private List<ImagesItemModel> pendingImages;
        
        /** The pending description. */
        private String pendingDescription;
        
        /** The pending simple sku. */
        private String pendingSimpleSku;
        
        /** The pending attributes. */
        private List<AttributesModel> pendingAttributes;
        
        /** The pending frequency. */
        private String pendingFrequency;
        
        /** The pending simples. */
        private List<SimplesItem> pendingSimples;
        
        /** The pending last purchased on. */
        private String pendingLastPurchasedOn;
        
        /** The pending mobile images. */
        private List<MobileImagesItemModel> pendingMobileImages;
        
        /** The pending simples item. */
        private SimplesItem pendingSimplesItem;

        /**
         * Sku.
         *
         * @param sku the sku
         * @return the builder
         */
        @Override
        public Builder sku(String sku) {
            // Setters for fields that build() requires reject null at once, so the exception is
            // thrown at the caller that passed it. Setters for optional fields store null as
            // given: imageUrl, offerText, imageOrientation, images, description, simpleSku,
            // attributes, frequency, lastPurchasedOn and mobileImages.
            if (sku == null) {
                throw new NullPointerException("Null sku");
            }
            this.pendingSku = sku;
            return this;
        }

        /**
         * Name.
         *
         * @param name the name
         * @return the builder
         */
        @Override
        public Builder name(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.pendingName = name;
            return this;
        }

        /**
         * Brand.
         *
         * @param brand the brand
         * @return the builder
         */
        @Override
        public Builder brand(String brand) {
            if (brand == null) {
                throw new NullPointerException("Null brand");
            }
            this.pendingBrand = brand;
            return this;
        }

        /**
         * Original price.
         *
         * @param originalPrice the original price
         * @return the builder
         */
        @Override
        public Builder originalPrice(String originalPrice) {
            if (originalPrice == null) {
                throw new NullPointerException("Null originalPrice");
            }
            this.pendingOriginalPrice = originalPrice;
            return this;
        }

        /**
         * Nearest price.
         *
         * @param nearestPrice the nearest price
         * @return the builder
         */
        @Override
        public Builder nearestPrice(String nearestPrice) {
            if (nearestPrice == null) {
                throw new NullPointerException("Null nearestPrice");
            }
            this.pendingNearestPrice = nearestPrice;
            return this;
        }

        /**
         * Pack size.
         *
         * @param packSize the pack size
         * @return the builder
         */
        @Override
        public Builder packSize(String packSize) {
            if (packSize == null) {
                throw new NullPointerException("Null packSize");
            }
            this.pendingPackSize = packSize;
            return this;
        }

        /**
         * Available quantity.
         *
         * @param availableQuantity the available quantity
         * @return the builder
         */
        @Override
        public Builder availableQuantity(int availableQuantity) {
            // The value is boxed into an Integer field so that null can mean "never set". Because
            // 0 and false are valid values, only a setter that was never called makes build()
            // report the property as missing.
            this.pendingAvailableQuantity = availableQuantity;
            return this;
        }

        /**
         * Pack arrow visibility.
         *
         * @param packArrowVisibility the pack arrow visibility
         * @return the builder
         */
        @Override
        public Builder packArrowVisibility(boolean packArrowVisibility) {
            this.pendingPackArrowVisibility = packArrowVisibility;
            return this;
        }

        /**
         * Image url.
         *
         * @param imageUrl the image url
         * @return the builder
         */
        @Override
        public Builder imageUrl(String imageUrl) {
            // Null is accepted here, and build() does not check imageUrl, so the resulting Product
            // may hold a null image URL.
            this.pendingImageUrl = imageUrl;
            return this;
        }

        /**
         * Offer text.
         *
         * @param offerText the offer text
         * @return the builder
         */
        @Override
        public Builder offerText(List<String> offerText) {
            this.pendingOfferText = offerText;
            return this;
        }

        /**
         * Checks if is sku in cart.
         *
         * @param isSkuInCart the is sku in cart
         * @return the builder
         */
        @Override
        public Builder isSkuInCart(boolean isSkuInCart) {
            this.pendingIsSkuInCart = isSkuInCart;
            return this;
        }

        /**
         * Sky quantity in cart.
         *
         * @param skyQuantityInCart the sky quantity in cart
         * @return the builder
         */
        @Override
        public Builder skyQuantityInCart(int skyQuantityInCart) {
            this.pendingSkyQuantityInCart = skyQuantityInCart;
            return this;
        }

        /**
         * Categories.
         *
         * @param categories the categories
         * @return the builder
         */
        @Override
        public Builder categories(List<String> categories) {
            // categories is required, unlike the other list fields of this builder except simples.
            if (categories == null) {
                throw new NullPointerException("Null categories");
            }
            this.pendingCategories = categories;
            return this;
        }

        /**
         * Image orientation.
         *
         * @param imageOrientation the image orientation
         * @return the builder
         */
        @Override
        public Builder imageOrientation(String imageOrientation) {
            this.pendingImageOrientation = imageOrientation;
            return this;
        }

        /**
         * Images.
         *
         * @param images the images
         * @return the builder
         */
        @Override
        public Builder images(List<ImagesItemModel> images) {
            this.pendingImages = images;
            return this;
        }

        /**
         * Description.
         *
         * @param description the description
         * @return the builder
         */
        @Override
        public Builder description(String description) {
            this.pendingDescription = description;
            return this;
        }

        /**
         * Simple sku.
         *
         * @param simpleSku the simple sku
         * @return the builder
         */
        @Override
        public Builder simpleSku(String simpleSku) {
            this.pendingSimpleSku = simpleSku;
            return this;
        }

        /**
         * Attributes.
         *
         * @param attributes the attributes
         * @return the builder
         */
        @Override
        public Builder attributes(List<AttributesModel> attributes) {
            this.pendingAttributes = attributes;
            return this;
        }

        /**
         * Frequency.
         *
         * @param frequency the frequency
         * @return the builder
         */
        @Override
        public Builder frequency(String frequency) {
            this.pendingFrequency = frequency;
            return this;
        }

        /**
         * Simples.
         *
         * @param simples the simples
         * @return the builder
         */
        @Override
        public Builder simples(List<SimplesItem> simples) {
            if (simples == null) {
                throw new NullPointerException("Null simples");
            }
            this.pendingSimples = simples;
            return this;
        }

        /**
         * Last purchased on.
         *
         * @param lastPurchasedOn the last purchased on
         * @return the builder
         */
        @Override
        public Builder lastPurchasedOn(String lastPurchasedOn) {
            this.pendingLastPurchasedOn = lastPurchasedOn;
            return this;
        }

        /**
         * Mobile images.
         *
         * @param mobileImages the mobile images
         * @return the builder
         */
        @Override
        public Builder mobileImages(List<MobileImagesItemModel> mobileImages) {
            this.pendingMobileImages = mobileImages;
            return this;
        }

        /**
         * Simples item.
         *
         * @param simplesItem the simples item
         * @return the builder
         */
        @Override
        public Builder simplesItem(SimplesItem simplesItem) {
            // simplesItem is required, and equals and hashCode call methods on it without a null
            // check.
            if (simplesItem == null) {
                throw new NullPointerException("Null simplesItem");
            }
            this.pendingSimplesItem = simplesItem;
            return this;
        }

        /**
         * Builds the.
         *
         * @return the product
         */
        @Override
        public Product build() {
            // All required properties that were never set are collected before throwing, so one
            // failure names every gap. Each name is appended with a leading space, which also
            // supplies the space after the colon. For example, if only sku and categories were
            // never set, the message is "Missing required properties: sku categories".
            String missing = "";
            if (this.pendingSku == null) {
                missing += " sku";
            }
            if (this.pendingName == null) {
                missing += " name";
            }
            if (this.pendingBrand == null) {
                missing += " brand";
            }
            if (this.pendingOriginalPrice == null) {
                missing += " originalPrice";
            }
            if (this.pendingNearestPrice == null) {
                missing += " nearestPrice";
            }
            if (this.pendingPackSize == null) {
                missing += " packSize";
            }
            // The check is on the boxed field, so an explicit 0 passes and only a never-set
            // quantity fails.
            if (this.pendingAvailableQuantity == null) {
                missing += " availableQuantity";
            }
            if (this.pendingPackArrowVisibility == null) {
                missing += " packArrowVisibility";
            }
            if (this.pendingIsSkuInCart == null) {
                missing += " isSkuInCart";
            }
            if (this.pendingSkyQuantityInCart == null) {
                missing += " skyQuantityInCart";
            }
            if (this.pendingCategories == null) {
                missing += " categories";
            }
            if (this.pendingSimples == null) {
                missing += " simples";
            }
            if (this.pendingSimplesItem == null) {
                missing += " simplesItem";
            }
            // Optional fields are not checked above and may still be null when the value is built.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed quantity and flag fields unbox into the constructor's int and boolean
            // parameters. This cannot throw, because the checks above already ran. The builder
            // keeps its state, so calling build() again returns another equal Product.
            return new ProductValue(
                    this.pendingSku,
                    this.pendingName,
                    this.pendingBrand,
                    this.pendingOriginalPrice,
                    this.pendingNearestPrice,
                    this.pendingPackSize,
                    this.pendingAvailableQuantity,
                    this.pendingPackArrowVisibility,
                    this.pendingImageUrl,
                    this.pendingOfferText,
                    this.pendingIsSkuInCart,
                    this.pendingSkyQuantityInCart,
                    this.pendingCategories,
                    this.pendingImageOrientation,
                    this.pendingImages,
                    this.pendingDescription,
                    this.pendingSimpleSku,
                    this.pendingAttributes,
                    this.pendingFrequency,
                    this.pendingSimples,
                    this.pendingLastPurchasedOn,
                    this.pendingMobileImages,
                    this.pendingSimplesItem
            );
        }
    }

}
