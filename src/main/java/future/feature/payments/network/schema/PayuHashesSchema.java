/*
 * Holds the PayU hashes reply: a code and message envelope around three hash strings, each mapped
 * from a snake_case JSON key onto a camelCase field through @Json.
 */
package future.feature.payments.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * Schema for Payu hashes end point
 */
@Validated(factory = RaveValidatorFactory.class)
public class PayuHashesSchema {

    private int responseCode;
    private String responseMessage;
    private ResponseDataBean responseData;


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

        /**
         * Getter names follow neither the JSON keys nor the fields exactly: getVasForMobileSdk,
         * for example, reads vasMobileSdk, which comes from vas_for_mobile_sdk.
         */
        @Json(name = "payment_related_details_for_mobile_sdk")
        private String paymentMobileSdk;

        @Json(name = "vas_for_mobile_sdk")
        private String vasMobileSdk;

        @Json(name = "delete_user_card")
        private String deleteUserCard;


        public String getPaymentMobileSdk() {
            return paymentMobileSdk;
        }


        public String getVasForMobileSdk() {
            return vasMobileSdk;
        }


        public String getDeleteUserCard() {
            return deleteUserCard;
        }
    }
}
