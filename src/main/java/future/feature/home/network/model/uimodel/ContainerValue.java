/*
 * Stores the Container fields, gives them value semantics, and provides the builder that assembles
 * them. containerType, dataSourceId, dataSourceData, widgetType, dataList and widgetList are
 * required; constraintsList and deepLink may be null. The builder collects values one setter at a
 * time. build() reports every unset required field together, then passes all eight to the
 * ContainerImpl constructor, whose superclass repeats the null checks.
 */
package future.feature.home.network.model.uimodel;

import java.util.List;

abstract class ContainerValue extends Container {

    /**
     * The fields are final, but the lists themselves can still change through any reference the
     * caller kept.
     */
    private final String containerType;
    private final String dataSourceId;
    private final String dataSourceData;
    private final String widgetType;
    private final List<Constraints> constraintsList;
    private final List<Data> dataList;
    private final List<Widgets> widgetList;
    private final String deepLink;

    /**
     * Null checks run in parameter order, so the first null required argument is named in the
     * exception and later ones go unchecked. Lists are assigned by reference, so later changes
     * made by the caller show through the accessors.
     */
    ContainerValue(
            String containerType,
            String dataSourceId,
            String dataSourceData,
            String widgetType,
            List<Constraints> constraintsList,
            List<Data> dataList,
            List<Widgets> widgetList,
            String deepLink) {
        if (containerType == null) {
            throw new NullPointerException("Null containerType");
        }
        this.containerType = containerType;
        if (dataSourceId == null) {
            throw new NullPointerException("Null dataSourceId");
        }
        this.dataSourceId = dataSourceId;
        if (dataSourceData == null) {
            throw new NullPointerException("Null dataSourceData");
        }
        this.dataSourceData = dataSourceData;
        if (widgetType == null) {
            throw new NullPointerException("Null widgetType");
        }
        this.widgetType = widgetType;
        // constraintsList skips the null check; it is the only optional list here.
        this.constraintsList = constraintsList;
        if (dataList == null) {
            throw new NullPointerException("Null dataList");
        }
        this.dataList = dataList;
        if (widgetList == null) {
            throw new NullPointerException("Null widgetList");
        }
        this.widgetList = widgetList;
        // deepLink is optional too and may stay null.
        this.deepLink = deepLink;
    }

    @Override
    public String containerType() {
        return containerType;
    }

    @Override
    public String dataSourceId() {
        return dataSourceId;
    }

    @Override
    public String dataSourceData() {
        return dataSourceData;
    }

    @Override
    public String widgetType() {
        return widgetType;
    }

    @Override
    public List<Constraints> constraintsList() {
        return constraintsList;
    }

    @Override
    public List<Data> dataList() {
        return dataList;
    }

    @Override
    public List<Widgets> widgetList() {
        return widgetList;
    }

    @Override
    public String deepLink() {
        return deepLink;
    }

