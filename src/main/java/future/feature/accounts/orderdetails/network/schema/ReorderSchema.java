/*
 * Moshi model of the reorder response; its responseData key is bound to the itemsAddedDiscarded
 * field. Unlike the other response schemas here, it carries no Rave @Validated annotation.
 */
package future.feature.accounts.orderdetails.network.schema;

import com.squareup.moshi.Json;

public class ReorderSchema {
    @Json(name = "responseData")
    private ItemsAddedDiscarded itemsAddedDiscarded;
    @Json(name = "responseMessage")
    private String responseMessage;
    @Json(name = "responseCode")
    private int responseCode;


    public ItemsAddedDiscarded getItemsAddedDiscarded() {
        return itemsAddedDiscarded;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
