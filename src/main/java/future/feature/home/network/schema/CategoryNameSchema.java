/*
 * Holds the category-name response: a numeric code, a message and a data wrapper whose list of
 * category models callers read through getResponseData().getCategoryNames(). The fields have no
 * setters, so only reflective JSON binding fills them.
 */
package future.feature.home.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.home.network.model.CategoryNameModel;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class CategoryNameSchema {

    /**
     * A primitive int, so a missing code reads as 0 rather than null.
     */
    private int responseCode;

    private CategoryNameResponseData responseData;

    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public CategoryNameResponseData getResponseData() {
        return responseData;
    }

    public static class CategoryNameResponseData {

        private List<CategoryNameModel> categoryNames;

        public List<CategoryNameModel> getCategoryNames() {
            return categoryNames;
        }
    }

}
