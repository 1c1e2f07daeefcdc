/*
 * Reply to the home-delivery call: a message and its HomeDeliveryResponse payload, exposed
 * read-only with no setters.
 */
package future.feature.checkout.network.schema;

import future.feature.checkout.network.model.HomeDeliveryResponse;

public class HomeDeliverySchema {

    private String responseMessage;

    private HomeDeliveryResponse responseData;

    public String getResponseMessage() {
        return responseMessage;
    }

    public HomeDeliveryResponse getResponseData() {
        return responseData;
    }
}
