/*
 * An item holding a list of Products groups; create() builds the immutable L2ProductsValue
 * implementation.
 */
package future.feature.home.network.model.epoxy;

import java.util.List;

public abstract class L2Products extends BaseItem {

    public abstract List<Products> products();

    public static L2Products create(String id, String title, List<Products> products) {
        return new L2ProductsValue(id, title, products);
    }
}
