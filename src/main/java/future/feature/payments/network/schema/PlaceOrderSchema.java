/*
 * Holds the place-order reply: a code and message envelope around the new order number, the
 * payment method, the grand total and a cart-updated flag, with JSON keys matching field names.
 */
package future.feature.payments.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * Schema for place order endpoint
 */
@Validated(factory = RaveValidatorFactory.class)
public class PlaceOrderSchema {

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

        private String orderNumber;
        private String paymentMethod;
        private String grandTotal;
        /**
         * Read through isIsCartUpdated from the JSON key isCartUpdated; as a primitive it reads
         * false when the key is absent.
         */
        private boolean isCartUpdated;


        public String getOrderNumber() {
            return orderNumber;
        }


        public String getPaymentMethod() {
            return paymentMethod;
        }


        public String getGrandTotal() {
            return grandTotal;
        }


        public boolean isIsCartUpdated() {
            return isCartUpdated;
        }
    }
}
