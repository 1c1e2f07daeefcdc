/*
 * Moshi maps the response to applying a coupon onto this class. The response has a numeric code
 * and a message. It also has a nested data object whose only field is a display message, and every
 * value is read through a getter.
 */
package future.feature.coupon.schema;

import com.squareup.moshi.Json;

public class CouponAppliedSchema {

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

        @Json(name = "displayMessage")
        private String displayMessage;


        public String getDisplayMessage() {
            return displayMessage;
        }

    }
}
