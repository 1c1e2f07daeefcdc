/*
 * Response body of the reorder call, parsed by Moshi and validated by RAVE through
 * ChatRaveValidatorFactory; its nested data lists the items that were added and those that were
 * discarded.
 */
package future.chat.plugin.chat.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.chat.plugin.ChatRaveValidatorFactory;

import java.util.List;

@Validated(
        factory = ChatRaveValidatorFactory.class
)
public class ReorderSchema {

    private ResponseData responseData;

    @Json(name = "responseMessage")
    private String responseMessage;

    @Json(name = "responseCode")
    private int responseCode;

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public static class ResponseData {
        /**
         * Either list stays null when its key is absent from the response.
         */
        private List<String> itemsDiscarded;
        private List<String> itemsAdded;

        public List<String> getItemsDiscarded() {
            return itemsDiscarded;
        }

        public List<String> getItemsAdded() {
            return itemsAdded;
        }
    }
}
