/*
 * View-side contract for the product list screen: listener registration, plus cart summary
 * updates, clearing products and the two delivery texts.
 */
package future.feature.product.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.cart.CartSummary;

public interface ProductListContract extends ListenerRegistry<Object> {
  void updateCartSummary(CartSummary cartSummary);

  void clearProducts();

  void setExpressDelivery(String delivery);

  void setNormalDelivery(String delivery);
}
