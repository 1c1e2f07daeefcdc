/*
 * Response body whose payload is a CartMinMax model, next to an int response code and a message.
 * Checks run through CartRaveValidatorFactory.
 */
package future.feature.cart.network.schema;

import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;
import future.feature.cart.network.model.CartMinMax;

@Validated(factory = CartRaveValidatorFactory.class)
public class CartMinMaxSchema {

    private CartMinMax responseData;
    private String responseMessage;
    private int responseCode;

    /**
     * Exposes the responseData field under a model-specific name, and no other getter reads it.
     */
    public CartMinMax getCartMinMax() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
