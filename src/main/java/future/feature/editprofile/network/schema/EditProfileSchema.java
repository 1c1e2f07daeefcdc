/*
 * Response body for a profile update: a code, a message, and nested data holding the customer id.
 * Only getters are exposed, and nothing here sets the fields. The class annotation links it to
 * RAVE validation through the given factory.
 */
package future.feature.editprofile.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class EditProfileSchema {
  private int responseCode;
  private String responseMessage;
  private ResponseData responseData;

  public int getResponseCode() {
    return responseCode;
  }

  public String getResponseMessage() {
    return responseMessage;
  }

  public ResponseData getResponseData() {
    return responseData;
  }

  public static class ResponseData {
    private String customerId;

    public String getCustomerId() {
      return customerId;
    }
  }
}
