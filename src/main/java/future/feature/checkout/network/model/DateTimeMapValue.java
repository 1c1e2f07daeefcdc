/*
 * Holds the required map for DateTimeMap and gives it value semantics: equals and hashCode depend
 * only on the map's contents. The builder refuses to produce an instance without a map, and it
 * returns a DateTimeMapParcel, so every built instance can be parceled.
 */
package future.feature.checkout.network.model;

import java.util.ArrayList;
import java.util.Map;

abstract class DateTimeMapValue extends DateTimeMap {

    DateTimeMapValue(final Map<String, ArrayList<DeliverySlotsModel>> dateTimeMap) {
        // Rejecting null here lets equals, hashCode and toString use the map without null checks.
        if (dateTimeMap == null) {
            throw new NullPointerException("Null dateTimeMap");
        }
        this.dateTimeMap = dateTimeMap;
    }

    private final Map<String, ArrayList<DeliverySlotsModel>> dateTimeMap;

    @Override
    public Map<String, ArrayList<DeliverySlotsModel>> dateTimeMap() {
        return dateTimeMap;
    }

    @Override
    public String toString() {
        return
                "DateTimeMap{" +
                        "dateTimeMap=" + dateTimeMap +
                        "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any DateTimeMap, not just this class, and compares through the dateTimeMap()
        // accessor.
        if (o instanceof DateTimeMap) {
            final DateTimeMap that = (DateTimeMap) o;
            return (this.dateTimeMap.equals(that.dateTimeMap()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Seeds with 1000003 and XORs in the map's hash. For example, an empty map has hash 0, so
        // the result is 1000003.
        int h = 1000003;
        h ^= this.dateTimeMap.hashCode();
        return h;
    }

    static final class DateTimeMapBuilderImpl extends DateTimeMap.Builder {
        private Map<String, ArrayList<DeliverySlotsModel>> dateTimeMap;

        DateTimeMapBuilderImpl() {
        }

        @Override
        public DateTimeMap.Builder dateTimeMap(final Map<String, ArrayList<DeliverySlotsModel>> dateTimeMap) {
            if (dateTimeMap == null) {
                throw new NullPointerException("Null dateTimeMap");
            }
            this.dateTimeMap = dateTimeMap;
            return this;
        }

        @Override
        public DateTimeMap build() {
            // Collects the names of unset properties; with no map set, the message ends in "
            // dateTimeMap".
            String missing = "";
            if (this.dateTimeMap == null) {
                missing += " dateTimeMap";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new DateTimeMapParcel(this.dateTimeMap);
        }

    }
}
