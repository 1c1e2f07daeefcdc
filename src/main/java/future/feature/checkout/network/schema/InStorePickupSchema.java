/*
 * Reply to the in-store pickup call: a message and its InStorePickupResponse payload, exposed
 * read-only with no setters.
 */
package future.feature.checkout.network.schema;

import future.feature.checkout.network.model.InStorePickupResponse;

public class InStorePickupSchema {

    private String responseMessage;

    private InStorePickupResponse responseData;

    public String getResponseMessage() {
        return responseMessage;
    }

    public InStorePickupResponse getResponseData() {
        return responseData;
    }
}
