/*
 * One cancellation reason, mapped from the snake_case JSON keys id_sales_order_reason and
 * reason_text. Both values stay strings, so the id is never parsed as a number here.
 */
package future.feature.accounts.orderdetails.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class OrderCancelationReasonItem {
    @Json(name = "id_sales_order_reason")
    private String idSalesOrderReason;
    @Json(name = "reason_text")
    private String reasonText;

    public String getIdSalesOrderReason() {
        return idSalesOrderReason;
    }

    public String getReasonText() {
        return reasonText;
    }

}
