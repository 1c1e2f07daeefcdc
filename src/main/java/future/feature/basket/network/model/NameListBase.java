/*
 * Package-private base that gives FiltersData a required name and values list, with value-based
 * equals, hashCode and toString. Parcelable methods are left to subclasses.
 */
package future.feature.basket.network.model;

import java.util.List;

abstract class NameListBase extends FiltersData {

    private final String name;
    private final List<String> values;

    NameListBase(String name, List<String> values) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        // An empty list is accepted and only null is refused. The list is kept by reference, not
        // copied.
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public List<String> values() {
        return values;
    }

    @Override
    public String toString() {
        return "FiltersData{" + "name=" + name + ", " + "values=" + values + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FiltersData) {
            FiltersData that = (FiltersData) o;
            // List equality is element by element and in order, so ["a","b"] and ["b","a"] under
            // the same name are different filters.
            return name.equals(that.name()) && values.equals(that.values());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= values.hashCode();
        return h;
    }
}
