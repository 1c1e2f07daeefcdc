package future.feature.cart.network.model;

import java.util.List;

/**
 * {@code Products} holding a list of {@link Product} with its category id, total count and
 * enabled flag. The product list must not be {@code null}.
 */
final class ProductsValue extends Products {

    /** the Product list. */
    private final List<Product> productItems;
    
    /** The total item count. */
    private final int totalItemCount;
    
    /** The category identifier. */
    private final String categoryIdentifier;
    
    /** The enabled flag. */
    private final boolean enabledFlag;

    /**
     * Instantiates a new products value.
     *
     * @param productList the product list
     * @param categoryId the category id
     * @param totalCount the total count
     * @param isEnabled the is enabled
     */
    ProductsValue(
            List<Product> productList,
            String categoryId,
            int totalCount,
            boolean isEnabled) {
        // The product list is the only field checked here. This constructor is package-visible and
        // no builder guards it. categoryId may be null, and the other two fields are primitives.
        if (productList == null) {
            throw new NullPointerException("Null productList");
        }
        // The list is stored without copying, so changes the caller makes to it show up in
        // productList(), equals and hashCode.
        this.productItems = productList;
        this.categoryIdentifier = categoryId;
        this.totalItemCount = totalCount;
        this.enabledFlag = isEnabled;
    }

    /**
     * Product list.
     *
     * @return the list
     */
    @Override
    public List<Product> productList() {
        return productItems;
    }

    /**
     * Category id.
     *
     * @return the string
     */
    @Override
    public String categoryId() {
        return categoryIdentifier;
    }

    /**
     * Total count.
     *
     * @return the int
     */
    @Override
    public int totalCount() {
        return totalItemCount;
    }

    /**
     * Checks if is enabled.
     *
     * @return true, if is enabled
     */
    @Override
    public boolean isEnabled() {
        return enabledFlag;
    }

    /**
     * To string.
     *
     * @return the string
     */
    @Override
    public String toString() {
        return "Products{"
                + "productList=" + productItems + ", "
                + "categoryId=" + categoryIdentifier + ", "
                + "totalCount=" + totalItemCount + ", "
                + "isEnabled=" + enabledFlag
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
        if (o == this) {
            return true;
        }
        if (o instanceof Products) {
            Products that = (Products) o;
            // productItems is never null here, while categoryId needs the null-aware comparison.
            return (this.productItems.equals(that.productList()))
                    && (this.categoryIdentifier == null ? that.categoryId() == null : this.categoryIdentifier.equals(that.categoryId()))
                    && (this.totalItemCount == that.totalCount())
                    && (this.enabledFlag == that.isEnabled());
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
        // Uses the same multiply-by-1000003-then-XOR scheme, in equals' field order. A null
        // categoryId contributes 0, and the flag contributes 1231 or 1237.
        int h = 1;
        h *= 1000003;
        h ^= this.productItems.hashCode();
        h *= 1000003;
        h ^= (categoryIdentifier == null) ? 0 : this.categoryIdentifier.hashCode();
        h *= 1000003;
        h ^= this.totalItemCount;
        h *= 1000003;
        h ^= this.enabledFlag ? 1231 : 1237;
        return h;
    }

}
