/*
 * OTP generation response that exposes only a request id and is checked by RAVE through the app's
 * validator factory.
 */
package future.feature.onboarding.mobileinput.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class GenerateOtpResponse {

  private String requestId;

  public String getRequestId() {
    return requestId;
  }
}
