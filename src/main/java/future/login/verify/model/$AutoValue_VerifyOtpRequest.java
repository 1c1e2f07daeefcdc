/*
 * Immutable value that holds the five VerifyOtpRequest fields, built through a builder. The
 * constructor and every builder setter reject null, so a built instance always has all five
 * strings set. equals and hashCode cover exactly these five fields. The JSON key annotations on
 * the accessors match the keys that the Moshi adapter in VerifyOtpRequestValue reads and writes.
 */
package future.login.verify.model;

import com.squareup.moshi.Json;

abstract class $AutoValue_VerifyOtpRequest extends VerifyOtpRequest {

  private final String mobileNumber;

  private final String requestId;

  private final String otp;

  private final String tenant;

  private final String platform;

  /**
   * The checks run in parameter order, so when several arguments are null the exception names the
   * first one. For example, a null requestId and a null otp give "Null requestId".
   */
  $AutoValue_VerifyOtpRequest(
      String mobileNumber,
      String requestId,
      String otp,
      String tenant,
      String platform) {
    if (mobileNumber == null) {
      throw new NullPointerException("Null mobileNumber");
    }
    this.mobileNumber = mobileNumber;
    if (requestId == null) {
      throw new NullPointerException("Null requestId");
    }
    this.requestId = requestId;
    if (otp == null) {
      throw new NullPointerException("Null otp");
    }
    this.otp = otp;
    if (tenant == null) {
      throw new NullPointerException("Null tenant");
    }
    this.tenant = tenant;
    if (platform == null) {
      throw new NullPointerException("Null platform");
    }
    this.platform = platform;
  }

  @Json(
      name = "mobile_number"
  )
  @Override
  public String mobileNumber() {
    return mobileNumber;
  }

  @Json(
      name = "request_id"
  )
  @Override
  public String requestId() {
    return requestId;
  }

  @Json(
      name = "otp"
  )
  @Override
  public String otp() {
    return otp;
  }

  @Json(
      name = "tenant"
  )
  @Override
  public String tenant() {
    return tenant;
  }

  @Json(
      name = "platform"
  )
  @Override
  public String platform() {
    return platform;
  }

  @Override
  public String toString() {
    return "VerifyOtpRequest{"
        + "mobileNumber=" + mobileNumber + ", "
        + "requestId=" + requestId + ", "
        + "otp=" + otp + ", "
        + "tenant=" + tenant + ", "
        + "platform=" + platform
        + "}";
  }

  /**
   * Accepts any VerifyOtpRequest implementation and compares through its accessors, so equality
   * does not depend on the concrete class. The constructor checks guarantee that the five equals
   * calls on this side never hit a null receiver.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VerifyOtpRequest) {
      VerifyOtpRequest that = (VerifyOtpRequest) o;
      return this.mobileNumber.equals(that.mobileNumber())
          && this.requestId.equals(that.requestId())
          && this.otp.equals(that.otp())
          && this.tenant.equals(that.tenant())
          && this.platform.equals(that.platform());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in order multiplies by 1000003 and XORs in the field's
    // hash, and int overflow just wraps. Field order matters, so swapping the mobile number and
    // request id values generally gives a different hash. Equal objects always hash alike because
    // both methods use the same five fields.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.mobileNumber.hashCode();
    h$ *= 1000003;
    h$ ^= this.requestId.hashCode();
    h$ *= 1000003;
    h$ ^= this.otp.hashCode();
    h$ *= 1000003;
    h$ ^= this.tenant.hashCode();
    h$ *= 1000003;
    h$ ^= this.platform.hashCode();
    return h$;
  }

  /**
   * Mutable builder whose setters each return this for chaining, and calling a setter again
   * overwrites the earlier value.
   */
  static final class VerifyOtpRequestValueBuilder implements VerifyOtpRequestBuilder {
    private String mobileNumber;
    private String requestId;
    private String otp;
    private String tenant;
    private String platform;

    @Override
    public VerifyOtpRequestBuilder setMobileNumber(String mobileNumber) {
      if (mobileNumber == null) {
        throw new NullPointerException("Null mobileNumber");
      }
      this.mobileNumber = mobileNumber;
      return this;
    }

    @Override
    public VerifyOtpRequestBuilder setRequestId(String requestId) {
      if (requestId == null) {
        throw new NullPointerException("Null requestId");
      }
      this.requestId = requestId;
      return this;
    }

    @Override
    public VerifyOtpRequestBuilder setOtp(String otp) {
      if (otp == null) {
        throw new NullPointerException("Null otp");
      }
      this.otp = otp;
      return this;
    }

    @Override
    public VerifyOtpRequestBuilder setTenant(String tenant) {
      if (tenant == null) {
        throw new NullPointerException("Null tenant");
      }
      this.tenant = tenant;
      return this;
    }

    @Override
    public VerifyOtpRequestBuilder setPlatform(String platform) {
      if (platform == null) {
        throw new NullPointerException("Null platform");
      }
      this.platform = platform;
      return this;
    }

    @Override
    public VerifyOtpRequest build() {
      // The setters already refuse null, so a field is null here only if its setter was never
      // called. Each such field name is appended, so leaving otp and tenant unset throws "Missing
      // required properties: otp tenant".
      String missing = "";
      if (this.mobileNumber == null) {
        missing += " mobileNumber";
      }
      if (this.requestId == null) {
        missing += " requestId";
      }
      if (this.otp == null) {
        missing += " otp";
      }
      if (this.tenant == null) {
        missing += " tenant";
      }
      if (this.platform == null) {
        missing += " platform";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Creates the concrete VerifyOtpRequestValue subclass, whose constructor repeats the null
      // checks.
      return new VerifyOtpRequestValue(
          this.mobileNumber,
          this.requestId,
          this.otp,
          this.tenant,
          this.platform);
    }
  }

}
