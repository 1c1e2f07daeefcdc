/*
 * Describes one category as returned in the single-category response: a leaf flag, counts and
 * bounds kept as strings, and its direct children as ChildrenItem objects. It has only getters, so
 * its values come from deserialization. The JSON key id_catalog_category is mapped onto a
 * camel-case field through a Moshi annotation.
 */
package future.feature.category.network.schema;

import com.squareup.moshi.Json;

import future.feature.category.network.model.ChildrenItem;

import java.util.List;

public class Category {

    @Json(name = "id_catalog_category")
    private String idCatalogCategory;

    /**
     * A primitive, so it reads false when the response leaves the key out.
     */
    private boolean leaf;

    private String childrenCount;

    private String productCount;

    private String activeCount;

    private String urlKey;

    private Object segments;

    /**
     * The children are a different type from this class, so deeper levels follow ChildrenItem's
     * own children lists.
     */
    private List<ChildrenItem> children;

    private String name;

    private String nameEn;

    private String lft;

    private String rgt;

    private String status;

    public String getIdCatalogCategory() {
        return idCatalogCategory;
    }

    public String getChildrenCount() {
        return childrenCount;
    }

    public String getProductCount() {
        return productCount;
    }

    public String getActiveCount() {
        return activeCount;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public Object getSegments() {
        return segments;
    }

    public List<ChildrenItem> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public String getLft() {
        return lft;
    }

    public String getRgt() {
        return rgt;
    }

    public String getStatus() {
        return status;
    }

    public String getNameEn() {
        return nameEn;
    }
}
