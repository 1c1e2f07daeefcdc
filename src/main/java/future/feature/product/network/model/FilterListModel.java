/*
 * Holds a filter name and its list of values, both required non-null at construction, and bases
 * equality, hashing and the printed form on those two fields.
 */
package future.feature.product.network.model;

import java.util.List;

abstract class FilterListModel extends ListModel {

    private final String filterName;
    private final List<ValuesModel> values;

    FilterListModel(String filterName, List<ValuesModel> values) {
        if (filterName == null) {
            throw new NullPointerException("Null filterName");
        }
        this.filterName = filterName;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        // The list reference is kept as given, so later changes to the caller's list show through
        // getValues() and change equals and hashCode results.
        this.values = values;
    }

    @Override
    public String getFilterName() {
        return filterName;
    }

    @Override
    public List<ValuesModel> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return "ListModel{filterName=" + filterName + ", values=" + values + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any ListModel through its getters; the two lists compare element by element, in
        // order.
        if (o instanceof ListModel) {
            ListModel model = (ListModel) o;
            return filterName.equals(model.getFilterName()) && values.equals(model.getValues());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= filterName.hashCode();
        h *= 1000003;
        h ^= values.hashCode();
        return h;
    }
}
