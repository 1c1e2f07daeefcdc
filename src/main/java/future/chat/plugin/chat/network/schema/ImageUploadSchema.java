/*
 * Response body of the image upload call, mapped by Moshi from the responseData, responseMessage
 * and responseCode JSON keys and validated by RAVE through ChatRaveValidatorFactory.
 */
package future.chat.plugin.chat.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.chat.plugin.ChatRaveValidatorFactory;

@Validated(
        factory = ChatRaveValidatorFactory.class
)
public class ImageUploadSchema {

    @Json(name = "responseData")
    private ResponseData responseData;

    @Json(name = "responseMessage")
    private String responseMessage;

    /**
     * A primitive int, so an absent key leaves it at 0 rather than null.
     */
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

    /**
     * Nested object whose imagePath key holds the path of the uploaded image.
     */
    public static class ResponseData {

        @Json(name = "imagePath")
        private String imagePath;

        public String getImagePath() {
            return imagePath;
        }
    }
}
