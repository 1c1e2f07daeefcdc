/*
 * Immutable implementation of RefreshTokenRequest holding four required strings. The constructor
 * and every builder setter reject null, so an instance never holds a null field, and build reports
 * every field that was never set. Equality, hashing and the string form cover all four fields. The
 * Json annotations map each accessor to its snake_case key.
 */
package future.auth.refreshtoken.schema;

import com.squareup.moshi.Json;

abstract class $AutoValue_RefreshTokenRequest extends RefreshTokenRequest {

  private final String accessToken;

  private final String refreshToken;

  private final String tenant;

  private final String url;

  $AutoValue_RefreshTokenRequest(
      String accessToken,
      String refreshToken,
      String tenant,
      String url) {
    // Fields are checked in declaration order, so when several are null the exception names the
    // first, accessToken before refreshToken.
    if (accessToken == null) {
      throw new NullPointerException("Null accessToken");
    }
    this.accessToken = accessToken;
    if (refreshToken == null) {
      throw new NullPointerException("Null refreshToken");
    }
    this.refreshToken = refreshToken;
    if (tenant == null) {
      throw new NullPointerException("Null tenant");
    }
    this.tenant = tenant;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @Json(name = "access_token")
  @Override
  public String accessToken() {
    return accessToken;
  }

  @Json(name = "refresh_token")
  @Override
  public String refreshToken() {
    return refreshToken;
  }

  @Json(name = "tenant")
  @Override
  public String tenant() {
    return tenant;
  }

  @Json(name = "url")
  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "RefreshTokenRequest{"
        + "accessToken=" + accessToken + ", "
        + "refreshToken=" + refreshToken + ", "
        + "tenant=" + tenant + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any RefreshTokenRequest through its accessors, not only this class, so
    // another implementation with equal fields counts as equal.
    if (o instanceof RefreshTokenRequest) {
      RefreshTokenRequest that = (RefreshTokenRequest) o;
      return (this.accessToken.equals(that.accessToken()))
           && (this.refreshToken.equals(that.refreshToken()))
           && (this.tenant.equals(that.tenant()))
           && (this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seeds h$ with 1, then for each field in order multiplies by 1000003 and XORs in that field's
    // hash, letting int overflow wrap. Field order therefore changes the result. Example: if all
    // four hashes were 0, h$ would be 1000003 to the fourth power truncated to 32 bits.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.accessToken.hashCode();
    h$ *= 1000003;
    h$ ^= this.refreshToken.hashCode();
    h$ *= 1000003;
    h$ ^= this.tenant.hashCode();
    h$ *= 1000003;
    h$ ^= this.url.hashCode();
    return h$;
  }

  /**
   * Mutable builder whose setters reject null at once, so a field can only stay unset if its
   * setter is never called.
   */
  static final class RefreshTokenRequestBuilder implements RefreshTokenRequest.Builder {
    private String accessToken;
    private String refreshToken;
    private String tenant;
    private String url;
    RefreshTokenRequestBuilder() {
    }
    @Override
    public RefreshTokenRequest.Builder accessToken(String accessToken) {
      if (accessToken == null) {
        throw new NullPointerException("Null accessToken");
      }
      this.accessToken = accessToken;
      return this;
    }
    @Override
    public RefreshTokenRequest.Builder refreshToken(String refreshToken) {
      if (refreshToken == null) {
        throw new NullPointerException("Null refreshToken");
      }
      this.refreshToken = refreshToken;
      return this;
    }
    @Override
    public RefreshTokenRequest.Builder tenant(String tenant) {
      if (tenant == null) {
        throw new NullPointerException("Null tenant");
      }
      this.tenant = tenant;
      return this;
    }
    @Override
    public RefreshTokenRequest.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    @Override
    public RefreshTokenRequest build() {
      // Collects the name of each unset field; for example, missing tenant and url yields "Missing
      // required properties: tenant url", so one exception lists every gap.
      String missing = "";
      if (this.accessToken == null) {
        missing += " accessToken";
      }
      if (this.refreshToken == null) {
        missing += " refreshToken";
      }
      if (this.tenant == null) {
        missing += " tenant";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Creates the concrete subclass, whose constructor repeats the null checks.
      return new AutoValue_RefreshTokenRequest(
          this.accessToken,
          this.refreshToken,
          this.tenant,
          this.url);
    }
  }

}
