/*
 * Represents one cart line item as an immutable value: each accessor returns a field fixed at
 * construction, and equals, hashCode and toString cover all seventeen fields in one fixed order.
 * Subclasses call the constructor, which throws NullPointerException for a required reference
 * field that is null. The nested builder collects the same fields one setter at a time, and its
 * build method checks that every required field was set before it constructs a CartProduct. The
 * fields shipmentID, quantityInFloat, modifiedQuantity, image and statusId may be null, and
 * equals, hashCode and toString handle null for them. List equality in CartShipmentTypeValue
 * relies on the equals defined here.
 */
package future.feature.cart.network.model;

import java.util.List;

/**
 * Immutable value implementation of {@link CartItem}, with its builder.
 *
 * @see future.feature.cart.network.model.CartItem
 */
abstract class CartItemValue extends CartItem {

    /**
     * The four strings from sku to packSize are required, so equals and hashCode call their
     * methods without a null check.
     */
    private final String sku;

    private final String name;

    private final String brandName;

    private final String packSize;

    /**
     * Optional field that may be null; equals treats two nulls as equal, and hashCode adds 0 for
     * it.
     */
    private final String shipmentID;

    /**
     * Primitive count, so it can never be null; hashCode XORs its int value directly into the
     * running hash.
     */
    private final int quantity;

    /**
     * Boxed, unlike quantity, so it can be null; equals uses Float.equals, which compares bit
     * patterns.
     */
    private final Float quantityInFloat;

    private final Float modifiedQuantity;

    /**
     * Primitive float compared through Float.floatToIntBits, so NaN equals NaN while 0.0f and
     * -0.0f differ, matching what hashCode mixes in.
     */
    private final float availableInventory;

    private final String image;

    /**
     * Prices are kept as text with no parsing, so equals compares the characters: "10" and "10.0"
     * count as different prices.
     */
    private final String totalPrice;

    private final String totalMemberPrice;

    private final String bestPrice;

    /**
     * Stored as the very list passed in, with no copy, so later changes to that list show through
     * promotions() and change equals and hashCode.
     */
    private final List<String> promotions;

    private final int deliveryTypeId;

    private final String storeCode;

    /**
     * Nullable, like shipmentID and image; it is the only optional field checked last in equals.
     */
    private final String statusId;

    /**
     * Each required reference parameter is checked in parameter order, and the first null one
     * throws NullPointerException with a "Null <field>" message before any later field is
     * assigned. The nullable fields and the primitives are assigned without checks.
     */
    CartItemValue(String sku, String name, String brandName, String packSize,
                  String shipmentID, int quantity,
                  Float quantityInFloat, Float modifiedQuantity, float availableInventory,
                  String image, String totalPrice, String totalMemberPrice, String bestPrice,
                  List<String> promotions, int deliveryTypeId,
                  String storeCode, String statusId) {
        if (sku == null) {
            throw new NullPointerException("Null sku");
        }
        this.sku = sku;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (brandName == null) {
            throw new NullPointerException("Null brandName");
        }
        this.brandName = brandName;
        if (packSize == null) {
            throw new NullPointerException("Null packSize");
        }
        this.packSize = packSize;
        this.shipmentID = shipmentID;
        this.quantity = quantity;
        this.quantityInFloat = quantityInFloat;
        this.modifiedQuantity = modifiedQuantity;
        this.availableInventory = availableInventory;
        this.image = image;
        if (totalPrice == null) {
            throw new NullPointerException("Null totalPrice");
        }
        this.totalPrice = totalPrice;
        if (totalMemberPrice == null) {
            throw new NullPointerException("Null totalMemberPrice");
        }
        this.totalMemberPrice = totalMemberPrice;
        if (bestPrice == null) {
            throw new NullPointerException("Null bestPrice");
        }
        this.bestPrice = bestPrice;
        if (promotions == null) {
            throw new NullPointerException("Null promotions");
        }
        this.promotions = promotions;
        this.deliveryTypeId = deliveryTypeId;
        if (storeCode == null) {
            throw new NullPointerException("Null storeCode");
        }
        this.storeCode = storeCode;
        this.statusId = statusId;
    }

    @Override public String sku() {
        return this.sku;
    }

    @Override public String name() {
        return this.name;
    }

    @Override public String brandName() {
        return this.brandName;
    }

    @Override public String packSize() {
        return this.packSize;
    }

    @Override public String shipmentID() {
        return this.shipmentID;
    }

    @Override public int quantity() {
        return this.quantity;
    }

    @Override public Float quantityInFloat() {
        return this.quantityInFloat;
    }

    @Override public Float modifiedQuantity() {
        return this.modifiedQuantity;
    }

    @Override public float availableInventory() {
        return this.availableInventory;
    }

    @Override public String image() {
        return this.image;
    }

    @Override public String totalPrice() {
        return this.totalPrice;
    }

    @Override public String totalMemberPrice() {
        return this.totalMemberPrice;
    }

