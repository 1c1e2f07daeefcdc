/*
 * Response body with an int code, a message, and a ResponseData holding new and renewal membership
 * values with their prices. It has no @Validated annotation, so unlike most of the other schemas
 * it is not marked for RAVE validation.
 */
package future.feature.cart.network.schema;

public class LoyaltySkuPriceSchema {

    private ResponseData responseData;
    private String responseMessage;
    private int responseCode;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public static class ResponseData {

        private String renewmembership;
        private String newmembership;
        /**
         * Prices are whole ints here, while cart prices elsewhere are strings.
         */
        private int newmembershipPrice;
        private int renewmembershipPrice;

        public String getNewmembership() {
            return newmembership;
        }

        public String getRenewmembership() {
            return renewmembership;
        }

        public int getNewmembershipPrice() {
            return newmembershipPrice;
        }

        public int getRenewmembershipPrice() {
            return renewmembershipPrice;
        }
    }
}
