/*
 * An item holding one category's product list, its category id and a total count; create() returns
 * the immutable ProductsValue.
 */
package future.feature.home.network.model.epoxy;

import java.util.List;

public abstract class Products extends BaseItem {

    public abstract List<Product> productList();

    public abstract String categoryId();

    public abstract int totalCount();

    public static Products create(String id, String title, List<Product> productList, String categoryId,
                                  int totalCount) {
        return new ProductsValue(id, title, productList, categoryId, totalCount);
    }
}
