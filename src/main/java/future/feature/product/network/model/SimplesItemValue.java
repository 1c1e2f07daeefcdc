/*
 * Immutable item record of a quantity, nine required non-null strings and lists and two optional
 * strings, nonMemberNearestPrice and shipmentType. The nested SimplesItemBuilder checks nulls in
 * each required setter, lists every unset required property in one failure from build(), and
 * otherwise constructs a SimpleItemParcel from the values in constructor order. The constructor
 * repeats the null checks, so an instance never holds null in a required field, which lets equals
 * and hashCode call methods on those fields directly and keep null handling for the two optional
 * ones.
 */
package future.feature.product.network.model;

import java.util.List;

abstract class SimplesItemValue extends SimplesItem {

    /**
     * A primitive, so it always has a value; the builder uses a boxed Integer to tell unset apart
     * from 0.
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
     * Checks run in field order and stop at the first null: with packSize and sku both null, the
     * exception says only "Null packSize". availableQuantity, nonMemberNearestPrice and
     * shipmentType are not checked.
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
        // Lists are stored by reference, not copied, so later changes by the caller show up in the
        // getters, equals and hashCode.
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
        // Optional fields: stored as given, possibly null.
        this.nonMemberNearestPrice = nonMemberNearestPrice;
        this.shipmentType = shipmentType;
        if (storeCode == null) {
            throw new NullPointerException("Null storeCode");
        }
        this.storeCode = storeCode;
    }

    /**
     * Getters hand back stored values directly; only getNonMemberNearestPrice and getShipmentType
     * can return null.
     */
    @Override
    public int getAvailableQuantity() {
        return availableQuantity;
    }

    @Override
    public String getPackSize() {
        return packSize;
    }

    @Override
    public List<String> getPromotions() {
        return promotions;
    }

    @Override
    public List<String> getImages() {
        return images;
    }

    @Override
    public List<String> getMobileImages() {
        return mobileImages;
    }

    @Override
    public String getNearestPrice() {
        return nearestPrice;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getSpecialPrice() {
        return specialPrice;
    }

    @Override
    public String getSku() {
        return sku;
    }

    @Override
    public String getNonMemberNearestPrice() {
        return nonMemberNearestPrice;
    }

    @Override
    public String getShipmentType() {
        return shipmentType;
    }

    @Override
    public String getStoreCode() {
        return storeCode;
    }

    /**
     * Prints every field, with optional nulls appearing as "null".
     */
    @Override
    public String toString() {
        return "SimplesItem{availableQuantity=" + availableQuantity + ", packSize=" + packSize + ", promotions="
                + promotions + ", images=" + images + ", mobileImages=" + mobileImages + ", nearestPrice="
                + nearestPrice + ", price=" + price + ", specialPrice=" + specialPrice + ", sku=" + sku
                + ", nonMemberNearestPrice=" + nonMemberNearestPrice + ", shipmentType=" + shipmentType
                + ", storeCode=" + storeCode + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SimplesItem and compares through its getters. Required fields call equals on
        // this side, which is never null, so a null from the other side just yields false; the two
        // optional fields match when both are null.
        if (o instanceof SimplesItem) {
            SimplesItem item = (SimplesItem) o;
            // The quantity is compared with == as a primitive int, so 5 matches 5 with no boxing
            // involved.
            return availableQuantity == item.getAvailableQuantity()
                    && packSize.equals(item.getPackSize())
                    && promotions.equals(item.getPromotions())
                    && images.equals(item.getImages())
                    && mobileImages.equals(item.getMobileImages())
                    && nearestPrice.equals(item.getNearestPrice())
                    && price.equals(item.getPrice())
                    && specialPrice.equals(item.getSpecialPrice())
                    && sku.equals(item.getSku())
                    && (nonMemberNearestPrice == null ? item.getNonMemberNearestPrice() == null
                            : nonMemberNearestPrice.equals(item.getNonMemberNearestPrice()))
                    && (shipmentType == null ? item.getShipmentType() == null
                            : shipmentType.equals(item.getShipmentType()))
                    && storeCode.equals(item.getStoreCode());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: with availableQuantity 5, h = 1000003 ^ 5 = 1000006 before the next multiply;
        // later products wrap on int overflow.
        int h = 1;
        h *= 1000003;
        // The int is XORed in directly, its own value serving as its hash, so a negative quantity
        // works the same way.
        h ^= availableQuantity;
        h *= 1000003;
        h ^= packSize.hashCode();
        h *= 1000003;
        h ^= promotions.hashCode();
        h *= 1000003;
        h ^= images.hashCode();
        h *= 1000003;
        h ^= mobileImages.hashCode();
        h *= 1000003;
        h ^= nearestPrice.hashCode();
        h *= 1000003;
        h ^= price.hashCode();
        h *= 1000003;
        h ^= specialPrice.hashCode();
        h *= 1000003;
        h ^= sku.hashCode();
        h *= 1000003;
        // Null optional fields add 0, matching equals, where two nulls count as equal.
        h ^= (nonMemberNearestPrice == null) ? 0 : nonMemberNearestPrice.hashCode();
        h *= 1000003;
        h ^= (shipmentType == null) ? 0 : shipmentType.hashCode();
        h *= 1000003;
        h ^= storeCode.hashCode();
        return h;
    }

    /**
     * Mutable builder; availableQuantity is an Integer so that null marks it unset, since an int
     * field would default to 0 and hide a missing value.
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

        SimplesItemBuilder() {
        }

        @Override
        public SimplesItem.Builder availableQuantity(int availableQuantity) {
            // The int argument is boxed here, so once this setter is called the quantity is never
            // null.
            this.availableQuantity = availableQuantity;
            return this;
        }

        @Override
        public SimplesItem.Builder packSize(String packSize) {
            // Required setters fail at once on null, so the exception points at the call that
            // passed it rather than at build().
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
         * Optional, like shipmentType: null is accepted and clears any earlier value.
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

        @Override
        public SimplesItem build() {
            // Names of unset required properties are appended, each with a leading space, so every
            // gap is reported together instead of one at a time.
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
            // Example: if only price and sku were never set, the message reads "Missing required
            // properties: price sku".
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Values are passed in the same order as the constructor above; the builder's fields
            // are not cleared, so a second build() yields another item sharing the same lists.
            return new SimpleItemParcel(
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
