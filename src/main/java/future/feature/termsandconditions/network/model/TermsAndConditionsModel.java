/*
 * Immutable holder for the terms text, created through builder(), which returns the package's
 * TermsAndConditionsModelValue implementation.
 */
package future.feature.termsandconditions.network.model;

public abstract class TermsAndConditionsModel {
    public static Builder builder() {
        return new TermsAndConditionsModelValue.TermsAndConditionsModelBuilderImpl();
    }

    public abstract String responseData();

    public static abstract class Builder {
        public abstract Builder responseData(String responseData);

        public abstract TermsAndConditionsModel build();
    }


}
