/*
 * Stores the Widgets fields, gives them value semantics, and provides the builder. Only widgetType
 * is required; dataList and deepLink may be null, and equality and hashing treat null as matching
 * only null.
 */
package future.feature.home.network.model.uimodel;

import java.util.List;

abstract class WidgetsValue extends Widgets {

    private final String widgetType;
    private final List<Data> dataList;
    private final String deepLink;

    WidgetsValue(
            String widgetType,
            List<Data> dataList,
            String deepLink) {
        if (widgetType == null) {
            throw new NullPointerException("Null widgetType");
        }
        this.widgetType = widgetType;
        // Unlike Container's dataList, the data list here is optional and is stored as given.
        this.dataList = dataList;
        this.deepLink = deepLink;
    }

    @Override
    public String widgetType() {
        return widgetType;
    }

    @Override
    public List<Data> dataList() {
        return dataList;
    }

    @Override
    public String deepLink() {
        return deepLink;
    }

    @Override
    public String toString() {
        return "Widgets{"
                +("widgetType=" + widgetType) + ", "
                +("dataList=" + dataList) + ", "
                +("deepLink=" + deepLink)
                +"}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Widgets qualifies; fields are compared in the order widgetType, dataList, deepLink,
        // stopping at the first mismatch.
        if (o instanceof Widgets) {
            Widgets that = (Widgets) o;
            return (widgetType.equals(that.widgetType()))
                    && ((dataList == null) ? (that.dataList() == null) : dataList.equals(that.dataList()))
                    && ((deepLink == null) ? (that.deepLink() == null) : deepLink.equals(that.deepLink()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Three rounds of multiplying by 1000003 and XORing, with 0 used for a null list or deep
        // link; int overflow wraps silently.
        int h = 1;
        h *= 1000003;
        h ^= widgetType.hashCode();
        h *= 1000003;
        h ^= (dataList == null) ? 0 : dataList.hashCode();
        h *= 1000003;
        h ^= (deepLink == null) ? 0 : deepLink.hashCode();
        return h;
    }

    /**
     * Setters chain by returning the builder; only widgetType rejects null, and the other two
     * accept it.
     */
    static final class WidgetsBuilder extends Widgets.Builder {
        private String widgetType;
        private List<Data> dataList;
        private String deepLink;

        @Override
        public Widgets.Builder widgetType(String widgetType) {
            if (widgetType == null) {
                throw new NullPointerException("Null widgetType");
            }
            this.widgetType = widgetType;
            return this;
        }

        @Override
        public Widgets.Builder dataList(List<Data> dataList) {
            this.dataList = dataList;
            return this;
        }

        @Override
        public Widgets.Builder deepLink(String deepLink) {
            this.deepLink = deepLink;
            return this;
        }

        @Override
        public Widgets build() {
            // Only widgetType can be missing, so either there is no error or the message is
            // "Missing required properties: widgetType".
            String missing = "";
            if (widgetType == null) {
                missing += " widgetType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the values on in constructor order; the list reference is shared with the new
            // instance.
            return new WidgetsImpl(
                    widgetType,
                    dataList,
                    deepLink);
        }
    }

}
