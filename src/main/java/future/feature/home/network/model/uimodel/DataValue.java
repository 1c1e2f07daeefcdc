/*
 * Gives Data its fields, value-based equality and hashing, and the builder that creates instances.
 * label and type must be non-null. value, deepLink and defaultValue are optional, and every
 * comparison and hash handles their null case.
 */
package future.feature.home.network.model.uimodel;

abstract class DataValue extends Data {

    private final String label;
    private final String type;
    private final String value;
    private final String deepLink;
    private final String defaultValue;

    /**
     * label is checked before type, so when both are null the exception names label.
     */
    DataValue(
            String label,
            String type,
            String value,
            String deepLink,
            String defaultValue) {
        if (label == null) {
            throw new NullPointerException("Null label");
        }
        this.label = label;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        // The three optional fields are stored without checks and may be null.
        this.value = value;
        this.deepLink = deepLink;
        this.defaultValue = defaultValue;
    }

    @Override
    public String label() {
        return label;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public String value() {
        return value;
    }

    @Override
    public String deepLink() {
        return deepLink;
    }

    @Override
    public String defaultValue() {
        return defaultValue;
    }

    @Override
    public String toString() {
        return "Data{"
                 + ("label=" + label) + ", "
                 + ("type=" + type) + ", "
                 + ("value=" + value) + ", "
                 + ("deepLink=" + deepLink) + ", "
                 + ("defaultValue=" + defaultValue) + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Data. A null optional field matches only null, so a Data whose value is null
        // differs from one whose value is set.
        if (o instanceof Data) {
            Data that = (Data) o;
            return (label.equals(that.label()))
                    && (type.equals(that.type()))
                    && ((value == null) ? (that.value() == null) : value.equals(that.value()))
                    && ((deepLink == null) ? (that.deepLink() == null) : deepLink.equals(that.deepLink()))
                    && ((defaultValue == null) ? (that.defaultValue() == null) : defaultValue.equals(that.defaultValue()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Five rounds of multiplying by 1000003 and then XORing. With label "a" (hash 97), the
        // first round gives 1000003 ^ 97 = 999970, and each null optional field XORs in 0 after
        // its multiply.
        int h = 1;
        h *= 1000003;
        h ^= label.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (deepLink == null) ? 0 : deepLink.hashCode();
        h *= 1000003;
        h ^= (defaultValue == null) ? 0 : defaultValue.hashCode();
        return h;
    }

    /**
     * Collects values across chained setter calls; a later call to the same setter overwrites the
     * earlier value.
     */
    static final class DataBuilder extends Data.Builder {
        private String label;
        private String type;
        private String value;
        private String deepLink;
        private String defaultValue;

        @Override
        public Data.Builder label(String label) {
            // Setters for required fields fail fast on null; optional setters accept null, which
            // overwrites any earlier value.
            if (label == null) {
                throw new NullPointerException("Null label");
            }
            this.label = label;
            return this;
        }

        @Override
        public Data.Builder type(String type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }

        @Override
        public Data.Builder value(String value) {
            this.value = value;
            return this;
        }

        @Override
        public Data.Builder deepLink(String deepLink) {
            this.deepLink = deepLink;
            return this;
        }

        @Override
        public Data.Builder defaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        @Override
        public Data build() {
            // Lists every unset required field in one message; if neither is set, the message is
            // "Missing required properties: label type".
            String missing = "";
            if (label == null) {
                missing += " label";
            }
            if (type == null) {
                missing += " type";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // All five values go to DataImpl in constructor order: label, type, value, deepLink,
            // defaultValue.
            return new DataImpl(
                    label,
                    type,
                    value,
                    deepLink,
                    defaultValue);
        }
    }

}
