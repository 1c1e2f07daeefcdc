/*
 * Holds the parsed reply of the FuturePay call: an envelope with an int code, a message and a
 * nested bean of wallet and customer details. There are no setters, so values come from writing
 * the fields directly, as the JSON adapter does. Both classes carry the Rave @Validated annotation
 * bound to RaveValidatorFactory. Envelope fields have no @Json names, so their JSON keys must
 * match the field names exactly. The nested bean maps capitalised keys onto differently named
 * fields.
 */
package future.feature.payments.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * Schema for Futurepay endpoint
 */

@Validated(factory = RaveValidatorFactory.class)
public class FuturePayScheme {

    /**
     * A primitive int, so it reads 0 rather than null when the key is absent.
     */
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


    @Validated(factory = RaveValidatorFactory.class)
    public static class ResponseDataBean {
        /**
         * A String kept apart from the outer int responseCode, so the two can disagree and are
         * read through different getters.
         */
        @Json(name = "ResponseCode")
        private String resCode;

        @Json(name = "ResponseMessage")
        private String resMsg;

        @Json(name = "TransRefNo")
        private String refNo;

        @Json(name = "FirstName")
        private String firstName;

        @Json(name = "LastName")
        private String lastName;

        @Json(name = "Email")
        private String mail;

        @Json(name = "DOB")
        private String dateOfBirth;

        /**
         * Both balances arrive as strings, so callers parse them before doing arithmetic.
         */
        @Json(name = "AvailableBalance")
        private String balance;

        @Json(name = "TopUpBalance")
        private String topUpBal;

        /**
         * Mapped from the key Linkedwallet with a lowercase w; as an int, a missing key reads as
         * 0.
         */
        @Json(name = "Linkedwallet")
        private int linked;

        @Json(name = "TransId")
        private String trnsId;


        public String getResponseCode() {
            return resCode;
        }


        public String getResponseMessage() {
            return resMsg;
        }


        public String getTransRefNo() {
            return refNo;
        }


        public String getFirstName() {
            return firstName;
        }


        public String getLastName() {
            return lastName;
        }


        public String getEmail() {
            return mail;
        }


        public String getDob() {
            return dateOfBirth;
        }


        public String getAvailableBalance() {
            return balance;
        }


        public String getTopUpBalance() {
            return topUpBal;
        }


        public int getLinkedwallet() {
            return linked;
        }


        public String getTransId() {
            return trnsId;
        }
    }
}
