/*
 * Package-private base that gives PriceFilterData a required name and a FilterValueData range. Its
 * equals, hashCode and toString are built from both.
 */
package future.feature.basket.network.model;

abstract class NameValueBase extends PriceFilterData {

    private final String name;
    private final FilterValueData values;

    NameValueBase(String name, FilterValueData values) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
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
    public FilterValueData values() {
        return values;
    }

    @Override
    public String toString() {
        // The range prints through its own toString, for example PriceFilterData{name=price,
        // values=FilterValueData{from=100, to=500}} when the range is a FromToBase.
        return "PriceFilterData{" + "name=" + name + ", " + "values=" + values + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PriceFilterData) {
            PriceFilterData that = (PriceFilterData) o;
            // Range equality defers to the FilterValueData's equals. For FromToBase that compares
            // both ends as strings, so "100" and "100.0" are different ranges.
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
