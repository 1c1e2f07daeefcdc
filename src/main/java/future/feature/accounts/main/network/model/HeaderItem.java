/*
 * Declares the profile header's data as abstract accessors plus a fluent Builder; builder() hands
 * back the concrete builder, whose build enforces the required fields.
 */
package future.feature.accounts.main.network.model;

public abstract class HeaderItem {

  public abstract String firstName();

  public abstract String contactNumber();

  public abstract String profileUrl();

  public abstract String gender();

  public abstract boolean isMember();

  public abstract String lastName();

  /**
   * Each call returns a fresh builder, so values set on one builder never carry over into another
   * header.
   */
  public static Builder builder() {
    return new AutoValue_HeaderItem.Builder();
  }

  public abstract static class Builder {
    public abstract Builder firstName(String firstName);

    public abstract Builder contactNumber(String contactNumber);

    public abstract Builder profileUrl(String profileUrl);

    public abstract Builder gender(String gender);

    public abstract Builder isMember(boolean isMember);

    public abstract Builder lastName(String lastName);

    public abstract HeaderItem build();

  }
}
