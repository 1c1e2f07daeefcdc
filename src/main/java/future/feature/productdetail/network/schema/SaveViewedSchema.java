/*
 * Wraps a save-viewed response: a message and one SaveViewed value, with getters only.
 */
package future.feature.productdetail.network.schema;

import future.feature.productdetail.network.model.SaveViewed;

public class SaveViewedSchema {

    private String responseMessage;

    private SaveViewed responseData;

    public String getResponseMessage() {
        return responseMessage;
    }

    public SaveViewed getResponseData() {
        return responseData;
    }
}
