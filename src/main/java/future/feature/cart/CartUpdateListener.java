/*
 * Receives the outcome of CartManager.modifyCart: true once the cart is modified, false on
 * failure.
 */
package future.feature.cart;

public interface CartUpdateListener {

  void onCartUpdated(boolean updated);
}
