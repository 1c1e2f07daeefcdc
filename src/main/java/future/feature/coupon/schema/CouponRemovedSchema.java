/*
 * Moshi maps the response to removing a coupon onto this class. It has the same code and message
 * envelope as the applied response, but its nested data object also carries a boolean status next
 * to the display message.
 */
package future.feature.coupon.schema;

import com.squareup.moshi.Json;

public class CouponRemovedSchema {

    @Json(name = "responseCode")
    private int responseCode;
    @Json(name = "responseMessage")
    private String responseMessage;
    @Json(name = "responseData")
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
         * If the JSON leaves this key out, the field keeps Java's default value of false.
         */
        @Json(name = "responseStatus")
        private boolean responseStatus;
        @Json(name = "displayMessage")
        private String displayMessage;


        public boolean isResponseStatus() {
            return responseStatus;
        }


        public String getDisplayMessage() {
            return displayMessage;
        }

    }
}
