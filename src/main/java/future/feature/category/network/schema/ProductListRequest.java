/*
 * Request body for a product-list query, filled through setters after the no-argument constructor.
 * Paging values are kept as strings. setFilters stores the list reference, so later changes to
 * that list show up in the request. The class is marked for validation through
 * RaveValidatorFactory.
 */
package future.feature.category.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.product.network.schema.FiltersItem;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class ProductListRequest {

    public ProductListRequest() {
    }

    /**
     * Page size and page number are strings, so the caller formats them before setting.
     */
    private String perPage;

    private String pageNo;

    private String searchTerm;

    private String storeCode;

    /**
     * False until it is set; its accessors are named setIsShowOrangeFilterSelected and
     * isIsShowOrangeFilterSelected.
     */
    private boolean isShowOrangeFilterSelected;

    private List<FiltersItem> filters;

    public void setPerPage(String perPage) {
        this.perPage = perPage;
    }

    public String getPerPage() {
        return perPage;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setIsShowOrangeFilterSelected(boolean isShowOrangeFilterSelected) {
        this.isShowOrangeFilterSelected = isShowOrangeFilterSelected;
    }

    public boolean isIsShowOrangeFilterSelected() {
        return isShowOrangeFilterSelected;
    }

    public void setFilters(List<FiltersItem> filters) {
        this.filters = filters;
    }

    public List<FiltersItem> getFilters() {
        return filters;
    }
}
