/*
 * Concrete LoyaltySku holding four final values. Its nested builder rejects null codes as they are
 * set and refuses to build until every property, prices included, has been given, so a built
 * instance never has null fields. Equality and hashing compare all four values.
 */
package future.feature.becomemember.network.model;

final class LoyaltySkuValue extends LoyaltySku {
  private final String newMembership;
  private final String renewMembership;
  private final int newMembershipPrice;
  private final int renewMembershipPrice;

  private LoyaltySkuValue(String newMembership, String renewMembership, int newMembershipPrice,
      int renewMembershipPrice) {
    this.newMembership = newMembership;
    this.renewMembership = renewMembership;
    this.newMembershipPrice = newMembershipPrice;
    this.renewMembershipPrice = renewMembershipPrice;
  }

  @Override
  public String newMembership() {
    return newMembership;
  }

  @Override
  public String renewMembership() {
    return renewMembership;
  }

  @Override
  public int newMembershipPrice() {
    return newMembershipPrice;
  }

  @Override
  public int renewMembershipPrice() {
    return renewMembershipPrice;
  }

  @Override
  public String toString() {
    return "LoyaltySku{newMembership=" + newMembership + ", renewMembership=" + renewMembership
        + ", newMembershipPrice=" + newMembershipPrice
        + ", renewMembershipPrice=" + renewMembershipPrice + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LoyaltySku, not just this class, and compares through the accessors. The codes
    // are dereferenced without null checks because the builder never lets them be null.
    if (o instanceof LoyaltySku) {
      LoyaltySku that = (LoyaltySku) o;
      return newMembership.equals(that.newMembership())
          && renewMembership.equals(that.renewMembership())
          && newMembershipPrice == that.newMembershipPrice()
          && renewMembershipPrice == that.renewMembershipPrice();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the four values in declaration order: the running result is multiplied by 1000003 and
    // the next field's hash or int value is XORed in, so objects equal by equals always get equal
    // hashes.
    return (((newMembership.hashCode() ^ 1000003) * 1000003 ^ renewMembership.hashCode()) * 1000003
        ^ newMembershipPrice) * 1000003 ^ renewMembershipPrice;
  }

  static final class LoyaltySkuValueBuilder extends Builder {
    private java.lang.String newMembershipValue;
    private java.lang.String renewMembershipValue;
    /**
     * Prices are boxed so build can tell a price that was never set (null) from an explicit 0.
     */
    private Integer newMembershipPriceValue;
    private Integer renewMembershipPriceValue;

    LoyaltySkuValueBuilder() {
    }

    @Override
    public Builder newMembership(String newMembership) {
      // Null is rejected here, so the exception points at the call that passed it rather than
      // surfacing later.
      if (newMembership == null) {
        throw new NullPointerException("Null newMembership");
      }
      this.newMembershipValue = newMembership;
      return this;
    }

    @Override
    public Builder renewMembership(String renewMembership) {
      if (renewMembership == null) {
        throw new NullPointerException("Null renewMembership");
      }
      this.renewMembershipValue = renewMembership;
      return this;
    }

    @Override
    public Builder newMembershipPrice(int newMembershipPrice) {
      this.newMembershipPriceValue = newMembershipPrice;
      return this;
    }

    @Override
    public Builder renewMembershipPrice(int renewMembershipPrice) {
      this.renewMembershipPriceValue = renewMembershipPrice;
      return this;
    }

    @Override
    public LoyaltySku build() {
      // Collects every unset property before failing, each with a leading space; setting only
      // newMembership yields "Missing required properties: renewMembership newMembershipPrice
      // renewMembershipPrice".
      String missing = "";
      if (newMembershipValue == null) {
        missing += " newMembership";
      }
      if (renewMembershipValue == null) {
        missing += " renewMembership";
      }
      if (newMembershipPriceValue == null) {
        missing += " newMembershipPrice";
      }
      if (renewMembershipPriceValue == null) {
        missing += " renewMembershipPrice";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the prices here cannot hit null because the missing check above has already
      // passed.
      return new LoyaltySkuValue(
          this.newMembershipValue,
          this.renewMembershipValue,
          this.newMembershipPriceValue,
          this.renewMembershipPriceValue);
    }
  }

}
