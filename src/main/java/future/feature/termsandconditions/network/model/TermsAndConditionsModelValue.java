/*
 * Concrete value type behind TermsAndConditionsModel. The builder rejects a null text and build
 * fails if no text was set, so responseData is never null. Equality compares the text against any
 * TermsAndConditionsModel, and hashCode mixes the text's hash with a fixed multiplier.
 */
package future.feature.termsandconditions.network.model;

final class TermsAndConditionsModelValue extends TermsAndConditionsModel{
    private final String responseData;

    private TermsAndConditionsModelValue(String responseData) {
        this.responseData = responseData;
    }

    /**
     * @return Response data
     */
    @Override
    public String responseData() {
        return responseData;
    }

    @Override
    public String toString() {
        return "TermsAndConditionsModel{" +
                "responseData=" + responseData +
                "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TermsAndConditionsModel) {
            TermsAndConditionsModel that = (TermsAndConditionsModel) obj;
            // responseData is non-null by construction, so this side of the comparison cannot
            // throw.
            return (this.responseData.equals(that.responseData()));

        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // h becomes 1000003 before the XOR, so a text whose hash is 0 yields 1000003.
        h *= 1000003;
        h ^= this.responseData.hashCode();
        return h;
    }

    static final class TermsAndConditionsModelBuilderImpl extends TermsAndConditionsModel.Builder{
        private String responseData;
        @Override
        public Builder responseData(String responseData) {
            if (responseData == null) {
                throw new NullPointerException("Null responseData");
            }
            this.responseData = responseData;
            return this;
        }

        @Override
        public TermsAndConditionsModel build() {
            // missing collects the names of unset properties, for example " responseData", and any
            // name at all makes build throw.
            String missing = "";
            if (responseData == null) {
                missing += " responseData";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TermsAndConditionsModelValue(
                    this.responseData);
        }
    }
}
