/*
 * Parsed body of the OTP verification call, carrying the customer id and two customer flags.
 */
package future.feature.onboarding.otpverify.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class OtpVerifyResponse {

    private String responseMessage;

    private ResponseData responseData;

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public static class ResponseData {

        private String customerId;

        private boolean isAnExistingCustomer;

        /**
         * The JSON key keeps its own capitalisation while the Java field uses camel case; this
         * flag is a string, not a boolean like the one above.
         */
        @Json(name = "isFPCustomer")
        private String isFpCustomer;

        public String getcustomerId() {
            return customerId;
        }

        public boolean isIsAnExistingCustomer() {
            return isAnExistingCustomer;
        }

        public String getIsFpCustomer() {
            return isFpCustomer;
        }
    }
}
