/*
 * Envelope for the all-brands response: a response code and message as strings, plus a data object
 * holding the brand list. The class is marked for validation through RaveValidatorFactory.
 * CategoryFiltersPresenter reads only the brand ids and names from it.
 */
package future.feature.category.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class BrandSchema {

    private String responseCode;

    private String responseMessage;

    private ResponseData responseData;

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }


    public static class ResponseData {

        @Json(name = "allBrands")
        private List<Brand> allBrands;


        /**
         * May return null; buildBrandValues checks for that before iterating.
         */
        public List<Brand> getAllBrands() {
            return allBrands;
        }
    }


    /**
     * One brand; its brandId and name become a filter entry's id and label.
     */
    public static class Brand {


        private String brandId;

        private String name;

        private String status;

        public String getBrandId() {
            return brandId;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }
    }


}
