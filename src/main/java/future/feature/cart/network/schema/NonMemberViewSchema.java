/*
 * Response body for a non-member view. ResponseData wraps one NonMemberData, which holds a
 * container id and a list of ContainerData image entries. Moshi @Json names map the snake-case and
 * imageURL keys onto the fields, and each level is checked through CartRaveValidatorFactory.
 */
package future.feature.cart.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

import java.util.List;

@Validated(factory = CartRaveValidatorFactory.class)
public class NonMemberViewSchema {
    /**
     * A String code, as in DidYouForgetSchema.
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
         * Read from the nonmember_data key.
         */
        @Json(name = "nonmember_data")
        private NonMemberData nonMemberData;

        public NonMemberData getNonMemberData() {
            return nonMemberData;
        }
    }

    @Validated(factory = CartRaveValidatorFactory.class)
    public static class NonMemberData {

        public String getContainerId() {
            return containerId;
        }

        public List<ContainerData> getContainerData() {
            return containerData;
        }


        /**
         * Read from the container_id key.
         */
        @Json(name = "container_id")
        private String containerId;
        @Json(name = "container_data")
        private List<ContainerData> containerData;

        /**
         * One image entry, carrying only its URL.
         */
        @Validated(factory = CartRaveValidatorFactory.class)
        public static class ContainerData {

            public String getImageUrl() {
                return imageUrl;
            }

            /**
             * Mapped from the imageURL key, so the field and the key differ only in letter case.
             */
            @Json(name = "imageURL")
            private String imageUrl;
        }
    }
}
