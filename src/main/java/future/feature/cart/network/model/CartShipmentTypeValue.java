/*
 * Holds the cart's items split into two lists, standard and express, as an immutable value.
 * Neither list may be null, in the constructor or in the builder. Equality compares the lists
 * element by element through CartItem equals, and build() returns a ShipmentGroups.
 */
package future.feature.cart.network.model;

import java.util.List;

/**
 * Immutable value implementation of {@link CartShipmentType}, with its builder.
 *
 * @see future.feature.cart.network.model.CartShipmentType
 */
abstract class CartShipmentTypeValue extends CartShipmentType {

    private final List<CartItem> standard;

    private final List<CartItem> express;

    /**
     * Null checks run standard first, so when both lists are null the message names standard. The
     * lists are stored as passed, without a copy.
     */
    CartShipmentTypeValue(List<CartItem> standard, List<CartItem> express) {
        if (standard == null) {
            throw new NullPointerException("Null standard");
        }
        this.standard = standard;
        if (express == null) {
            throw new NullPointerException("Null express");
        }
        this.express = express;
    }

    @Override public List<CartItem> standard() {
        return this.standard;
    }

    @Override public List<CartItem> express() {
        return this.express;
    }

    @Override
    public String toString() {
        return "CartShipmentType{"
                + "standard=" + standard
                + ", express=" + express
                +"}";
    }

    /**
     * Matches any CartShipmentType, and order within each list matters because List.equals
     * compares position by position.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CartShipmentType) {
            CartShipmentType that = (CartShipmentType) o;
            return this.standard.equals(that.standard())
                    && this.express.equals(that.express());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Two empty lists each hash to 1, which gives 1000003 ^ 1 = 1000002, then 1000002 *
        // 1000003 wrapped to int is -722379962, and ^ 1 gives -722379961.
        int h = 1;
        h *= 1000003;
        h ^= this.standard.hashCode();
        h *= 1000003;
        h ^= this.express.hashCode();
        return h;
    }

    static final class ShipmentTypeValueBuilder extends CartShipmentType.Builder {
        private List<CartItem> standard;
        private List<CartItem> express;
        @Override
        public Builder standard(List<CartItem> standard) {
            if (standard == null) {
                throw new NullPointerException("Null standard");
            }
            this.standard = standard;
            return this;
        }

        @Override
        public Builder express(List<CartItem> express) {
            if (express == null) {
                throw new NullPointerException("Null express");
            }
            this.express = express;
            return this;
        }

        /**
         * Lists each unset list by name, so an empty builder fails with "Missing required
         * properties: standard express".
         */
        @Override
        public CartShipmentType build() {
            String missing = "";
            if (this.standard == null) {
                missing += " standard";
            }
            if (this.express == null) {
                missing += " express";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ShipmentGroups(
                    this.standard,
                    this.express);
        }
    }

}
