/*
 * Moshi-mapped envelope of the help-and-support response: responseData, responseMessage and
 * responseCode are filled from the matching JSON keys, exposed through getters, and checked by the
 * RAVE validator factory.
 */
package future.feature.accounts.helpandsupport.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class HelpAndSupportSchema {
  @Json(name = "responseData")
  private ResponseData responseData;

  @Json(name = "responseMessage")
  private String responseMessage;

  @Json(name = "responseCode")
  private int responseCode;

  public ResponseData getResponseData() {
    return responseData;
  }

  public String getResponseMessage() {
    return responseMessage;
  }

  public int getResponseCode() {
    return responseCode;
  }
}
