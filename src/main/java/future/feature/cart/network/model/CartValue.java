/*
 * Holds a cart summary as an immutable value: money amounts stored as strings, counts and flags,
 * an optional ModifiedOrder, and a CartShipmentType that holds the item lists. Subclasses call the
 * constructor, which throws NullPointerException for each required reference field that is null.
 * The nested builder gathers the same fields through set* methods, and build() lists every unset
 * required field before it constructs a CartSummary. The only optional fields are modifiedOrder,
 * undiscountedtotal and loyaltyBalance. Equality reaches down through cartShipmentType into each
 * CartItem, so two carts are equal only when their item lists match in order and in every item
 * field.
 */
package future.feature.cart.network.model;

/**
 * Immutable value implementation of {@link Cart}, with its builder.
 *
 * @see future.feature.cart.network.model.Cart
 */
abstract class CartValue extends Cart {

    /**
     * The four amount strings up to memberShipDiscount are required and compared as text, so "0"
     * and "0.00" are different values.
     */
    private final String discountAmount;

    private final String finalCartPrice;

    private final String totalCartPrice;

    private final String memberShipDiscount;

    /**
     * Primitive count, so it cannot be null; hashCode XORs it directly.
     */
    private final int cartQuantityCount;

    /**
     * Flags are primitives; hashCode mixes in 1231 for true and 1237 for false, the same values
     * Boolean.hashCode returns.
     */
    private final boolean cartUpdated;

    private final boolean memberSkuInCart;

    private final boolean isOrderModifiable;

    /**
     * Optional nested value; equals delegates to its equals when present, and hashCode adds 0 when
     * it is null.
     */
    private final ModifiedOrder modifiedOrder;

    /**
     * Optional amount string that may be null, unlike the other price strings.
     */
    private final String undiscountedtotal;

    /**
     * Required; equals delegates to its equals, which compares the standard and express item
     * lists.
     */
    private final CartShipmentType cartShipmentType;

    private final String storeCode;

    /**
     * The charge and remaining-amount strings from shipmentCharges to totalShipmentCharges are all
     * required and never null once constructed.
     */
    private final String shipmentCharges;

    private final String remainingAmount;

    private final String slotCharges;

    private final boolean next;

    private final boolean isPickupOrder;

    private final String totalShipmentCharges;

    /**
     * Required string, so an instance always has a coupon code value, even though what an absent
     * code looks like is left to the caller.
     */
    private final String mCouponCode;

    /**
     * Nullable, and it is the last field that equals, hashCode and toString look at.
     */
    private final String loyaltyBalance;

    /**
     * Checks run in parameter order, and the first null required reference throws
     * NullPointerException naming it before any later field is assigned. Primitives and the three
     * optional fields are assigned without checks.
     */
    CartValue(String discountAmount, String finalCartPrice,
              String totalCartPrice, String memberShipDiscount, int cartQuantityCount, boolean cartUpdated,
              boolean memberSkuInCart, boolean isOrderModifiable, ModifiedOrder modifiedOrder,
              String undiscountedtotal, CartShipmentType cartShipmentType, String storeCode, String shipmentCharges,
              String remainingAmount, String slotCharges, boolean next, boolean isPickupOrder,
              String totalShipmentCharges, String mCouponCode, String loyaltyBalance) {
        if (discountAmount == null) {
            throw new NullPointerException("Null discountAmount");
        }
        this.discountAmount = discountAmount;
        if (finalCartPrice == null) {
            throw new NullPointerException("Null finalCartPrice");
        }
        this.finalCartPrice = finalCartPrice;
        if (totalCartPrice == null) {
            throw new NullPointerException("Null totalCartPrice");
        }
        this.totalCartPrice = totalCartPrice;
        if (memberShipDiscount == null) {
            throw new NullPointerException("Null memberShipDiscount");
        }
        this.memberShipDiscount = memberShipDiscount;
        this.cartQuantityCount = cartQuantityCount;
        this.cartUpdated = cartUpdated;
        this.memberSkuInCart = memberSkuInCart;
        this.isOrderModifiable = isOrderModifiable;
        this.modifiedOrder = modifiedOrder;
        this.undiscountedtotal = undiscountedtotal;
        if (cartShipmentType == null) {
            throw new NullPointerException("Null cartShipmentType");
        }
        this.cartShipmentType = cartShipmentType;
        if (storeCode == null) {
            throw new NullPointerException("Null storeCode");
        }
        this.storeCode = storeCode;
        if (shipmentCharges == null) {
            throw new NullPointerException("Null shipmentCharges");
        }
        this.shipmentCharges = shipmentCharges;
        if (remainingAmount == null) {
            throw new NullPointerException("Null remainingAmount");
        }
        this.remainingAmount = remainingAmount;
        if (slotCharges == null) {
            throw new NullPointerException("Null slotCharges");
        }
        this.slotCharges = slotCharges;
        this.next = next;
        this.isPickupOrder = isPickupOrder;
        if (totalShipmentCharges == null) {
            throw new NullPointerException("Null totalShipmentCharges");
        }
        this.totalShipmentCharges = totalShipmentCharges;
        if (mCouponCode == null) {
            throw new NullPointerException("Null mCouponCode");
        }
        this.mCouponCode = mCouponCode;
        this.loyaltyBalance = loyaltyBalance;
    }

