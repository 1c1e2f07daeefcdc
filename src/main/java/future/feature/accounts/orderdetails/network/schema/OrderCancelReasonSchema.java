/*
 * Moshi model of a response whose responseData key becomes a list of OrderCancelationReasonItem,
 * alongside a message and a code. The class is registered for Rave validation through
 * RaveValidatorFactory.
 */
package future.feature.accounts.orderdetails.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class OrderCancelReasonSchema {
    @Json(name = "responseData")
    private List<OrderCancelationReasonItem> responseData;
    @Json(name = "responseMessage")
    private String responseMessage;
    /**
     * A primitive int, so a missing responseCode reads as 0 rather than null.
     */
    @Json(name = "responseCode")
    private int responseCode;

    public List<OrderCancelationReasonItem> getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

}
