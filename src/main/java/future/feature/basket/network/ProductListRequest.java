package future.feature.basket.network;

/**
 * The product-list request as the cart's "did you forget" list sends it; RAVE checks it through
 * CartRaveValidatorFactory.
 */
@com.uber.rave.annotation.Validated(factory = future.feature.cart.network.CartRaveValidatorFactory.class)
public class ProductListRequest extends future.feature.product.network.schema.ProductListRequest {
}
