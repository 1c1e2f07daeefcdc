/*
 * Immutable pair of a benefit image path and title, built only through a builder whose concrete
 * class requires both values and rejects null.
 */
package future.feature.becomemember.network.model;

public abstract class MemberBenefits {

    public static Builder builder() {
        return new MemberBenefitsValue.MemberBenefitsValueBuilder();
    }

    public abstract String imageUrl();

    public abstract String title();

    public abstract static class Builder {
        public abstract Builder imageUrl(String imageUrl);

        public abstract Builder title(String value);

        public abstract MemberBenefits build();
    }

}
