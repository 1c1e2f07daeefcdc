/*
 * Holds the non-null requestId and tenant of a ResendOtpRequest with value semantics:
 * content-based equals and hashCode, plus a toString. Its Builder rejects null at each setter and
 * reports unset fields at build. Both the builder and the JSON adapter create
 * ResendOtpRequestImpl, so both reach this constructor's null checks.
 */
package future.login.generate.model;

import com.squareup.moshi.Json;

abstract class $AutoValue_ResendOtpRequest extends ResendOtpRequest {

  private final String requestId;

  private final String tenant;

  $AutoValue_ResendOtpRequest(
      String requestId,
      String tenant) {
    if (requestId == null) {
      throw new NullPointerException("Null requestId");
    }
    this.requestId = requestId;
    if (tenant == null) {
      throw new NullPointerException("Null tenant");
    }
    this.tenant = tenant;
  }

  /**
   * The Json annotation maps this accessor to the request_id key.
   */
  @Json(name = "request_id")
  @Override
  public String requestId() {
    return requestId;
  }

  @Json(name = "tenant")
  @Override
  public String tenant() {
    return tenant;
  }

  @Override
  public String toString() {
    return "ResendOtpRequest{"
        + "requestId=" + requestId + ", "
        + "tenant=" + tenant
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResendOtpRequest) {
      ResendOtpRequest that = (ResendOtpRequest) o;
      // Reads the other side through its accessors, so any ResendOtpRequest subclass holding equal
      // strings is equal.
      return (this.requestId.equals(that.requestId()))
           && (this.tenant.equals(that.tenant()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // The same multiply-then-XOR fold per field; the fold depends on field order, and overflow
    // wraps silently.
    h$ *= 1000003;
    h$ ^= requestId.hashCode();
    h$ *= 1000003;
    h$ ^= tenant.hashCode();
    return h$;
  }

  static final class ResendOtpRequestBuilder implements ResendOtpRequest.Builder {
    private String requestId;
    private String tenant;
    ResendOtpRequestBuilder() {
    }
    @Override
    public ResendOtpRequest.Builder setRequestId(String requestId) {
      if (requestId == null) {
        throw new NullPointerException("Null requestId");
      }
      this.requestId = requestId;
      return this;
    }
    @Override
    public ResendOtpRequest.Builder setTenant(String tenant) {
      if (tenant == null) {
        throw new NullPointerException("Null tenant");
      }
      this.tenant = tenant;
      return this;
    }
    @Override
    public ResendOtpRequest build() {
      // Example: setting only tenant yields "Missing required properties: requestId"; each name
      // carries its own leading space.
      String missing = "";
      if (this.requestId == null) {
        missing += " requestId";
      }
      if (this.tenant == null) {
        missing += " tenant";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ResendOtpRequestImpl(
          this.requestId,
          this.tenant);
    }
  }

}