    @Override public String discountAmount() {
        return this.discountAmount;
    }

    @Override public String finalCartPrice() {
        return this.finalCartPrice;
    }

    @Override public String totalCartPrice() {
        return this.totalCartPrice;
    }

    @Override public String memberShipDiscount() {
        return this.memberShipDiscount;
    }

    @Override public int cartQuantityCount() {
        return this.cartQuantityCount;
    }

    @Override public boolean cartUpdated() {
        return this.cartUpdated;
    }

    @Override public boolean memberSkuInCart() {
        return this.memberSkuInCart;
    }

    @Override public boolean isOrderModifiable() {
        return this.isOrderModifiable;
    }

    @Override public ModifiedOrder modifiedOrder() {
        return this.modifiedOrder;
    }

    @Override public String undiscountedtotal() {
        return this.undiscountedtotal;
    }

    @Override public CartShipmentType cartShipmentType() {
        return this.cartShipmentType;
    }

    @Override public String storeCode() {
        return this.storeCode;
    }

    @Override public String shipmentCharges() {
        return this.shipmentCharges;
    }

    @Override public String remainingAmount() {
        return this.remainingAmount;
    }

    @Override public String slotCharges() {
        return this.slotCharges;
    }

    @Override public boolean next() {
        return this.next;
    }

    @Override public boolean isPickupOrder() {
        return this.isPickupOrder;
    }

    @Override public String totalShipmentCharges() {
        return this.totalShipmentCharges;
    }

    @Override public String mCouponCode() {
        return this.mCouponCode;
    }

    @Override public String loyaltyBalance() {
        return this.loyaltyBalance;
    }

    /**
     * Nested values are printed through their own toString, so cartShipmentType expands into both
     * item lists in full, and null optional fields appear as "null".
     */
    @Override
    public String toString() {
        return "Cart{"
                + "discountAmount=" + discountAmount
                + ", finalCartPrice=" + finalCartPrice
                + ", totalCartPrice=" + totalCartPrice
                + ", memberShipDiscount=" + memberShipDiscount
                + ", cartQuantityCount=" + cartQuantityCount
                + ", cartUpdated=" + cartUpdated
                + ", memberSkuInCart=" + memberSkuInCart
                + ", isOrderModifiable=" + isOrderModifiable
                + ", modifiedOrder=" + modifiedOrder
                + ", undiscountedtotal=" + undiscountedtotal
                + ", cartShipmentType=" + cartShipmentType
                + ", storeCode=" + storeCode
                + ", shipmentCharges=" + shipmentCharges
                + ", remainingAmount=" + remainingAmount
                + ", slotCharges=" + slotCharges
                + ", next=" + next
                + ", isPickupOrder=" + isPickupOrder
                + ", totalShipmentCharges=" + totalShipmentCharges
                + ", mCouponCode=" + mCouponCode
                + ", loyaltyBalance=" + loyaltyBalance
                +"}";
    }

