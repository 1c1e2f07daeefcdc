/*
 * Reply to the call that updates delivery slots: a message and its UpdateDeliverySlotsResponse
 * payload, read-only with no setters.
 */
package future.feature.checkout.network.schema;

import future.feature.checkout.network.model.UpdateDeliverySlotsResponse;

public class UpdateDeliverySlotsSchema {

    private String responseMessage;

    private UpdateDeliverySlotsResponse responseData;

    public String getResponseMessage() {
        return responseMessage;
    }

    public UpdateDeliverySlotsResponse getResponseData() {
        return responseData;
    }
}
