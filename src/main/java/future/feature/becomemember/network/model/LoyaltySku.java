/*
 * Immutable value type for a membership SKU pair: a code and an integer price for a new membership
 * and for a renewal. Instances come only from the builder, whose concrete class requires all four
 * values.
 */
package future.feature.becomemember.network.model;

public abstract class LoyaltySku {
    public static Builder builder() {
        return new LoyaltySkuValue.LoyaltySkuValueBuilder();
    }

    public abstract String newMembership();

    public abstract String renewMembership();

    public abstract int newMembershipPrice();

    public abstract int renewMembershipPrice();

    public abstract static class Builder {
        public abstract Builder newMembership(String newMembership);

        public abstract Builder renewMembership(String renewMembership);

        public abstract Builder newMembershipPrice(int newMembershipPrice);

        public abstract Builder renewMembershipPrice(int renewMembershipPrice);

        public abstract LoyaltySku build();
    }
}
