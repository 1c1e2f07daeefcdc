/*
 * Describes one line item of an order: image URL, status, name, brand, weight, quantity, price, id
 * and a list of promotions, all of them required. The nested Builder rejects null in each setter,
 * and build names every field still unset, so the private constructor only ever receives non-null
 * values. The equals, hashCode and toString methods use all nine fields, the list included. By the
 * List contract, list equality depends on order, so the same promotions in a different order make
 * two items unequal.
 */
package future.feature.accounts.orderdetails.network.model;

import java.util.List;

final class OrderDetailItemValue extends OrderDetailItem {

    private final String imageUrl;
    private final String orderStatus;
    private final String itemName;
    private final String itemBrand;
    private final String itemWeight;
    private final String itemQty;
    private final String itemPrice;
    private final String itemId;
    /**
     * Holds the very list passed to the builder, with no copy made here, and promotions() returns
     * it as-is. A change made to that list through another reference shows up in this item and in
     * its hash.
     */
    private final List<String> promotions;

    /**
     * Private, so only Builder.build creates instances, once every field is known to be non-null.
     */
    private OrderDetailItemValue(String imageUrl, String orderStatus, String itemName, String itemBrand, String itemWeight, String itemQty, String itemPrice, String itemId, List<String> promotions) {
        this.imageUrl = imageUrl;
        this.orderStatus = orderStatus;
        this.itemName = itemName;
        this.itemBrand = itemBrand;
        this.itemWeight = itemWeight;
        this.itemQty = itemQty;
        this.itemPrice = itemPrice;
        this.itemId = itemId;
        this.promotions = promotions;
    }

    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @Override
    public String orderStatus() {
        return orderStatus;
    }

    @Override
    public String itemName() {
        return itemName;
    }

    @Override
    public String itemBrand() {
        return itemBrand;
    }

    @Override
    public String itemWeight() {
        return itemWeight;
    }

    @Override
    public String itemQty() {
        return itemQty;
    }

    @Override
    public String itemPrice() {
        return itemPrice;
    }

    @Override
    public String itemId() {
        return itemId;
    }

    @Override
    public List<String> promotions() {
        return promotions;
    }

