/*
 * Holds the wallet transaction-id reply: a code and message envelope whose data bean carries a
 * single transactionId string, with keys matching field names.
 */
package future.feature.payments.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * Schema for future wallet end point
 */


@Validated(factory = RaveValidatorFactory.class)
public class WalletTransIdSchema {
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
         * Null if the data object lacks the key, so callers check it before use.
         */
        private String transactionId;

        public String getTransactionId() {
            return transactionId;
        }
    }
}
