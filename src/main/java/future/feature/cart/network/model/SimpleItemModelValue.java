package future.feature.cart.network.model;

import java.util.List;

/**
 * The Class SimpleItemModelValue.
 */
final class SimpleItemModelValue extends SimpleItemModel {

    /** The product available quantity. */
    private final int productAvailableQuantity;
    
    /** The product pack size. */
    private final String productPackSize;
    
    /** The product promotions. */
    private final List<String> productPromotions;
    
    /** The product images. */
    private final List<String> productImages;
    
    /** The product mobile images. */
    private final List<String> productMobileImages;
    
    /** The product ean. */
    private final List<String> productEan;
    
    /** The product nearest price. */
    private final String productNearestPrice;
    
    /** The product member price. */
    private final String productMemberPrice;
    
    /** The product price. */
    private final String productPrice;
    
    /** The product special price. */
    private final String productSpecialPrice;
    
    /** The product sku. */
    private final String productSku;
    
    /** The product store code. */
    private final String productStoreCode;
    
    /** The product non member nearest price. */
    private final String productNonMemberNearestPrice;
    
    /** The product shipment type. */
    private final String productShipmentType;

    /**
     * Instantiates a new simple item model value.
     *
     * @param availableQuantity the available quantity
     * @param packSize the pack size
     * @param promotions the promotions
     * @param images the images
     * @param mobileImages the mobile images
     * @param ean the ean
     * @param nearestPrice the nearest price
     * @param memberPrice the member price
     * @param price the price
     * @param specialPrice the special price
     * @param sku the sku
     * @param storeCode the store code
     * @param nonMemberNearestPrice the non member nearest price
     * @param shipmentType the shipment type
     */
    private SimpleItemModelValue(
            int availableQuantity,
            String packSize,
            List<String> promotions,
            List<String> images,
            List<String> mobileImages,
            List<String> ean,
            String nearestPrice,
            String memberPrice,
            String price,
            String specialPrice,
            String sku,
            String storeCode,
            String nonMemberNearestPrice,
            String shipmentType) {
        // Only the builder calls this private constructor. By then every field except
        // nonMemberNearestPrice has been checked as non-null. The four lists are stored as given,
        // not copied, so a caller that later changes one of them also changes this value's equals
        // and hashCode.
        this.productAvailableQuantity = availableQuantity;
        this.productPackSize = packSize;
        this.productPromotions = promotions;
        this.productImages = images;
        this.productMobileImages = mobileImages;
        this.productEan = ean;
        this.productNearestPrice = nearestPrice;
        this.productMemberPrice = memberPrice;
        this.productPrice = price;
        this.productSpecialPrice = specialPrice;
        this.productSku = sku;
        this.productStoreCode = storeCode;
        this.productNonMemberNearestPrice = nonMemberNearestPrice;
        this.productShipmentType = shipmentType;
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
     * Pack size.
     *
     * @return the string
     */
    @Override
    public String packSize() {
        return productPackSize;
    }

    /**
     * Promotions.
     *
     * @return the list
     */
    @Override
    public List<String> promotions() {
        return productPromotions;
    }

    /**
     * Images.
     *
     * @return the list
     */
    @Override
    public List<String> images() {
        return productImages;
    }

    /**
     * Mobile images.
     *
     * @return the list
     */
    @Override
    public List<String> mobileImages() {
        return productMobileImages;
    }

    /**
     * Ean.
     *
     * @return the list
     */
    @Override
    public List<String> ean() {
        return productEan;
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
     * Member price.
     *
     * @return the string
     */
    @Override
    public String memberPrice() {
        return productMemberPrice;
    }

    /**
     * Price.
     *
     * @return the string
     */
    @Override
    public String price() {
        return productPrice;
    }

    /**
     * Special price.
     *
     * @return the string
     */
    @Override
    public String specialPrice() {
        return productSpecialPrice;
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
     * Store code.
     *
     * @return the string
     */
    @Override
    public String storeCode() {
        return productStoreCode;
    }

    /**
     * Non member nearest price.
     *
     * @return the string
     */
    @Override
    public String nonMemberNearestPrice() {
        // This is the only accessor in this class that may return null, because the builder treats
        // nonMemberNearestPrice as optional.
        return productNonMemberNearestPrice;
    }

    /**
     * Shipment type.
     *
     * @return the string
     */
    @Override
    public String shipmentType() {
        return productShipmentType;
    }

    /**
     * To string.
     *
     * @return the string
     */
    @Override
    public String toString() {
        // Fields appear in the same order as the constructor parameters, and list fields print
        // through their own toString.
        return "SimpleItemModel{"
                + "availableQuantity=" + productAvailableQuantity + ", "
                + "packSize=" + productPackSize + ", "
                + "promotions=" + productPromotions + ", "
                + "images=" + productImages + ", "
                + "mobileImages=" + productMobileImages + ", "
                + "ean=" + productEan + ", "
                + "nearestPrice=" + productNearestPrice + ", "
                + "memberPrice=" + productMemberPrice + ", "
                + "price=" + productPrice + ", "
                + "specialPrice=" + productSpecialPrice + ", "
                + "sku=" + productSku + ", "
                + "storeCode=" + productStoreCode + ", "
                + "nonMemberNearestPrice=" + productNonMemberNearestPrice + ", "
                + "shipmentType=" + productShipmentType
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
        // Same reference means equal, so the fourteen field comparisons are skipped.
        if (o == this) {
            return true;
        }
        // Any SimpleItemModel is accepted and is read through its accessors. Another
        // implementation with the same values therefore compares equal from this side. A null
        // argument fails instanceof and returns false.
        if (o instanceof SimpleItemModel) {
            SimpleItemModel that = (SimpleItemModel) o;
            // Every field except nonMemberNearestPrice is required by build(), so a plain equals
            // call on this side cannot throw. nonMemberNearestPrice uses the null-aware form, so
            // two nulls match.
            return (this.productAvailableQuantity == that.availableQuantity())
                    && (this.productPackSize.equals(that.packSize()))
                    && (this.productPromotions.equals(that.promotions()))
                    && (this.productImages.equals(that.images()))
                    && (this.productMobileImages.equals(that.mobileImages()))
                    && (this.productEan.equals(that.ean()))
                    && (this.productNearestPrice.equals(that.nearestPrice()))
                    && (this.productMemberPrice.equals(that.memberPrice()))
                    && (this.productPrice.equals(that.price()))
                    && (this.productSpecialPrice.equals(that.specialPrice()))
                    && (this.productSku.equals(that.sku()))
                    && (this.productStoreCode.equals(that.storeCode()))
                    && (this.productNonMemberNearestPrice == null ? that.nonMemberNearestPrice() == null : this.productNonMemberNearestPrice.equals(that.nonMemberNearestPrice()))
                    && (this.productShipmentType.equals(that.shipmentType()));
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
        // Each step multiplies by 1000003 and XORs in one field, in equals' order, with int
        // overflow wrapping. For example, the first two steps give 1 * 1000003 = 1000003, then
        // 1000003 ^ availableQuantity. A field added to equals must also be mixed in here, to keep
        // equal objects hashing alike.
        int h = 1;
        h *= 1000003;
        // The int quantity contributes its own value, with no further hashing.
        h ^= this.productAvailableQuantity;
        h *= 1000003;
        h ^= this.productPackSize.hashCode();
        h *= 1000003;
        h ^= this.productPromotions.hashCode();
        h *= 1000003;
        h ^= this.productImages.hashCode();
        h *= 1000003;
        h ^= this.productMobileImages.hashCode();
        h *= 1000003;
        h ^= this.productEan.hashCode();
        h *= 1000003;
        h ^= this.productNearestPrice.hashCode();
        h *= 1000003;
        h ^= this.productMemberPrice.hashCode();
        h *= 1000003;
        h ^= this.productPrice.hashCode();
        h *= 1000003;
        h ^= this.productSpecialPrice.hashCode();
        h *= 1000003;
        h ^= this.productSku.hashCode();
        h *= 1000003;
        h ^= this.productStoreCode.hashCode();
        h *= 1000003;
        // A null nonMemberNearestPrice contributes 0, matching equals, where two nulls count as
        // equal.
        h ^= (productNonMemberNearestPrice == null) ? 0 : this.productNonMemberNearestPrice.hashCode();
        h *= 1000003;
        h ^= this.productShipmentType.hashCode();
        return h;
    }

    /**
     * The Class SimpleItemModelValueBuilder.
     */
    static final class SimpleItemModelValueBuilder extends SimpleItemModel.Builder {

        /** The pending available quantity. */
        private Integer pendingAvailableQuantity;
        
        /** The pending pack size. */
        private String pendingPackSize;
        
        /** The pending promotions. */
        private List<String> pendingPromotions;
        
        /** The pending images. */
        private List<String> pendingImages;
        
        /** The pending mobile images. */
        private List<String> pendingMobileImages;
        
        /** The pending ean. */
        private List<String> pendingEan;
        
        /** The pending nearest price. */
        private String pendingNearestPrice;
        
        /** The pending member price. */
        private String pendingMemberPrice;
        
        /** The pending price. */
        private String pendingPrice;
        
        /** The pending special price. */
        private String pendingSpecialPrice;
        
        /** The pending sku. */
        private String pendingSku;
        
        /** The pending store code. */
        private String pendingStoreCode;
        
        /** The pending non member nearest price. */
        private String pendingNonMemberNearestPrice;
        
        /** The pending shipment type. */
        private String pendingShipmentType;

        /**
         * Available quantity.
         *
         * @param availableQuantity the available quantity
         * @return the builder
         */
        @Override
        public Builder availableQuantity(int availableQuantity) {
            // The value is boxed into an Integer field so null can mean "never set". An explicit 0
            // still counts as set in build().
            this.pendingAvailableQuantity = availableQuantity;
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
            // Setters for required fields throw NullPointerException immediately, naming the
            // property, rather than waiting for build().
            if (packSize == null) {
                throw new NullPointerException("Null packSize");
            }
            this.pendingPackSize = packSize;
            return this;
        }

        /**
         * Promotions.
         *
         * @param promotions the promotions
         * @return the builder
         */
        @Override
        public Builder promotions(List<String> promotions) {
            if (promotions == null) {
                throw new NullPointerException("Null promotions");
            }
            this.pendingPromotions = promotions;
            return this;
        }

        /**
         * Images.
         *
         * @param images the images
         * @return the builder
         */
        @Override
        public Builder images(List<String> images) {
            if (images == null) {
                throw new NullPointerException("Null images");
            }
            this.pendingImages = images;
            return this;
        }

        /**
         * Mobile images.
         *
         * @param mobileImages the mobile images
         * @return the builder
         */
        @Override
        public Builder mobileImages(List<String> mobileImages) {
            if (mobileImages == null) {
                throw new NullPointerException("Null mobileImages");
            }
            this.pendingMobileImages = mobileImages;
            return this;
        }

        /**
         * Ean.
         *
         * @param ean the ean
         * @return the builder
         */
        @Override
        public Builder ean(List<String> ean) {
            if (ean == null) {
                throw new NullPointerException("Null ean");
            }
            this.pendingEan = ean;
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
         * Member price.
         *
         * @param memberPrice the member price
         * @return the builder
         */
        @Override
        public Builder memberPrice(String memberPrice) {
            if (memberPrice == null) {
                throw new NullPointerException("Null memberPrice");
            }
            this.pendingMemberPrice = memberPrice;
            return this;
        }

        /**
         * Price.
         *
         * @param price the price
         * @return the builder
         */
        @Override
        public Builder price(String price) {
            if (price == null) {
                throw new NullPointerException("Null price");
            }
            this.pendingPrice = price;
            return this;
        }

        /**
         * Special price.
         *
         * @param specialPrice the special price
         * @return the builder
         */
        @Override
        public Builder specialPrice(String specialPrice) {
            if (specialPrice == null) {
                throw new NullPointerException("Null specialPrice");
            }
            this.pendingSpecialPrice = specialPrice;
            return this;
        }

        /**
         * Sku.
         *
         * @param sku the sku
         * @return the builder
         */
        @Override
        public Builder sku(String sku) {
            if (sku == null) {
                throw new NullPointerException("Null sku");
            }
            this.pendingSku = sku;
            return this;
        }

        /**
         * Store code.
         *
         * @param storeCode the store code
         * @return the builder
         */
        @Override
        public Builder storeCode(String storeCode) {
            if (storeCode == null) {
                throw new NullPointerException("Null storeCode");
            }
            this.pendingStoreCode = storeCode;
            return this;
        }

        /**
         * Non member nearest price.
         *
         * @param nonMemberNearestPrice the non member nearest price
         * @return the builder
         */
        @Override
        public Builder nonMemberNearestPrice(String nonMemberNearestPrice) {
            // This is the only setter here that accepts null, and build() does not require
            // nonMemberNearestPrice.
            this.pendingNonMemberNearestPrice = nonMemberNearestPrice;
            return this;
        }

        /**
         * Shipment type.
         *
         * @param shipmentType the shipment type
         * @return the builder
         */
        @Override
        public Builder shipmentType(String shipmentType) {
            if (shipmentType == null) {
                throw new NullPointerException("Null shipmentType");
            }
            this.pendingShipmentType = shipmentType;
            return this;
        }

        /**
         * Builds the.
         *
         * @return the simple item model
         */
        @Override
        public SimpleItemModel build() {
            // All required properties that were never set are collected before throwing, so one
            // failure names every gap. Each name carries a leading space that separates it from
            // the colon. For example, if sku and ean were never set, the message is "Missing
            // required properties: ean sku".
            String missing = "";
            if (this.pendingAvailableQuantity == null) {
                missing += " availableQuantity";
            }
            if (this.pendingPackSize == null) {
                missing += " packSize";
            }
            if (this.pendingPromotions == null) {
                missing += " promotions";
            }
            if (this.pendingImages == null) {
                missing += " images";
            }
            if (this.pendingMobileImages == null) {
                missing += " mobileImages";
            }
            if (this.pendingEan == null) {
                missing += " ean";
            }
            if (this.pendingNearestPrice == null) {
                missing += " nearestPrice";
            }
            if (this.pendingMemberPrice == null) {
                missing += " memberPrice";
            }
            if (this.pendingPrice == null) {
                missing += " price";
            }
            if (this.pendingSpecialPrice == null) {
                missing += " specialPrice";
            }
            if (this.pendingSku == null) {
                missing += " sku";
            }
            if (this.pendingStoreCode == null) {
                missing += " storeCode";
            }
            if (this.pendingShipmentType == null) {
                missing += " shipmentType";
            }
            // nonMemberNearestPrice is not checked above and may still be null when the value is
            // built.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed quantity unboxes into the int parameter. This cannot throw, because the
            // null check above already ran. The builder keeps its state, so calling build() again
            // returns another equal value.
            return new SimpleItemModelValue(
                    this.pendingAvailableQuantity,
                    this.pendingPackSize,
                    this.pendingPromotions,
                    this.pendingImages,
                    this.pendingMobileImages,
                    this.pendingEan,
                    this.pendingNearestPrice,
                    this.pendingMemberPrice,
                    this.pendingPrice,
                    this.pendingSpecialPrice,
                    this.pendingSku,
                    this.pendingStoreCode,
                    this.pendingNonMemberNearestPrice,
                    this.pendingShipmentType
            );
        }
    }

}
