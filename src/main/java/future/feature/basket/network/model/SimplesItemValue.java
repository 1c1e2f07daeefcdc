/*
 * Immutable SimplesItem value with twelve fields. Ten of them must be non-null, and
 * availableQuantity is a primitive int that can never be null. nonMemberNearestPrice and
 * shipmentType are optional. The constructor rejects a null required field with a
 * NullPointerException, so equals and hashCode can call methods on those fields directly. The
 * nested SimplesItemBuilder checks nulls at each setter and again in build, which lists every
 * unset required property before it creates a SimpleProductParcel.
 */
package future.feature.basket.network.model;

import future.feature.product.network.model.SimplesItem;

import java.util.List;

abstract class SimplesItemValue extends SimplesItem {

    /**
     * A primitive int, so it always has a value. The builder keeps a boxed Integer instead, so it
     * can tell an unset quantity apart from 0.
     */
    private final int availableQuantity;
    private final String packSize;
    private final List<String> promotions;
    private final List<String> images;
    private final List<String> mobileImages;
    private final String nearestPrice;
    private final String price;
    private final String specialPrice;
    private final String sku;
    private final String nonMemberNearestPrice;
    private final String shipmentType;
    private final String storeCode;

    /**
     * Required fields are checked in parameter order. The first null met throws, so the message
     * names only that one field even if later ones are null too. The lists are kept by reference.
     */
    SimplesItemValue(int availableQuantity, String packSize, List<String> promotions, List<String> images, List<String> mobileImages, String nearestPrice, String price, String specialPrice, String sku, String nonMemberNearestPrice, String shipmentType, String storeCode) {
        this.availableQuantity = availableQuantity;
        if (packSize == null) {
            throw new NullPointerException("Null packSize");
        }
        this.packSize = packSize;
        if (promotions == null) {
            throw new NullPointerException("Null promotions");
        }
        this.promotions = promotions;
        if (images == null) {
            throw new NullPointerException("Null images");
        }
        this.images = images;
        if (mobileImages == null) {
            throw new NullPointerException("Null mobileImages");
        }
        this.mobileImages = mobileImages;
        if (nearestPrice == null) {
            throw new NullPointerException("Null nearestPrice");
        }
        this.nearestPrice = nearestPrice;
        if (price == null) {
            throw new NullPointerException("Null price");
        }
        this.price = price;
        if (specialPrice == null) {
            throw new NullPointerException("Null specialPrice");
        }
        this.specialPrice = specialPrice;
        if (sku == null) {
            throw new NullPointerException("Null sku");
        }
        this.sku = sku;
        // These two are the only optional fields and are stored without a check, so they may be
        // null.
        this.nonMemberNearestPrice = nonMemberNearestPrice;
        this.shipmentType = shipmentType;
        if (storeCode == null) {
            throw new NullPointerException("Null storeCode");
        }
        this.storeCode = storeCode;
    }

    /**
     * Each getter returns the stored value unchanged. Only getNonMemberNearestPrice and
     * getShipmentType can return null.
     */
    @Override
    public int getAvailableQuantity() {
        return this.availableQuantity;
    }

    @Override
    public String getPackSize() {
        return this.packSize;
    }

    @Override
    public List<String> getPromotions() {
        return this.promotions;
    }

    @Override
    public List<String> getImages() {
        return this.images;
    }

    @Override
    public List<String> getMobileImages() {
        return this.mobileImages;
    }

    @Override
    public String getNearestPrice() {
        return this.nearestPrice;
    }

    @Override
    public String getPrice() {
        return this.price;
    }

    @Override
    public String getSpecialPrice() {
        return this.specialPrice;
    }

    @Override
    public String getSku() {
        return this.sku;
    }

    @Override
    public String getNonMemberNearestPrice() {
        return this.nonMemberNearestPrice;
    }

    @Override
    public String getShipmentType() {
        return this.shipmentType;
    }

    @Override
    public String getStoreCode() {
        return this.storeCode;
    }

