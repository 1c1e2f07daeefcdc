package future.feature.cart.network;

/**
 * Arguments of a single item update: cart (user type), customer, store, sku and new quantity.
 */
public class CartArguments {

    public final String cartId;
    public final String cusId;
    public final String storeCode;
    public final String sku;
    public final int quantity;

    public CartArguments(String cartId, String cusId, String storeCode, String sku, int quantity) {
        this.cartId = cartId;
        this.cusId = cusId;
        this.storeCode = storeCode;
        this.sku = sku;
        this.quantity = quantity;
    }
}
