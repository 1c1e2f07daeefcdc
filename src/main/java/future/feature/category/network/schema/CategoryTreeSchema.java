/*
 * Envelope for a store's category tree: code and message strings plus a root node. Each node
 * carries its id, bounds, leaf flag, name, url key, segments and status. It also nests child nodes
 * of its own type, so the whole tree arrives in one object. Only the envelope carries the
 * validation annotation; the node class does not.
 */
package future.feature.category.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class CategoryTreeSchema {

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


    /**
     * Used for the root and for every descendant; CategoryFiltersPresenter reads the two levels
     * below the root.
     */
    public static class ResponseData {


        /**
         * Kept as a string, though resolveName parses it as an integer whenever name items are
         * supplied.
         */
        @Json(name = "id_catalog_category")
        private String categoryId;

        @Json(name = "lft")
        private String left;

        @Json(name = "rgt")
        private String right;

        private boolean leaf;

        private String name;

        @Json(name = "url_key")
        private String urlKey;

        /**
         * A string here, whereas Category and ChildrenItem type segments as Object.
         */
        private String segments;

        private String status;

        /**
         * May be null for a node without children; both builders in CategoryFiltersPresenter check
         * for that.
         */
        private List<ResponseData> children;

        public String getCategoryId() {
            return categoryId;
        }

        public String getLeft() {
            return left;
        }

        public String getRight() {
            return right;
        }

        public String getName() {
            return name;
        }

        public String getUrl_key() {
            return urlKey;
        }

        public String getSegments() {
            return segments;
        }

        public String getStatus() {
            return status;
        }

        public boolean isLeaf() {
            return leaf;
        }

        public List<ResponseData> getChildren() {
            return children;
        }
    }




}
