/*
 * One timeline entry from the order-detail response: a list of sku strings with a count, a
 * shipment type, a status, and the date and time as separate strings. count is a boxed Integer, so
 * it stays null when absent.
 */
package future.feature.accounts.orderdetails.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class OrderTimeline {
    private List<String> sku;
    private Integer count;
    private String shipmentType;
    private String date;
    private String time;
    private String status;

    public List<String> getSku() {
        return sku;
    }

    public Integer getCount() {
        return count;
    }

    public String getShipmentType() {
        return shipmentType;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }
}