    /**
     * Accepts any Cart and compares through the other object's accessors, stopping at the first
     * mismatch. Primitive and boolean fields use ==, required references call equals directly, and
     * the three optional fields use the null-safe form.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Cart) {
            Cart that = (Cart) o;
            return this.discountAmount.equals(that.discountAmount())
                    && this.finalCartPrice.equals(that.finalCartPrice())
                    && this.totalCartPrice.equals(that.totalCartPrice())
                    && this.memberShipDiscount.equals(that.memberShipDiscount())
                    && this.cartQuantityCount == that.cartQuantityCount()
                    && this.cartUpdated == that.cartUpdated()
                    && this.memberSkuInCart == that.memberSkuInCart()
                    && this.isOrderModifiable == that.isOrderModifiable()
                    && (this.modifiedOrder == null ? that.modifiedOrder() == null : this.modifiedOrder.equals(that.modifiedOrder()))
                    && (this.undiscountedtotal == null ? that.undiscountedtotal() == null : this.undiscountedtotal.equals(that.undiscountedtotal()))
                    && this.cartShipmentType.equals(that.cartShipmentType())
                    && this.storeCode.equals(that.storeCode())
                    && this.shipmentCharges.equals(that.shipmentCharges())
                    && this.remainingAmount.equals(that.remainingAmount())
                    && this.slotCharges.equals(that.slotCharges())
                    && this.next == that.next()
                    && this.isPickupOrder == that.isPickupOrder()
                    && this.totalShipmentCharges.equals(that.totalShipmentCharges())
                    && this.mCouponCode.equals(that.mCouponCode())
                    && (this.loyaltyBalance == null ? that.loyaltyBalance() == null : this.loyaltyBalance.equals(that.loyaltyBalance()));
        }
        return false;
    }

    /**
     * Follows the same field order as equals: multiply by 1000003, then XOR in the field's hash,
     * letting int overflow wrap. This keeps equal carts at equal hashes, because every field that
     * equals compares is mixed in here.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.discountAmount.hashCode();
        h *= 1000003;
        h ^= this.finalCartPrice.hashCode();
        h *= 1000003;
        h ^= this.totalCartPrice.hashCode();
        h *= 1000003;
        h ^= this.memberShipDiscount.hashCode();
        h *= 1000003;
        h ^= this.cartQuantityCount;
        h *= 1000003;
        // For example, starting from any h, a true cartUpdated XORs in 1231 and a false one 1237,
        // so flipping only this flag changes h in its low bits before the next multiply spreads
        // the change.
        h ^= this.cartUpdated ? 1231 : 1237;
        h *= 1000003;
        h ^= this.memberSkuInCart ? 1231 : 1237;
        h *= 1000003;
        h ^= this.isOrderModifiable ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.modifiedOrder == null) ? 0 : this.modifiedOrder.hashCode();
        h *= 1000003;
        h ^= (this.undiscountedtotal == null) ? 0 : this.undiscountedtotal.hashCode();
        h *= 1000003;
        h ^= this.cartShipmentType.hashCode();
        h *= 1000003;
        h ^= this.storeCode.hashCode();
        h *= 1000003;
        h ^= this.shipmentCharges.hashCode();
        h *= 1000003;
        h ^= this.remainingAmount.hashCode();
        h *= 1000003;
        h ^= this.slotCharges.hashCode();
        h *= 1000003;
        h ^= this.next ? 1231 : 1237;
        h *= 1000003;
        h ^= this.isPickupOrder ? 1231 : 1237;
        h *= 1000003;
        h ^= this.totalShipmentCharges.hashCode();
        h *= 1000003;
        h ^= this.mCouponCode.hashCode();
        h *= 1000003;
        h ^= (this.loyaltyBalance == null) ? 0 : this.loyaltyBalance.hashCode();
        return h;
    }

    /**
     * Mutable collector for Cart fields. Primitives are held boxed so that null means "not yet
     * set", and an explicit setCartUpdated(false) counts as set. Setters return the builder for
     * chaining, and build() does not reset state.
     */
    static final class ValueBuilder extends Cart.Builder {
        private String discountAmount;
        private String finalCartPrice;
        private String totalCartPrice;
        private String memberShipDiscount;
        private Integer cartQuantityCount;
        private Boolean cartUpdated;
        private Boolean memberSkuInCart;
        private Boolean isOrderModifiable;
        private ModifiedOrder modifiedOrder;
        private String undiscountedtotal;
        private CartShipmentType cartShipmentType;
        private String storeCode;
        private String shipmentCharges;
        private String remainingAmount;
        private String slotCharges;
        private Boolean next;
        private Boolean isPickupOrder;
        private String totalShipmentCharges;
        private String mCouponCode;
        private String loyaltyBalance;
        /**
         * Setters for required references reject null at once with the constructor's message, so
         * the faulty call is reported rather than a later build().
         */
        @Override
        public Builder setDiscountAmount(String discountAmount) {
            if (discountAmount == null) {
                throw new NullPointerException("Null discountAmount");
            }
            this.discountAmount = discountAmount;
            return this;
        }