    /**
     * Lists print through their own toString, so nested Constraints, Data and Widgets appear in
     * full, and null fields print as "null".
     */
    @Override
    public String toString() {
        return "Container{"
                 + ("containerType=" + containerType) + ", "
                 + ("dataSourceId=" + dataSourceId) + ", "
                 + ("dataSourceData=" + dataSourceData) + ", "
                 + ("widgetType=" + widgetType) + ", "
                 + ("constraintsList=" + constraintsList) + ", "
                 + ("dataList=" + dataList) + ", "
                 + ("widgetList=" + widgetList) + ", "
                 + ("deepLink=" + deepLink) + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Container can match, compared through its accessors. The two optional fields are
        // compared null-safely, with null equal only to null. The required fields call equals
        // directly because they are never null here.
        if (o instanceof Container) {
            Container that = (Container) o;
            return (containerType.equals(that.containerType()))
                    && (dataSourceId.equals(that.dataSourceId()))
                    && (dataSourceData.equals(that.dataSourceData()))
                    && (widgetType.equals(that.widgetType()))
                    && ((constraintsList == null) ? (that.constraintsList() == null) : constraintsList.equals(that.constraintsList()))
                    && (dataList.equals(that.dataList()))
                    && (widgetList.equals(that.widgetList()))
                    && ((deepLink == null) ? (that.deepLink() == null) : deepLink.equals(that.deepLink()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same mixing as the other value types: for each field, multiply by 1000003, then XOR in
        // the field's hash, using 0 for a null optional field. Field order matters, so swapping
        // two values changes the result.
        int h = 1;
        h *= 1000003;
        h ^= containerType.hashCode();
        h *= 1000003;
        h ^= dataSourceId.hashCode();
        h *= 1000003;
        h ^= dataSourceData.hashCode();
        h *= 1000003;
        h ^= widgetType.hashCode();
        h *= 1000003;
        h ^= (constraintsList == null) ? 0 : constraintsList.hashCode();
        h *= 1000003;
        h ^= dataList.hashCode();
        h *= 1000003;
        h ^= widgetList.hashCode();
        h *= 1000003;
        h ^= (deepLink == null) ? 0 : deepLink.hashCode();
        return h;
    }

    /**
     * Each builder() call returns a new one. Setters may be called in any order and repeated, and
     * the last value wins.
     */
    static final class ContainerBuilder extends Container.Builder {
        private String containerType;
        private String dataSourceId;
        private String dataSourceData;
        private String widgetType;
        private List<Constraints> constraintsList;
        private List<Data> dataList;
        private List<Widgets> widgetList;
        private String deepLink;

        @Override
        public Container.Builder containerType(String containerType) {
            // Setters for required fields reject null immediately, so the failure points at the
            // setter call rather than at build().
            if (containerType == null) {
                throw new NullPointerException("Null containerType");
            }
            this.containerType = containerType;
            return this;
        }

        @Override
        public Container.Builder dataSourceId(String dataSourceId) {
            if (dataSourceId == null) {
                throw new NullPointerException("Null dataSourceId");
            }
            this.dataSourceId = dataSourceId;
            return this;
        }

        @Override
        public Container.Builder dataSourceData(String dataSourceData) {
            if (dataSourceData == null) {
                throw new NullPointerException("Null dataSourceData");
            }
            this.dataSourceData = dataSourceData;
            return this;
        }

        @Override
        public Container.Builder widgetType(String widgetType) {
            if (widgetType == null) {
                throw new NullPointerException("Null widgetType");
            }
            this.widgetType = widgetType;
            return this;
        }

        /**
         * No null check here: a null constraints list is allowed and passed through to the
         * instance.
         */
        @Override
        public Container.Builder constraintsList(List<Constraints> constraintsList) {
            this.constraintsList = constraintsList;
            return this;
        }

        @Override
        public Container.Builder dataList(List<Data> dataList) {
            if (dataList == null) {
                throw new NullPointerException("Null dataList");
            }
            this.dataList = dataList;
            return this;
        }

        @Override
        public Container.Builder widgetList(List<Widgets> widgetList) {
            if (widgetList == null) {
                throw new NullPointerException("Null widgetList");
            }
            this.widgetList = widgetList;
            return this;
        }

        /**
         * Optional; leaving it unset builds a Container with a null deep link.
         */
        @Override
        public Container.Builder deepLink(String deepLink) {
            this.deepLink = deepLink;
            return this;
        }

        @Override
        public Container build() {
            // Gathers the names of all unset required fields before failing, so one exception
            // lists them all. For example, leaving widgetType and widgetList unset gives "Missing
            // required properties: widgetType widgetList".
            String missing = "";
            if (containerType == null) {
                missing += " containerType";
            }
            if (dataSourceId == null) {
                missing += " dataSourceId";
            }
            if (dataSourceData == null) {
                missing += " dataSourceData";
            }
            if (widgetType == null) {
                missing += " widgetType";
            }
            if (dataList == null) {
                missing += " dataList";
            }
            if (widgetList == null) {
                missing += " widgetList";
            }
            // Construction goes ahead only once every required field is set; constraintsList and
            // deepLink are not checked.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The builder keeps its state, so calling build() again returns a new instance that
            // shares the same list references.
            return new ContainerImpl(
                    containerType,
                    dataSourceId,
                    dataSourceData,
                    widgetType,
                    constraintsList,
                    dataList,
                    widgetList,
                    deepLink);
        }
    }

}
