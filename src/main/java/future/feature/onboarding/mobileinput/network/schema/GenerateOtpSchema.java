/*
 * Response body pairing a message with a GenerateOtpResponse payload, validated through the shared
 * Rave validator factory.
 */
package future.feature.onboarding.mobileinput.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class GenerateOtpSchema {

  private String responseMessage;

  private GenerateOtpResponse responseData;

  public String getResponseMessage() {
    return responseMessage;
  }

  public GenerateOtpResponse getResponseData() {
    return responseData;
  }
}
