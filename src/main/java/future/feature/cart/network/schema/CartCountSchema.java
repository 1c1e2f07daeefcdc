/*
 * Response body that reports cart counts: an int response code, a message, and a ResponseData
 * holding item count, quantity count and a customer id. Checks run through
 * CartRaveValidatorFactory.
 */
package future.feature.cart.network.schema;

import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

@Validated(factory = CartRaveValidatorFactory.class)
public class CartCountSchema {

    private ResponseData responseData;
    private String responseMessage;
    private int responseCode;

    /**
     * The int field widens to float on return, so a code of 200 comes back as 200.0f.
     */
    public float getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public static class ResponseData {
        private int cartItemCount;
        private int cartQuantityCount;
        /**
         * Kept as a String here, while CartSchema.ResponseData stores customerId as an int.
         */
        private String customerId;

        public String getCustomerId() {
            return customerId;
        }

        public int getCartItemCount() {
            return cartItemCount;
        }

        public int getCartQuantityCount() {
            return cartQuantityCount;
        }
    }

}
