/*
 * Wraps a delivery-slot response: a message and a list of DeliverySlotData. Both are exposed only
 * through getters and stay null when unset.
 */
package future.feature.productdetail.network.schema;

import future.feature.productdetail.network.model.DeliverySlotData;

import java.util.List;

public class DeliverySlotSchema {

    private String responseMessage;

    private List<DeliverySlotData> responseData;

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<DeliverySlotData> getResponseData() {
        return responseData;
    }
}
