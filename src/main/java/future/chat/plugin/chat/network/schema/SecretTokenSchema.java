/*
 * Maps the token configuration response onto fields by their JSON names, with the token nested
 * under responseData; the RAVE validator from ChatRaveValidatorFactory checks the class.
 */
package future.chat.plugin.chat.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;
import future.chat.plugin.ChatRaveValidatorFactory;

/** api/v1/configuration/token: the Direct Line secret. */
@Validated(factory = ChatRaveValidatorFactory.class)
public class SecretTokenSchema {
    /**
     * A primitive int, so an absent responseCode reads as 0 rather than null.
     */
    @Json(name = "responseCode")
    private int responseCode;
    @Json(name = "responseMessage")
    private String responseMessage;
    @Json(name = "responseData")
    private ResponseData responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Null when the JSON has no responseData, so check it before calling getToken.
     */
    public ResponseData getResponseData() {
        return responseData;
    }

    public static class ResponseData {
        @Json(name = "token")
        private String token;

        public String getToken() {
            return token;
        }
    }
}