        @Override
        public Builder setFinalCartPrice(String finalCartPrice) {
            if (finalCartPrice == null) {
                throw new NullPointerException("Null finalCartPrice");
            }
            this.finalCartPrice = finalCartPrice;
            return this;
        }

        @Override
        public Builder setTotalCartPrice(String totalCartPrice) {
            if (totalCartPrice == null) {
                throw new NullPointerException("Null totalCartPrice");
            }
            this.totalCartPrice = totalCartPrice;
            return this;
        }

        @Override
        public Builder setMemberShipDiscount(String memberShipDiscount) {
            if (memberShipDiscount == null) {
                throw new NullPointerException("Null memberShipDiscount");
            }
            this.memberShipDiscount = memberShipDiscount;
            return this;
        }

        /**
         * Autoboxes the int, which marks cartQuantityCount as set even when the value is 0.
         */
        @Override
        public Builder setCartQuantityCount(int cartQuantityCount) {
            this.cartQuantityCount = cartQuantityCount;
            return this;
        }

        /**
         * A boolean setter stores a boxed value, so build() then knows the flag was set, whether
         * true or false.
         */
        @Override
        public Builder setCartUpdated(boolean cartUpdated) {
            this.cartUpdated = cartUpdated;
            return this;
        }

        @Override
        public Builder setMemberSkuInCart(boolean memberSkuInCart) {
            this.memberSkuInCart = memberSkuInCart;
            return this;
        }

        @Override
        public Builder setIsOrderModifiable(boolean isOrderModifiable) {
            this.isOrderModifiable = isOrderModifiable;
            return this;
        }

        /**
         * Optional; null is accepted and overwrites any earlier value.
         */
        @Override
        public Builder setModifiedOrder(ModifiedOrder modifiedOrder) {
            this.modifiedOrder = modifiedOrder;
            return this;
        }

        /**
         * Optional amount; null is allowed here, unlike the other price setters.
         */
        @Override
        public Builder setundiscountedtotal(String undiscountedtotal) {
            this.undiscountedtotal = undiscountedtotal;
            return this;
        }

        @Override
        public Builder setCartShipmentType(CartShipmentType cartShipmentType) {
            if (cartShipmentType == null) {
                throw new NullPointerException("Null cartShipmentType");
            }
            this.cartShipmentType = cartShipmentType;
            return this;
        }

        @Override
        public Builder setStoreCode(String storeCode) {
            if (storeCode == null) {
                throw new NullPointerException("Null storeCode");
            }
            this.storeCode = storeCode;
            return this;
        }

        @Override
        public Builder setShipmentCharges(String shipmentCharges) {
            if (shipmentCharges == null) {
                throw new NullPointerException("Null shipmentCharges");
            }
            this.shipmentCharges = shipmentCharges;
            return this;
        }

