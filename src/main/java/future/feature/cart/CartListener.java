/*
 * Lets a listener registry also receive a Cart to bind.
 */
package future.feature.cart;

import future.commons.factory.ListenerRegistry;
import future.feature.cart.network.model.Cart;

public interface CartListener extends ListenerRegistry<Object> {
    void bindCart(Cart cart);
}
