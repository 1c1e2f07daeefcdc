/*
 * Holds a profile response as responseData wrapping a Details object with the customer id, first
 * name, middle name and contact number; the class is marked for RAVE validation through the shared
 * factory.
 */
package future.feature.accounts.main.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class ProfileSchema {

  /**
   * No setter exists here, so each getter may return null and callers should check every level
   * before reading deeper.
   */
  private ResponseData responseData;

  public ResponseData getResponseData() {
    return responseData;
  }

  public static class Details {

    private String customerId;
    private String firstName;
    private String contactNumber;
    private String middleName;

    public String getCustomerId() {
      return customerId;
    }

    public String getFirstName() {
      return firstName;
    }

    public String getContactNumber() {
      return contactNumber;
    }

    public String getMiddleName() {
      return middleName;
    }
  }

  public static class ResponseData {

    private Details details;

    public Details getDetails() {
      return details;
    }
  }
}