        @Override
        public Builder setRemainingAmount(String remainingAmount) {
            if (remainingAmount == null) {
                throw new NullPointerException("Null remainingAmount");
            }
            this.remainingAmount = remainingAmount;
            return this;
        }

        @Override
        public Builder setSlotCharges(String slotCharges) {
            if (slotCharges == null) {
                throw new NullPointerException("Null slotCharges");
            }
            this.slotCharges = slotCharges;
            return this;
        }

        /**
         * Marks next as set; without this call, build() fails even though false would be a valid
         * value.
         */
        @Override
        public Builder setNext(boolean next) {
            this.next = next;
            return this;
        }

        @Override
        public Builder setIsPickupOrder(boolean isPickupOrder) {
            this.isPickupOrder = isPickupOrder;
            return this;
        }

        @Override
        public Builder setTotalShipmentCharges(String totalShipmentCharges) {
            if (totalShipmentCharges == null) {
                throw new NullPointerException("Null totalShipmentCharges");
            }
            this.totalShipmentCharges = totalShipmentCharges;
            return this;
        }

        @Override
        public Builder setmCouponCode(String mCouponCode) {
            if (mCouponCode == null) {
                throw new NullPointerException("Null mCouponCode");
            }
            this.mCouponCode = mCouponCode;
            return this;
        }

        /**
         * The only optional string setter besides setundiscountedtotal; null is accepted.
         */
        @Override
        public Builder setLoyaltyBalance(String loyaltyBalance) {
            this.loyaltyBalance = loyaltyBalance;
            return this;
        }

        /**
         * Collects the names of all unset required fields in field order before throwing, so one
         * IllegalStateException reports every omission.
         */
        @Override
        public Cart build() {
            // Each name is added with a leading space: a builder missing only next and
            // isPickupOrder fails with "Missing required properties: next isPickupOrder".
            String missing = "";
            if (this.discountAmount == null) {
                missing += " discountAmount";
            }
            if (this.finalCartPrice == null) {
                missing += " finalCartPrice";
            }
            if (this.totalCartPrice == null) {
                missing += " totalCartPrice";
            }
            if (this.memberShipDiscount == null) {
                missing += " memberShipDiscount";
            }
            if (this.cartQuantityCount == null) {
                missing += " cartQuantityCount";
            }
            if (this.cartUpdated == null) {
                missing += " cartUpdated";
            }
            if (this.memberSkuInCart == null) {
                missing += " memberSkuInCart";
            }
            if (this.isOrderModifiable == null) {
                missing += " isOrderModifiable";
            }
            if (this.cartShipmentType == null) {
                missing += " cartShipmentType";
            }
            if (this.storeCode == null) {
                missing += " storeCode";
            }
            if (this.shipmentCharges == null) {
                missing += " shipmentCharges";
            }
            if (this.remainingAmount == null) {
                missing += " remainingAmount";
            }
            if (this.slotCharges == null) {
                missing += " slotCharges";
            }
            if (this.next == null) {
                missing += " next";
            }
            if (this.isPickupOrder == null) {
                missing += " isPickupOrder";
            }
            if (this.totalShipmentCharges == null) {
                missing += " totalShipmentCharges";
            }
            if (this.mCouponCode == null) {
                missing += " mCouponCode";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing cartQuantityCount and the five Boolean flags cannot throw here, because the
            // checks above have rejected null for each of them. The constructor then repeats the
            // null checks for the reference fields.
            return new CartSummary(
                    this.discountAmount,
                    this.finalCartPrice,
                    this.totalCartPrice,
                    this.memberShipDiscount,
                    this.cartQuantityCount,
                    this.cartUpdated,
                    this.memberSkuInCart,
                    this.isOrderModifiable,
                    this.modifiedOrder,
                    this.undiscountedtotal,
                    this.cartShipmentType,
                    this.storeCode,
                    this.shipmentCharges,
                    this.remainingAmount,
                    this.slotCharges,
                    this.next,
                    this.isPickupOrder,
                    this.totalShipmentCharges,
                    this.mCouponCode,
                    this.loyaltyBalance);
        }
    }

}
