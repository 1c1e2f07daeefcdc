/*
 * Immutable value class behind HeaderItem, created through its nested Builder because the
 * constructor is private. The builder collects six properties and rejects nulls for firstName,
 * contactNumber and lastName at the moment they are set. build then fails if any required
 * property, including isMember, was never set. Equality and hashing cover every field, and
 * profileUrl and gender are the only ones allowed to be null.
 */
package future.feature.accounts.main.network.model;

final class AutoValue_HeaderItem extends HeaderItem {

  private final String firstName;
  private final String contactNumber;
  private final String profileUrl;
  private final String gender;
  private final boolean isMember;
  private final String lastName;

  private AutoValue_HeaderItem(
      String firstName,
      String contactNumber,
      String profileUrl,
      String gender,
      boolean isMember,
      String lastName) {
    this.firstName = firstName;
    this.contactNumber = contactNumber;
    this.profileUrl = profileUrl;
    this.gender = gender;
    this.isMember = isMember;
    this.lastName = lastName;
  }

  @Override
  public String firstName() {
    return firstName;
  }

  @Override
  public String contactNumber() {
    return contactNumber;
  }

  @Override
  public String profileUrl() {
    return profileUrl;
  }

  @Override
  public String gender() {
    return gender;
  }

  @Override
  public boolean isMember() {
    return isMember;
  }

  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public String toString() {
    return "HeaderItem{"
        + "firstName=" + firstName + ", "
        + "contactNumber=" + contactNumber + ", "
        + "profileUrl=" + profileUrl + ", "
        + "gender=" + gender + ", "
        + "isMember=" + isMember + ", "
        + "lastName=" + lastName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HeaderItem) {
      HeaderItem that = (HeaderItem) o;
      // firstName, contactNumber and lastName are dereferenced without null checks because the
      // builder never lets them be null; profileUrl and gender are compared null-safely.
      return (this.firstName.equals(that.firstName()))
           && (this.contactNumber.equals(that.contactNumber()))
           && ((this.profileUrl == null) ? (that.profileUrl() == null) : this.profileUrl.equals(that.profileUrl()))
           && ((this.gender == null) ? (that.gender() == null) : this.gender.equals(that.gender()))
           && (this.isMember == that.isMember())
           && (this.lastName.equals(that.lastName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as the row item: multiply by 1000003, then XOR in each field's hash in
    // declaration order. A null optional field adds 0 and isMember adds 1231 or 1237, so
    // reordering the fields changes every hash value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= firstName.hashCode();
    h$ *= 1000003;
    h$ ^= contactNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (profileUrl == null) ? 0 : profileUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (gender == null) ? 0 : gender.hashCode();
    h$ *= 1000003;
    h$ ^= isMember ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= lastName.hashCode();
    return h$;
  }

  static final class Builder extends HeaderItem.Builder {
    private String firstName;
    private String contactNumber;
    private String profileUrl;
    private String gender;
    /**
     * Boxed so that build can tell an unset flag (null) from false; it is unboxed when passed to
     * the constructor.
     */
    private Boolean isMember;
    private String lastName;

    @Override
    public HeaderItem.Builder firstName(String firstName) {
      // Null is rejected at set time, so a required property is always either unset, which build
      // reports, or non-null.
      if (firstName == null) {
        throw new NullPointerException("Null firstName");
      }
      this.firstName = firstName;
      return this;
    }

    @Override
    public HeaderItem.Builder contactNumber(String contactNumber) {
      if (contactNumber == null) {
        throw new NullPointerException("Null contactNumber");
      }
      this.contactNumber = contactNumber;
      return this;
    }

    /**
     * profileUrl and gender accept null; when both are absent the header view leaves its profile
     * image unchanged.
     */
    @Override
    public HeaderItem.Builder profileUrl(String profileUrl) {
      this.profileUrl = profileUrl;
      return this;
    }

    @Override
    public HeaderItem.Builder gender(String gender) {
      this.gender = gender;
      return this;
    }

    @Override
    public HeaderItem.Builder isMember(boolean isMember) {
      this.isMember = isMember;
      return this;
    }

    @Override
    public HeaderItem.Builder lastName(String lastName) {
      if (lastName == null) {
        throw new NullPointerException("Null lastName");
      }
      this.lastName = lastName;
      return this;
    }

    @Override
    public HeaderItem build() {
      // Appends the name of each unset required property so that one exception lists them all. For
      // example, with only firstName and lastName set, the message is "Missing required
      // properties: contactNumber isMember".
      String missing = "";
      if (this.firstName == null) {
        missing += " firstName";
      }
      if (this.contactNumber == null) {
        missing += " contactNumber";
      }
      if (this.isMember == null) {
        missing += " isMember";
      }
      if (this.lastName == null) {
        missing += " lastName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_HeaderItem(
          this.firstName,
          this.contactNumber,
          this.profileUrl,
          this.gender,
          this.isMember,
          this.lastName);
    }
  }

}
