/*
 * Holds the merchant-key reply: a code and message envelope around a bean with a key string and
 * two URL groups, furl and surl, each split into mobile and web strings. No field has a @Json
 * name, so the JSON keys must match the field names. Only the outer class carries the Rave
 * @Validated annotation.
 */
package future.feature.payments.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * Schema for Merchant key end point
 */
@Validated(factory = RaveValidatorFactory.class)
public class MerchantKeySchema {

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
         * FurlBean and SurlBean have the same shape but stay separate types, each parsed from its
         * own JSON object.
         */
        private FurlBean furl;
        private SurlBean surl;
        private String key;


        public FurlBean getFurl() {
            return furl;
        }


        public SurlBean getSurl() {
            return surl;
        }


        public String getKey() {
            return key;
        }


        public static class FurlBean {

            private String mobile;
            private String web;


            public String getMobile() {
                return mobile;
            }


            public String getWeb() {
                return web;
            }
        }


        public static class SurlBean {

            private String mobile;
            private String web;


            public String getMobile() {
                return mobile;
            }


            public String getWeb() {
                return web;
            }
        }
    }
}
