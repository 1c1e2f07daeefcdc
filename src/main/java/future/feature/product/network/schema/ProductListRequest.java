/*
 * Mutable request body for a product list query, holding page size, page number, a new-product
 * flag, search term, filters, store code and an offer-products flag. Callers fill it in through
 * setters and read it back through getters, and no field has a default except the boolean.
 */
package future.feature.product.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

/**
 * Rave validates instances with the validator that RaveValidatorFactory supplies.
 */
@Validated(factory = RaveValidatorFactory.class)
public class ProductListRequest {

    private String perPage;
    private String newproduct;
    private String searchTerm;
    private String pageNo;
    /**
     * Each item holds either a list of strings or price values, depending on which FiltersItem
     * constructor built it.
     */
    private List<FiltersItem> filters;
    private String storeCode;
    private boolean offerProducts;

    public void setPerPage(String perPage) {
        this.perPage = perPage;
    }

    public String getPerPage() {
        return perPage;
    }

    public void setNewproduct(String newproduct) {
        this.newproduct = newproduct;
    }

    public String getNewproduct() {
        return newproduct;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setFilters(List<FiltersItem> filters) {
        this.filters = filters;
    }

    public List<FiltersItem> getFilters() {
        return filters;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setOfferProducts(boolean offerProducts) { this.offerProducts = offerProducts; }

    /**
     * Autoboxes the primitive field, so the result is never null and is false until the setter
     * runs.
     */
    public Boolean getOfferProducts() { return offerProducts; }
}
