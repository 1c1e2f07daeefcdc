/*
 * Holds the payment-methods reply, whose responseData is a JSON array read into a list of gateway,
 * method and purchase-limit entries, with keys matching field names.
 */
package future.feature.payments.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

/**
 * Schema for available payment method end point
 */
@Validated(factory = RaveValidatorFactory.class)
public class PaymentMethodsSchema {

    private int responseCode;
    private String responseMessage;
    /**
     * Null when the key is absent and empty when the array is empty, so callers check both before
     * iterating.
     */
    private List<ResponseDataBean> responseData;


    public int getResponseCode() {
        return responseCode;
    }


    public String getResponseMessage() {
        return responseMessage;
    }


    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }


    public static class ResponseDataBean {

        private String paymentGateway;
        private String paymentMethod;
        /**
         * Starts as an empty string, so a missing limit reads as "" instead of null, unless the
         * JSON sends an explicit null.
         */
        private String purchaseLimit="";


        public String getPaymentGateway() {
            return paymentGateway;
        }


        public String getPaymentMethod() {
            return paymentMethod;
        }

        public String getPurchaseLimit() {
            return purchaseLimit;
        }
    }
}
