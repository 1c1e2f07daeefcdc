/*
 * Response body with an int code, a message, and a ResponseDataBean holding an updated flag and an
 * update message. Only the outer class is annotated for validation.
 */
package future.feature.cart.network.schema;

import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

@Validated(factory = CartRaveValidatorFactory.class)
public class ModifyCartResponseScheme {

    private ResponseDataBean responseData;
    private String responseMessage;
    private int responseCode;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {

        private boolean isUpdated;

        /**
         * The getter name repeats the prefix because the field itself starts with is. It returns
         * false when the flag was never set.
         */
        public boolean isIsUpdated() {
            return isUpdated;
        }

        public String getUpdateMessage() {
            return updateMessage;
        }

        private String updateMessage;

    }
}
