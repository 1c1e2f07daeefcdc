package future.feature.cart.network.model;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * Groups a category's products as a BasketModel; create() passes productList.size() as the count,
 * so a null productList throws NullPointerException there.
 */
@AutoValue
public abstract class Products extends BasketModel {
    public static Products create(String categoryId, String categoryName, List<Product> productList, boolean isLast) {

        return new ProductsValue(productList, categoryId, productList.size(), isLast);
    }

    public abstract List<Product> productList();

    public abstract String categoryId();

    public abstract int totalCount();

    public abstract boolean isEnabled();

}
