package future.feature.onboarding.mobileinput.network.schema;

import com.uber.rave.annotations.a_2;

import future.commons.RaveValidatorFactory;

@a_2(a = RaveValidatorFactory.class)
public class GenerateOtpResponse {

  private String requestId;

  public String getRequestId() {
    return requestId;
  }
}
