/*
 * Response body that reuses CartSchema.ResponseData for its payload, next to a message. Unlike the
 * other schemas it has no response code field.
 */
package future.feature.cart.network.schema;

import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

@Validated(factory = CartRaveValidatorFactory.class)
public class EmptyCartScheme {

    public CartSchema.ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    private CartSchema.ResponseData responseData;
    private String responseMessage;
}
