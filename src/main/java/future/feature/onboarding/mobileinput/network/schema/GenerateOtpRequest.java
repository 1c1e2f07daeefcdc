/*
 * JSON body for an OTP generation request, serialised by Moshi under the keys mobile_number and
 * tenant, and filled only through its Builder.
 */
package future.feature.onboarding.mobileinput.network.schema;

import com.squareup.moshi.Json;

public class GenerateOtpRequest {
  @Json(name = "mobile_number") private String mobileNumber;
  @Json(name = "tenant") private String tenant;

  public static class Builder {
    String mobileNumber;
    String tenant;

    public Builder setMobileNumber(String mobileNumber) {
      this.mobileNumber = mobileNumber;
      return this;
    }

    public Builder setTenant(String tenant) {
      this.tenant = tenant;
      return this;
    }

    /**
     * Setters that were never called leave their fields null in the built request.
     */
    public GenerateOtpRequest build() {
      GenerateOtpRequest request = new GenerateOtpRequest();
      request.mobileNumber = mobileNumber;
      request.tenant = tenant;
      return request;
    }
  }
}
