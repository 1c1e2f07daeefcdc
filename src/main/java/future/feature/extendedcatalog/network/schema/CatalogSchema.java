/*
 * Describes the JSON shape of a catalog response for Moshi: a response code and message plus a
 * data object holding a list of containers, each with a title, description and image URL. Each
 * level carries the same validation annotation, so the validator factory covers the nested objects
 * as well as the outer one.
 */
package future.feature.extendedcatalog.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class CatalogSchema {

    private int responseCode;
    private String responseMessage;
    private ResponseData responseData;

    public int getResponseCode() {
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
        @Json(name = "container_data")
        private List<ContainerData> containerData;

        public List<ContainerData> getContainerData() {
            return containerData;
        }
    }

    @Validated(factory = RaveValidatorFactory.class)
    public static class ContainerData {

        private String title;
        private String description;
        /**
         * The JSON key imageURL maps onto this field; the other fields use their own names as
         * keys.
         */
        @Json(name = "imageURL")
        private String imageUrl;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
