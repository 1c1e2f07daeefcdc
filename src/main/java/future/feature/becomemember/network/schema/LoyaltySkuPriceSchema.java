/*
 * Response shape for the loyalty SKU price call, whose data block holds the new and renewal SKU
 * codes with their integer prices, matching the four values of LoyaltySku.
 */
package future.feature.becomemember.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class LoyaltySkuPriceSchema {
    private int responseCode;
    private String responseMessage;
    private ResponseData responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    @Validated(factory = RaveValidatorFactory.class)
    public static class ResponseData {
        private String newmembership;
        private String renewmembership;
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
