/*
 * Groups cart items into standard and express lists. It is built through builder(), which returns
 * a CartShipmentTypeValue.ShipmentTypeValueBuilder, and is Parcelable so it can travel inside a
 * Cart.
 */
package future.feature.cart.network.model;

import android.os.Parcelable;

import java.util.List;

public abstract class CartShipmentType implements Parcelable {


    public abstract List<CartItem> standard();
    public abstract List<CartItem> express();


    public static Builder builder() {
        return new CartShipmentTypeValue.ShipmentTypeValueBuilder();
    }
    public abstract static class Builder {
        public abstract Builder standard(List<CartItem> cartItem);
        public abstract Builder express(List<CartItem> cartItems);
        public abstract CartShipmentType build();
    }
}
