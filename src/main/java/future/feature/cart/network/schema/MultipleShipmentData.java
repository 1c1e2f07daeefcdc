/*
 * One shipment: the skus it holds and its slot date, start time and end time as strings. It has
 * getters only and no validation annotation.
 */
package future.feature.cart.network.schema;

import java.util.List;

public class MultipleShipmentData {
    /**
     * Null when nothing was written, so callers check before iterating.
     */
    private List<String> sku;
    private String deliverySlotDate;
    private String deliverySlotStartTime;
    private String deliverySlotEndTime;

    public List<String> getSku() {
        return sku;
    }

    public String getDeliverySlotDate() {
        return deliverySlotDate;
    }

    public String getDeliverySlotStartTime() {
        return deliverySlotStartTime;
    }

    public String getDeliverySlotEndTime() {
        return deliverySlotEndTime;
    }
}
