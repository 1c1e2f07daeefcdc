/*
 * Mutable holder for listing-page metadata: the result query type, the suggested terms, the
 * filters and the total count, each with a getter and a setter. It is not Parcelable, unlike
 * ProductList, which carries the same four fields.
 */
package future.feature.product.network.model;

import java.util.List;

public class PlpInfo {

    /**
     * Typed as Object, so callers must cast or inspect it before use.
     */
    private Object resultQueryType;
    private List<DidYouMean> didYouMeanTerms;
    private List<FiltersItem> filters;
    /**
     * Stays 0 until setTotalCount is called.
     */
    private int totalCount ;

    public Object getResultQueryType() {
        return resultQueryType;
    }

    public List<DidYouMean> getDidYouMeanTerms() {
        return didYouMeanTerms;
    }

    public List<FiltersItem> getFilters() {
        return filters;
    }

    public void setResultQueryType(Object resultQueryType) {
        this.resultQueryType = resultQueryType;
    }

    public void setDidYouMeanTerms(List<DidYouMean> didYouMeanTerms) {
        this.didYouMeanTerms = didYouMeanTerms;
    }

    public void setFilters(List<FiltersItem> filters) {
        this.filters = filters;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