    @Override
    public String toString() {
        // The promotions list prints through its own toString inside the braces.
        return "OrderDetailItem{"
                + "imageUrl=" + imageUrl + ", "
                + "orderStatus=" + orderStatus + ", "
                + "itemName=" + itemName + ", "
                + "itemBrand=" + itemBrand + ", "
                + "itemWeight=" + itemWeight + ", "
                + "itemQty=" + itemQty + ", "
                + "itemPrice=" + itemPrice + ", "
                + "itemId=" + itemId + ", "
                + "promotions=" + promotions
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any OrderDetailItem and compares through its accessors. Every field is non-null
        // by construction, so each comparison calls equals on this side without a guard.
        if (o instanceof OrderDetailItem) {
            OrderDetailItem that = (OrderDetailItem) o;
            return (this.imageUrl.equals(that.imageUrl()))
                    && (this.orderStatus.equals(that.orderStatus()))
                    && (this.itemName.equals(that.itemName()))
                    && (this.itemBrand.equals(that.itemBrand()))
                    && (this.itemWeight.equals(that.itemWeight()))
                    && (this.itemQty.equals(that.itemQty()))
                    && (this.itemPrice.equals(that.itemPrice()))
                    && (this.itemId.equals(that.itemId()))
                    && (this.promotions.equals(that.promotions()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each of the nine fields in declaration order. The
        // list's contribution comes from List.hashCode, which also depends on element order.
        int h = 1;
        h *= 1000003;
        h ^= this.imageUrl.hashCode();
        h *= 1000003;
        h ^= this.orderStatus.hashCode();
        h *= 1000003;
        h ^= this.itemName.hashCode();
        h *= 1000003;
        h ^= this.itemBrand.hashCode();
        h *= 1000003;
        h ^= this.itemWeight.hashCode();
        h *= 1000003;
        h ^= this.itemQty.hashCode();
        h *= 1000003;
        h ^= this.itemPrice.hashCode();
        h *= 1000003;
        h ^= this.itemId.hashCode();
        h *= 1000003;
        h ^= this.promotions.hashCode();
        return h;
    }

    /**
     * Setters overwrite earlier values and return this for chaining. Build may run repeatedly,
     * each time producing a new item from the current values.
     */
    static final class Builder extends OrderDetailItem.Builder {
        private String imageUrl;
        private String orderStatus;
        private String itemName;
        private String itemBrand;
        private String itemWeight;
        private String itemQty;
        private String itemPrice;
        private String itemId;
        /**
         * Stays null until promotions is called. An empty list is accepted and counts as set.
         */
        private List<String> promotions;
        Builder() {
        }
        @Override
        public OrderDetailItem.Builder imageUrl(String imageUrl) {
            // Each setter throws NullPointerException naming the field, so a bad value is caught
            // at the call that supplied it.
            if (imageUrl == null) {
                throw new NullPointerException("Null imageUrl");
            }
            this.imageUrl = imageUrl;
            return this;
        }
        @Override
        public OrderDetailItem.Builder orderStatus(String orderStatus) {
            if (orderStatus == null) {
                throw new NullPointerException("Null orderStatus");
            }
            this.orderStatus = orderStatus;
            return this;
        }
        @Override
        public OrderDetailItem.Builder itemName(String itemName) {
            if (itemName == null) {
                throw new NullPointerException("Null itemName");
            }
            this.itemName = itemName;
            return this;
        }
        @Override
        public OrderDetailItem.Builder itemBrand(String itemBrand) {
            if (itemBrand == null) {
                throw new NullPointerException("Null itemBrand");
            }
            this.itemBrand = itemBrand;
            return this;
        }
        @Override
        public OrderDetailItem.Builder itemWeight(String itemWeight) {
            if (itemWeight == null) {
                throw new NullPointerException("Null itemWeight");
            }
            this.itemWeight = itemWeight;
            return this;
        }
        @Override
        public OrderDetailItem.Builder itemQty(String itemQty) {
            if (itemQty == null) {
                throw new NullPointerException("Null itemQty");
            }
            this.itemQty = itemQty;
            return this;
        }
        @Override
        public OrderDetailItem.Builder itemPrice(String itemPrice) {
            if (itemPrice == null) {
                throw new NullPointerException("Null itemPrice");
            }
            this.itemPrice = itemPrice;
            return this;
        }
        @Override
        public OrderDetailItem.Builder itemId(String itemId) {
            if (itemId == null) {
                throw new NullPointerException("Null itemId");
            }
            this.itemId = itemId;
            return this;
        }
        /**
         * Only a null reference is rejected. The list is kept by reference, so edits the caller
         * makes to it before or after build reach the item.
         */
        @Override
        public OrderDetailItem.Builder promotions(List<String> promotions) {
            if (promotions == null) {
                throw new NullPointerException("Null promotions");
            }
            this.promotions = promotions;
            return this;
        }
        @Override
        public OrderDetailItem build() {
            // Collects the names of all unset fields rather than stopping at the first. For
            // example, a builder given everything except itemBrand and promotions fails with
            // "Missing required properties: itemBrand promotions".
            String missing = "";
            if (this.imageUrl == null) {
                missing += " imageUrl";
            }
            if (this.orderStatus == null) {
                missing += " orderStatus";
            }
            if (this.itemName == null) {
                missing += " itemName";
            }
            if (this.itemBrand == null) {
                missing += " itemBrand";
            }
            if (this.itemWeight == null) {
                missing += " itemWeight";
            }
            if (this.itemQty == null) {
                missing += " itemQty";
            }
            if (this.itemPrice == null) {
                missing += " itemPrice";
            }
            if (this.itemId == null) {
                missing += " itemId";
            }
            if (this.promotions == null) {
                missing += " promotions";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only when missing is still empty, so the constructor receives nine non-null
            // values.
            return new OrderDetailItemValue(
                    this.imageUrl,
                    this.orderStatus,
                    this.itemName,
                    this.itemBrand,
                    this.itemWeight,
                    this.itemQty,
                    this.itemPrice,
                    this.itemId,
                    this.promotions);
        }
    }

}
