/*
 * Response body listing suggested items, each with an id and a title, under a string response code
 * and a message. Moshi @Json names map the snake-case key onto a camel-case field. Each class here
 * is checked through CartRaveValidatorFactory.
 */
package future.feature.cart.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

import java.util.List;

@Validated(factory = CartRaveValidatorFactory.class)
public class DidYouForgetSchema {

    /**
     * The code is a String here, unlike the int or float codes in most of the other cart schemas.
     */
    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    private ResponseData responseData;

    private String responseMessage;

    private String responseCode;

    @Validated(factory = CartRaveValidatorFactory.class)
    public static class ResponseData {

        /**
         * Moshi reads this list from the did_you_forget key.
         */
        @Json(name = "did_you_forget")
        private List<DidYouForgetItem> didYouForgetItems;

        /**
         * An accessor without a get prefix. It returns the stored list itself, which is null when
         * nothing was written.
         */
        public List<DidYouForgetItem> didYouForgetItem() {
            return didYouForgetItems;
        }
    }

    @Validated(factory = CartRaveValidatorFactory.class)
    public static class DidYouForgetItem {

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        @Json(name = "title")
        private String title;

        @Json(name = "id")
        private String id;
    }


}
