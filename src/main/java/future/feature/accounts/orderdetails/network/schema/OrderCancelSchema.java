/*
 * Moshi model of the order-cancel response with a code, a message and a payload. The payload type
 * is this package's top-level ResponseData, which carries only a message, not
 * OrderDetailSchema.ResponseData.
 */
package future.feature.accounts.orderdetails.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class OrderCancelSchema {

    @Json(name = "responseCode")
    private int responseCode;
    @Json(name = "responseMessage")
    private String responseMessage;
    @Json(name = "responseData")
    private ResponseData responseData;

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
