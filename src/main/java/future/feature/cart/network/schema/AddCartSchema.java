/*
 * Response body for a cart call: a float response code, a message and a nested ResponseData
 * holding one available-inventory figure. The @Validated annotation routes checks of this class
 * through CartRaveValidatorFactory.
 */
package future.feature.cart.network.schema;

import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

@Validated(factory = CartRaveValidatorFactory.class)
public class AddCartSchema {

    /**
     * This is a constant variable, so getStoreType always returns "easyday", even if a parser
     * writes another value into the field.
     */
    private final String storeType = "easyday";
    private ResponseData responseData;
    private String responseMessage;
    private float responseCode;

    public float getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getStoreType() {
        return storeType;
    }

    public static class ResponseData {
        /**
         * Stored as a float here, while CartSchema.CartItem keeps availableInventory as an int.
         */
        private float availableInventory;

        public float getAvailableInventory() {
            return availableInventory;
        }
    }

}
