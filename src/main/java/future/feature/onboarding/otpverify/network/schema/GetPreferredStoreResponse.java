/*
 * Parsed body of the preferred-store call: a response message and one store record with its id,
 * code, name, status and postal code, all as strings.
 */
package future.feature.onboarding.otpverify.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class GetPreferredStoreResponse {

    private String responseMessage;

    /**
     * A single object rather than a list, so callers get at most one preferred store and should
     * expect null when the response carries none.
     */
    private ResponseDataBean responseData;

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {

        private String storeId;
        private String storeCode;
        private String storeName;
        private String storeStatus;
        private String storePostalcode;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreStatus() {
            return storeStatus;
        }

        public String getStorePostalcode() {
            return storePostalcode;
        }
    }
}