    /**
     * The prefix is the literal SimplesItem, whatever the runtime subclass is.
     */
    @Override
    public String toString() {
        return "SimplesItem{"
                + "availableQuantity=" + this.availableQuantity
                + ", packSize=" + this.packSize
                + ", promotions=" + this.promotions
                + ", images=" + this.images
                + ", mobileImages=" + this.mobileImages
                + ", nearestPrice=" + this.nearestPrice
                + ", price=" + this.price
                + ", specialPrice=" + this.specialPrice
                + ", sku=" + this.sku
                + ", nonMemberNearestPrice=" + this.nonMemberNearestPrice
                + ", shipmentType=" + this.shipmentType
                + ", storeCode=" + this.storeCode
                + "}";
    }

    /**
     * Accepts any SimplesItem and reads its values through getters, so an equal item of another
     * SimplesItem implementation compares as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SimplesItem) {
            SimplesItem that = (SimplesItem) o;
            // The quantity is compared with ==. The required fields call equals directly, because
            // the constructor rules out null on this side, and a null from the other side simply
            // makes equals return false. The two optional fields use the null-safe form. Lists
            // compare element by element in order.
            return (this.availableQuantity == that.getAvailableQuantity())
                    && (this.packSize.equals(that.getPackSize()))
                    && (this.promotions.equals(that.getPromotions()))
                    && (this.images.equals(that.getImages()))
                    && (this.mobileImages.equals(that.getMobileImages()))
                    && (this.nearestPrice.equals(that.getNearestPrice()))
                    && (this.price.equals(that.getPrice()))
                    && (this.specialPrice.equals(that.getSpecialPrice()))
                    && (this.sku.equals(that.getSku()))
                    && (this.nonMemberNearestPrice == null ? that.getNonMemberNearestPrice() == null : this.nonMemberNearestPrice.equals(that.getNonMemberNearestPrice()))
                    && (this.shipmentType == null ? that.getShipmentType() == null : this.shipmentType.equals(that.getShipmentType()))
                    && (this.storeCode.equals(that.getStoreCode()));
        }
        return false;
    }

    /**
     * Same scheme as equals: start at 1000003, XOR in each field, then multiply by 1000003, with
     * int overflow wrapping. The quantity is XORed in as a raw int, and only the optional fields
     * need a null guard. Example: with availableQuantity 5, 1000003 ^ 5 gives 1000006 before the
     * first multiplication.
     */
    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= this.availableQuantity;
        h *= 1000003;
        h ^= this.packSize.hashCode();
        h *= 1000003;
        h ^= this.promotions.hashCode();
        h *= 1000003;
        h ^= this.images.hashCode();
        h *= 1000003;
        h ^= this.mobileImages.hashCode();
        h *= 1000003;
        h ^= this.nearestPrice.hashCode();
        h *= 1000003;
        h ^= this.price.hashCode();
        h *= 1000003;
        h ^= this.specialPrice.hashCode();
        h *= 1000003;
        h ^= this.sku.hashCode();
        h *= 1000003;
        h ^= (this.nonMemberNearestPrice == null) ? 0 : this.nonMemberNearestPrice.hashCode();
        h *= 1000003;
        h ^= (this.shipmentType == null) ? 0 : this.shipmentType.hashCode();
        h *= 1000003;
        h ^= this.storeCode.hashCode();
        return h;
    }

    /**
     * Mutable builder. The required setters throw a NullPointerException at the call site on null,
     * while the two optional setters accept null. availableQuantity is boxed, so null marks it as
     * never set.
     */
    static final class SimplesItemBuilder extends SimplesItem.Builder {
        private Integer availableQuantity;
        private String packSize;
        private List<String> promotions;
        private List<String> images;
        private List<String> mobileImages;
        private String nearestPrice;
        private String price;
        private String specialPrice;
        private String sku;
        private String nonMemberNearestPrice;
        private String shipmentType;
        private String storeCode;

        @Override
        public SimplesItem.Builder availableQuantity(int availableQuantity) {
            this.availableQuantity = availableQuantity;
            return this;
        }

        @Override
        public SimplesItem.Builder packSize(String packSize) {
            if (packSize == null) {
                throw new NullPointerException("Null packSize");
            }
            this.packSize = packSize;
            return this;
        }

        @Override
        public SimplesItem.Builder promotions(List<String> promotions) {
            if (promotions == null) {
                throw new NullPointerException("Null promotions");
            }
            this.promotions = promotions;
            return this;
        }

        @Override
        public SimplesItem.Builder images(List<String> images) {
            if (images == null) {
                throw new NullPointerException("Null images");
            }
            this.images = images;
            return this;
        }

        @Override
        public SimplesItem.Builder mobileImages(List<String> mobileImages) {
            if (mobileImages == null) {
                throw new NullPointerException("Null mobileImages");
            }
            this.mobileImages = mobileImages;
            return this;
        }

        @Override
        public SimplesItem.Builder nearestPrice(String nearestPrice) {
            if (nearestPrice == null) {
                throw new NullPointerException("Null nearestPrice");
            }
            this.nearestPrice = nearestPrice;
            return this;
        }

        @Override
        public SimplesItem.Builder price(String price) {
            if (price == null) {
                throw new NullPointerException("Null price");
            }
            this.price = price;
            return this;
        }

        @Override
        public SimplesItem.Builder specialPrice(String specialPrice) {
            if (specialPrice == null) {
                throw new NullPointerException("Null specialPrice");
            }
            this.specialPrice = specialPrice;
            return this;
        }

        @Override
        public SimplesItem.Builder sku(String sku) {
            if (sku == null) {
                throw new NullPointerException("Null sku");
            }
            this.sku = sku;
            return this;
        }

        /**
         * Optional value with no null check. Leaving it unset reaches the product as null.
         */
        @Override
        public SimplesItem.Builder nonMemberNearestPrice(String nonMemberNearestPrice) {
            this.nonMemberNearestPrice = nonMemberNearestPrice;
            return this;
        }

        @Override
        public SimplesItem.Builder shipmentType(String shipmentType) {
            this.shipmentType = shipmentType;
            return this;
        }

        @Override
        public SimplesItem.Builder storeCode(String storeCode) {
            if (storeCode == null) {
                throw new NullPointerException("Null storeCode");
            }
            this.storeCode = storeCode;
            return this;
        }

        /**
         * Collects the name of every unset required property instead of failing on the first one.
         * Each name is appended with a leading space. Example: if only sku and storeCode were
         * never set, missing becomes " sku storeCode" and the message reads "Missing required
         * properties: sku storeCode".
         */
        @Override
        public SimplesItem build() {
            String missing = "";
            if (this.availableQuantity == null) {
                missing += " availableQuantity";
            }
            if (this.packSize == null) {
                missing += " packSize";
            }
            if (this.promotions == null) {
                missing += " promotions";
            }
            if (this.images == null) {
                missing += " images";
            }
            if (this.mobileImages == null) {
                missing += " mobileImages";
            }
            if (this.nearestPrice == null) {
                missing += " nearestPrice";
            }
            if (this.price == null) {
                missing += " price";
            }
            if (this.specialPrice == null) {
                missing += " specialPrice";
            }
            if (this.sku == null) {
                missing += " sku";
            }
            if (this.storeCode == null) {
                missing += " storeCode";
            }
            // Only a completely filled set of required properties gets past this check. The
            // optional two may still be null.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // All required values are non-null here, including availableQuantity, so each build
            // call creates a new SimpleProductParcel from the current builder values.
            return new SimpleProductParcel(
                    this.availableQuantity,
                    this.packSize,
                    this.promotions,
                    this.images,
                    this.mobileImages,
                    this.nearestPrice,
                    this.price,
                    this.specialPrice,
                    this.sku,
                    this.nonMemberNearestPrice,
                    this.shipmentType,
                    this.storeCode);
        }
    }
}
