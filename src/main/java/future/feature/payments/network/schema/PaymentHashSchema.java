/*
 * Holds the payment-hash response: a message, plus nested response data whose Fields carry one
 * order's gateway form values and their hash. The classes declare only getters, and the Validated
 * annotation hands checks to RaveValidatorFactory. isValid checks both nullable levels, so callers
 * can reach into getResponseData().getFields() without a null check of their own.
 */
package future.feature.payments.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * The PayU form fields of one order, hash included.
 */
@Validated(factory = RaveValidatorFactory.class)
public class PaymentHashSchema {

    private String responseMessage;

    /**
     * Null when the response carried no data, so check isValid before calling
     * getResponseData().getFields().
     */
    private ResponseData responseData;

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    /**
     * The details can be fetched again while this is false: no form fields came back.
     */
    public boolean isValid() {
        // Both levels must be non-null. A null responseData fails, and so does a responseData
        // whose fields is null. The values inside Fields, hash included, are not checked here.
        return responseData != null && responseData.fields != null;
    }

    public static class ResponseData {

        private Fields fields;

        public Fields getFields() {
            return fields;
        }
    }

    /**
     * Every value, amount included, is a String kept exactly as it was set, so no number parsing
     * or formatting happens in this class.
     */
    public static class Fields {

        private String key;
        private String amount;
        private String productinfo;
        private String firstname;
        private String email;
        private String txnid;
        private String surl;
        private String furl;
        private String udf1;
        private String udf2;
        private String udf3;
        private String udf4;
        private String udf5;
        private String phone;
        /**
         * The name keeps its underscore, which is why its getter is getUser_credentials.
         */
        private String user_credentials;
        private String hash;

        public String getKey() {
            return key;
        }

        public String getAmount() {
            return amount;
        }

        public String getProductinfo() {
            return productinfo;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getEmail() {
            return email;
        }

        public String getTxnid() {
            return txnid;
        }

        public String getSurl() {
            return surl;
        }

        public String getFurl() {
            return furl;
        }

        public String getUdf1() {
            return udf1;
        }

        public String getUdf2() {
            return udf2;
        }

        public String getUdf3() {
            return udf3;
        }

        public String getUdf4() {
            return udf4;
        }

        public String getUdf5() {
            return udf5;
        }

        public String getPhone() {
            return phone;
        }

        public String getUser_credentials() {
            return user_credentials;
        }

        public String getHash() {
            return hash;
        }
    }
}
