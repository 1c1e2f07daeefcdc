/*
 * Holds the two non-null fields of a GenerateOtpRequest and gives it value semantics: equality and
 * hashing by content, a readable toString, and a Builder that checks each field. The builder
 * returns GenerateOtpRequestImpl, the concrete subclass. The JSON adapter creates that subclass
 * too, so instances from either path pass through this constructor's null checks.
 */
package future.login.generate.model;

import com.squareup.moshi.Json;

abstract class $AutoValue_GenerateOtpRequest extends GenerateOtpRequest {

  private final String mobileNumber;

  private final String tenant;

  $AutoValue_GenerateOtpRequest(
      String mobileNumber,
      String tenant) {
    // Null checks run in field order, so with both null the message names mobileNumber.
    if (mobileNumber == null) {
      throw new NullPointerException("Null mobileNumber");
    }
    this.mobileNumber = mobileNumber;
    if (tenant == null) {
      throw new NullPointerException("Null tenant");
    }
    this.tenant = tenant;
  }

  @Json(name = "mobile_number")
  @Override
  public String mobileNumber() {
    return mobileNumber;
  }

  @Json(name = "tenant")
  @Override
  public String tenant() {
    return tenant;
  }

  @Override
  public String toString() {
    return "GenerateOtpRequest{"
        + "mobileNumber=" + mobileNumber + ", "
        + "tenant=" + tenant
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GenerateOtpRequest) {
      GenerateOtpRequest that = (GenerateOtpRequest) o;
      // Compares through the accessors, so any GenerateOtpRequest subclass with equal strings can
      // match, not only this one.
      return (this.mobileNumber.equals(that.mobileNumber()))
           && (this.tenant.equals(that.tenant()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field folds in as multiply then XOR; int overflow wraps silently, and field order
    // changes the result.
    h$ *= 1000003;
    h$ ^= mobileNumber.hashCode();
    h$ *= 1000003;
    h$ ^= tenant.hashCode();
    return h$;
  }

  static final class GenerateOtpRequestBuilder implements GenerateOtpRequest.Builder {
    private String mobileNumber;
    private String tenant;
    GenerateOtpRequestBuilder() {
    }
    @Override
    public GenerateOtpRequest.Builder setMobileNumber(String mobileNumber) {
      if (mobileNumber == null) {
        throw new NullPointerException("Null mobileNumber");
      }
      this.mobileNumber = mobileNumber;
      return this;
    }
    @Override
    public GenerateOtpRequest.Builder setTenant(String tenant) {
      if (tenant == null) {
        throw new NullPointerException("Null tenant");
      }
      this.tenant = tenant;
      return this;
    }
    @Override
    public GenerateOtpRequest build() {
      // Collects every unset field before failing; with neither set the message reads "Missing
      // required properties: mobileNumber tenant".
      String missing = "";
      if (this.mobileNumber == null) {
        missing += " mobileNumber";
      }
      if (this.tenant == null) {
        missing += " tenant";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new GenerateOtpRequestImpl(
          this.mobileNumber,
          this.tenant);
    }
  }

}
