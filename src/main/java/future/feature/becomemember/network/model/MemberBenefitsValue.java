/*
 * Concrete MemberBenefits with two final strings. The nested builder rejects null for either value
 * when it is set and throws from build if one was never set, so instances always carry non-null
 * fields and equals and hashCode can dereference them directly.
 */
package future.feature.becomemember.network.model;

final class MemberBenefitsValue extends MemberBenefits {
  private final String imageUrl;
  private final String title;

  private MemberBenefitsValue(String imageUrl, String title) {
    this.imageUrl = imageUrl;
    this.title = title;
  }

  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String toString() {
    return "MemberBenefits{imageUrl=" + imageUrl + ", title=" + title + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any MemberBenefits by value through its accessors, so two instances with the same
    // image path and title are equal.
    if (o instanceof MemberBenefits) {
      MemberBenefits that = (MemberBenefits) o;
      return imageUrl.equals(that.imageUrl()) && title.equals(that.title());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // XORs the image hash with 1000003, multiplies by 1000003, then XORs in the title hash,
    // keeping hashes consistent with equals.
    return (imageUrl.hashCode() ^ 1000003) * 1000003 ^ title.hashCode();
  }

  static final class MemberBenefitsValueBuilder extends Builder {
    private java.lang.String imageUrlValue;
    private java.lang.String titleValue;

    MemberBenefitsValueBuilder() {
    }

    @Override
    public Builder imageUrl(String imageUrl) {
      if (imageUrl == null) {
        throw new NullPointerException("Null imageUrl");
      }
      this.imageUrlValue = imageUrl;
      return this;
    }

    @Override
    public Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.titleValue = title;
      return this;
    }

    @Override
    public MemberBenefits build() {
      // Building with neither value set lists both, giving "Missing required properties: imageUrl
      // title".
      String missing = "";
      if (imageUrlValue == null) {
        missing += " imageUrl";
      }
      if (titleValue == null) {
        missing += " title";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new MemberBenefitsValue(
          this.imageUrlValue,
          this.titleValue);
    }
  }

}
