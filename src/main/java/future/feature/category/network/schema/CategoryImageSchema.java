/*
 * Envelope for the category-image response; its data holds a list of entries that pair a category
 * id and name with an image URL. The envelope and both nested classes are marked for validation
 * through RaveValidatorFactory. CategoryFiltersPresenter uses it to keep only the categories that
 * have an image.
 */
package future.feature.category.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class CategoryImageSchema {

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

    @Validated(factory = RaveValidatorFactory.class)
    public static class ResponseData {

        /**
         * Searched in order by findImageUrl, so when ids repeat the first entry wins.
         */
        private List<ImageUrl> navcategories;

        public List<ImageUrl> getNavcategories() {
            return navcategories;
        }
    }


    @Validated(factory = RaveValidatorFactory.class)
    public static class ImageUrl {

        private String url;

        /**
         * Compared with the tree's category ids ignoring case.
         */
        @Json(name = "category_id")
        private String categoryId;

        @Json(name = "category_name")
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getUrl() {
            return url;
        }
    }


}
