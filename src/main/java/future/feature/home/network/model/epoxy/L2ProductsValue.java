/*
 * Immutable holder behind L2Products.create(): the constructor rejects a null id or product list,
 * title may be null, and equals and hashCode cover all three fields so equal values hash alike.
 */
package future.feature.home.network.model.epoxy;

import java.util.List;

final class L2ProductsValue extends L2Products {

    private final String id;
    private final String title;
    private final List<Products> products;

    L2ProductsValue(String id, String title, List<Products> products) {
        // id is required because equals and hashCode call methods on it without a null check.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        // title is the one field allowed to be null; equals and hashCode handle that case
        // separately.
        this.title = title;
        if (products == null) {
            throw new NullPointerException("Null products");
        }
        this.products = products;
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
    public List<Products> products() {
        return products;
    }

    @Override
    public String toString() {
        return "L2Products{"
                + "id=" + id
                + ", title=" + title
                + ", products=" + products
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any L2Products, not just this class, and reads the other side through its
        // accessors.
        if (o instanceof L2Products) {
            L2Products that = (L2Products) o;
            return this.id.equals(that.id())
                    && ((this.title == null)
                    ? ((that.title() == null))
                    : this.title.equals(that.title()))
                    && this.products.equals(that.products());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and XORing its hash; a null title
        // contributes 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.id.hashCode();
        h$ *= 1000003;
        h$ ^= ((this.title == null) ? 0 : this.title.hashCode());
        h$ *= 1000003;
        h$ ^= this.products.hashCode();
        return h$;
    }
}
