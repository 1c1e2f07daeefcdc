/*
 * Immutable value behind Products.create(). The constructor rejects a null id or product list and
 * accepts a null title or categoryId; equals and hashCode both cover all five fields, handling the
 * two nullable ones without dereferencing null.
 */
package future.feature.home.network.model.epoxy;

import java.util.List;

final class ProductsValue extends Products {

    private final String id;
    private final String title;
    private final List<Product> productList;
    private final String categoryId;
    private final int totalCount;

    ProductsValue(String id, String title, List<Product> productList, String categoryId, int totalCount) {
        // Checked before assignment so that a null id fails at construction instead of later
        // inside equals or hashCode.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.title = title;
        if (productList == null) {
            throw new NullPointerException("Null productList");
        }
        this.productList = productList;
        // categoryId and totalCount are not validated; any int, including 0 or a negative number,
        // is stored as given.
        this.categoryId = categoryId;
        this.totalCount = totalCount;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public List<Product> productList() {
        return productList;
    }

    @Override
    public String categoryId() {
        return categoryId;
    }

    @Override
    public int totalCount() {
        return totalCount;
    }

    @Override
    public String toString() {
        return "Products{"
                + "id=" + id
                + ", title=" + title
                + ", productList=" + productList
                + ", categoryId=" + categoryId
                + ", totalCount=" + totalCount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any Products implementation through its accessors; totalCount must match
        // exactly, so two values with the same products but different counts are unequal.
        if (o instanceof Products) {
            Products that = (Products) o;
            return this.id.equals(that.id())
                    && ((this.title == null)
                    ? ((that.title() == null))
                    : this.title.equals(that.title()))
                    && this.productList.equals(that.productList())
                    && ((this.categoryId == null)
                    ? ((that.categoryId() == null))
                    : this.categoryId.equals(that.categoryId()))
                    && this.totalCount == that.totalCount();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same folding as the other values: multiply by 1000003 and XOR each field's hash, with a
        // null title or categoryId adding 0 and totalCount added as its own int value.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.id.hashCode();
        h$ *= 1000003;
        h$ ^= ((this.title == null) ? 0 : this.title.hashCode());
        h$ *= 1000003;
        h$ ^= this.productList.hashCode();
        h$ *= 1000003;
        h$ ^= ((this.categoryId == null) ? 0 : this.categoryId.hashCode());
        h$ *= 1000003;
        h$ ^= this.totalCount;
        return h$;
    }
}
