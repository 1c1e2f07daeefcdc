/*
 * Holds one node of category data nested under a Category: its counts, bounds and status as
 * strings, and its sub-nodes in a recursive list of the same type. The id field is named in the
 * snake-case wire form, whereas Category maps that key onto a camel-case field through an
 * annotation.
 */
package future.feature.category.network.model;

import java.util.List;

public class ChildrenItem {

    private String id_catalog_category;

    private String childrenCount;

    private String productCount;

    private String activeCount;

    private String urlKey;

    /**
     * Typed as Object, so any JSON shape is accepted here.
     */
    private Object segments;

    /**
     * May be null, so callers must check it before iterating.
     */
    private List<ChildrenItem> children;

    private String name;

    private String nameEn;

    private String lft;

    private String rgt;

    private String status;

    public String getIdCatalogCategory() {
        return id_catalog_category;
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
