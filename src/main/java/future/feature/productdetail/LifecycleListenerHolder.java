/*
 * Carries a product-list presenter that the lifecycle observer registers this holder with.
 */
package future.feature.productdetail;

import future.feature.product.ui.ProductListContract;

public class LifecycleListenerHolder {
  ProductListContract presenter;
}
