/*
 * Pairs a RangeFields with a Sort; both start null and are set separately, so either one may be
 * missing when read.
 */
package future.feature.category.network.schema;

public class Values {

    private RangeFields rangeFields;

    private Sort sort;

    public RangeFields getRangeFields() {
        return rangeFields;
    }

    public Sort getSort() {
        return sort;
    }

    public void setRangeFields(RangeFields rangeFields) {
        this.rangeFields = rangeFields;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }
}