    @Override public String bestPrice() {
        return this.bestPrice;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this item's equality and
     * hash.
     */
    @Override public List<String> promotions() {
        return this.promotions;
    }

    @Override public int deliveryTypeId() {
        return this.deliveryTypeId;
    }

    @Override public String storeCode() {
        return this.storeCode;
    }

    @Override public String statusId() {
        return this.statusId;
    }

    /**
     * String concatenation prints null optional fields as "null", and the prefix names the
     * abstract type, for example "CartItem{sku=A, name=..., statusId=null}".
     */
    @Override
    public String toString() {
        return "CartItem{"
                + "sku=" + sku
                + ", name=" + name
                + ", brandName=" + brandName
                + ", packSize=" + packSize
                + ", shipmentID=" + shipmentID
                + ", quantity=" + quantity
                + ", quantityInFloat=" + quantityInFloat
                + ", modifiedQuantity=" + modifiedQuantity
                + ", availableInventory=" + availableInventory
                + ", image=" + image
                + ", totalPrice=" + totalPrice
                + ", totalMemberPrice=" + totalMemberPrice
                + ", bestPrice=" + bestPrice
                + ", promotions=" + promotions
                + ", deliveryTypeId=" + deliveryTypeId
                + ", storeCode=" + storeCode
                + ", statusId=" + statusId
                +"}";
    }

    /**
     * Accepts any CartItem, not just this class, and compares through the other side's accessors,
     * so two implementations holding the same values are equal in both directions.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CartItem) {
            CartItem that = (CartItem) o;
            // The checks run in field order and stop at the first mismatch; nullable fields use
            // the null-safe ternary form, and required ones call equals directly because the
            // constructor ruled out null.
            return this.sku.equals(that.sku())
                    && this.name.equals(that.name())
                    && this.brandName.equals(that.brandName())
                    && this.packSize.equals(that.packSize())
                    && (this.shipmentID == null ? that.shipmentID() == null : this.shipmentID.equals(that.shipmentID()))
                    && this.quantity == that.quantity()
                    && (this.quantityInFloat == null ? that.quantityInFloat() == null : this.quantityInFloat.equals(that.quantityInFloat()))
                    && (this.modifiedQuantity == null ? that.modifiedQuantity() == null : this.modifiedQuantity.equals(that.modifiedQuantity()))
                    && Float.floatToIntBits(this.availableInventory) == Float.floatToIntBits(that.availableInventory())
                    && (this.image == null ? that.image() == null : this.image.equals(that.image()))
                    && this.totalPrice.equals(that.totalPrice())
                    && this.totalMemberPrice.equals(that.totalMemberPrice())
                    && this.bestPrice.equals(that.bestPrice())
                    && this.promotions.equals(that.promotions())
                    && this.deliveryTypeId == that.deliveryTypeId()
                    && this.storeCode.equals(that.storeCode())
                    && (this.statusId == null ? that.statusId() == null : this.statusId.equals(that.statusId()));
        }
        return false;
    }

    /**
     * Mixes fields in the same order as equals: for each field, h is multiplied by 1000003 and
     * then XORed with that field's hash, with int overflow wrapping silently.
     */
    @Override
    public int hashCode() {
        // For example, with a sku of "A" (String hash 65), h after the first step is 1000003 ^ 65
        // = 999938, and each later field repeats the multiply-then-XOR step.
        int h = 1;
        h *= 1000003;
        h ^= this.sku.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.brandName.hashCode();
        h *= 1000003;
        h ^= this.packSize.hashCode();
        h *= 1000003;
        h ^= (this.shipmentID == null) ? 0 : this.shipmentID.hashCode();
        h *= 1000003;
        h ^= this.quantity;
        h *= 1000003;
        h ^= (this.quantityInFloat == null) ? 0 : this.quantityInFloat.hashCode();
        h *= 1000003;
        h ^= (this.modifiedQuantity == null) ? 0 : this.modifiedQuantity.hashCode();
        h *= 1000003;
        h ^= Float.floatToIntBits(this.availableInventory);
        h *= 1000003;
        h ^= (this.image == null) ? 0 : this.image.hashCode();
        h *= 1000003;
        h ^= this.totalPrice.hashCode();
        h *= 1000003;
        h ^= this.totalMemberPrice.hashCode();
        h *= 1000003;
        h ^= this.bestPrice.hashCode();
        h *= 1000003;
        h ^= this.promotions.hashCode();
        h *= 1000003;
        h ^= this.deliveryTypeId;
        h *= 1000003;
        h ^= this.storeCode.hashCode();
        h *= 1000003;
        h ^= (this.statusId == null) ? 0 : this.statusId.hashCode();
        return h;
    }

    /**
     * Mutable collector for CartItem fields; setters return the builder for chaining, and build()
     * can be called more than once, because it does not reset the fields.
     */
    static final class ItemValueBuilder extends CartItem.Builder {
        private String sku;
        private String name;
        private String brandName;
        private String packSize;
        private String shipmentID;
        /**
         * Boxed holders such as Integer and Float use null to mean "not yet set", so an explicit
         * quantity(0) counts as set, while never calling quantity() does not.
         */
        private Integer quantity;
        private Float quantityInFloat;
        private Float modifiedQuantity;
        private Float availableInventory;
        private String image;
        private String totalPrice;
        private String totalMemberPrice;
        private String bestPrice;
        private List<String> promotions;
        private Integer deliveryTypeId;
        private String storeCode;
        private String statusId;
        /**
         * Required setters fail at once on null with the same message as the constructor, so a
         * null is reported at the call that supplied it rather than at build().
         */
        @Override
        public Builder sku(String sku) {
            if (sku == null) {
                throw new NullPointerException("Null sku");
            }
            this.sku = sku;
            return this;
        }

        @Override
        public Builder name(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public Builder brandName(String brandName) {
            if (brandName == null) {
                throw new NullPointerException("Null brandName");
            }
            this.brandName = brandName;
            return this;
        }

        @Override
        public Builder packSize(String packSize) {
            if (packSize == null) {
                throw new NullPointerException("Null packSize");
            }
            this.packSize = packSize;
            return this;
        }

        /**
         * Optional setters accept null and simply overwrite any earlier value.
         */
        @Override
        public Builder shipmentID(String shipmentID) {
            this.shipmentID = shipmentID;
            return this;
        }

        /**
         * Autoboxes the primitive, which marks quantity as set for build().
         */
        @Override
        public Builder quantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        @Override
        public Builder quantityInFloat(Float quantityInFloat) {
            this.quantityInFloat = quantityInFloat;
            return this;
        }

        @Override
        public Builder modifiedQuantity(Float modifiedQuantity) {
            this.modifiedQuantity = modifiedQuantity;
            return this;
        }

        @Override
        public Builder availableInventory(float availableInventory) {
            this.availableInventory = availableInventory;
            return this;
        }

        @Override
        public Builder image(String image) {
            this.image = image;
            return this;
        }

        @Override
        public Builder totalPrice(String totalPrice) {
            if (totalPrice == null) {
                throw new NullPointerException("Null totalPrice");
            }
            this.totalPrice = totalPrice;
            return this;
        }

        @Override
        public Builder totalMemberPrice(String totalMemberPrice) {
            if (totalMemberPrice == null) {
                throw new NullPointerException("Null totalMemberPrice");
            }
            this.totalMemberPrice = totalMemberPrice;
            return this;
        }

        @Override
        public Builder bestPrice(String bestPrice) {
            if (bestPrice == null) {
                throw new NullPointerException("Null bestPrice");
            }
            this.bestPrice = bestPrice;
            return this;
        }

        @Override
        public Builder promotions(List<String> promotions) {
            if (promotions == null) {
                throw new NullPointerException("Null promotions");
            }
            this.promotions = promotions;
            return this;
        }

        @Override
        public Builder deliveryTypeId(int deliveryTypeId) {
            this.deliveryTypeId = deliveryTypeId;
            return this;
        }

        @Override
        public Builder storeCode(String storeCode) {
            if (storeCode == null) {
                throw new NullPointerException("Null storeCode");
            }
            this.storeCode = storeCode;
            return this;
        }

        @Override
        public Builder statusId(String statusId) {
            this.statusId = statusId;
            return this;
        }

        /**
         * Collects the name of every unset required field before failing, so one
         * IllegalStateException reports them all.
         */
        @Override
        public CartItem build() {
            // Each missing name is added with a leading space, so if sku and storeCode were never
            // set, the message reads "Missing required properties: sku storeCode".
            String missing = "";
            if (this.sku == null) {
                missing += " sku";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.brandName == null) {
                missing += " brandName";
            }
            if (this.packSize == null) {
                missing += " packSize";
            }
            if (this.quantity == null) {
                missing += " quantity";
            }
            if (this.availableInventory == null) {
                missing += " availableInventory";
            }
            if (this.totalPrice == null) {
                missing += " totalPrice";
            }
            if (this.totalMemberPrice == null) {
                missing += " totalMemberPrice";
            }
            if (this.bestPrice == null) {
                missing += " bestPrice";
            }
            if (this.promotions == null) {
                missing += " promotions";
            }
            if (this.deliveryTypeId == null) {
                missing += " deliveryTypeId";
            }
            if (this.storeCode == null) {
                missing += " storeCode";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing quantity, availableInventory and deliveryTypeId here cannot throw, because
            // the checks above have already rejected null for each of them.
            return new CartProduct(
                    this.sku,
                    this.name,
                    this.brandName,
                    this.packSize,
                    this.shipmentID,
                    this.quantity,
                    this.quantityInFloat,
                    this.modifiedQuantity,
                    this.availableInventory,
                    this.image,
                    this.totalPrice,
                    this.totalMemberPrice,
                    this.bestPrice,
                    this.promotions,
                    this.deliveryTypeId,
                    this.storeCode,
                    this.statusId);
        }
    }

}
