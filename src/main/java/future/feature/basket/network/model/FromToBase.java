/*
 * Package-private base that holds a non-null from/to string pair and gives it value semantics
 * through equals, hashCode and toString. Parcelable methods are left to subclasses.
 */
package future.feature.basket.network.model;

abstract class FromToBase extends FilterValueData {

    private final String from;
    private final String to;

    FromToBase(String from, String to) {
        // The two ends are checked one at a time, so when both are null the exception reports
        // from.
        if (from == null) {
            throw new NullPointerException("Null from");
        }
        this.from = from;
        if (to == null) {
            throw new NullPointerException("Null to");
        }
        this.to = to;
    }

    @Override
    public String from() {
        return from;
    }

    @Override
    public String to() {
        return to;
    }

    @Override
    public String toString() {
        return "FilterValueData{" + "from=" + from + ", " + "to=" + to + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any FilterValueData whose from and to strings are equal matches, whatever its concrete
        // class.
        if (o instanceof FilterValueData) {
            FilterValueData that = (FilterValueData) o;
            return from.equals(that.from()) && to.equals(that.to());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= from.hashCode();
        h *= 1000003;
        h ^= to.hashCode();
        return h;
    }
}
