/*
 * Response shape for the become-member content call: a response code and message, plus a data
 * block carrying a container id, a title and a list of image-path and title entries. Moshi maps
 * the snake_case keys through @Json, and each nesting level is marked @Validated with the shared
 * Rave factory.
 */
package future.feature.becomemember.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class BecomeMemberSchema {
    private int responseCode;

    private String responseMessage;

    private ResponseData responseData;

    public float getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    @Validated(factory = RaveValidatorFactory.class)
    public static class ResponseData {
        @Json(name = "container_id")
        private String containerId;

        private String title;

        /**
         * If the container_data key is absent, this list stays null, so callers must check before
         * iterating.
         */
        @Json(name = "container_data")
        private List<ContainerData> containerData;

        public String getContainerId() {
            return containerId;
        }

        public String getTitle() {
            return title;
        }

        public List<ContainerData> getContainerData() {
            return containerData;
        }

        @Validated(factory = RaveValidatorFactory.class)
        public static class ContainerData {
            /**
             * The JSON key is spelled imageURL, which differs from the field name, so the
             * annotation is required for it to be read.
             */
            @Json(name = "imageURL")
            private String imageUrl;

            private String title;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getTitle() {
                return title;
            }
        }
    }


}
