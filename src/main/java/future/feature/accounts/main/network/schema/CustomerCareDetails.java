/*
 * Holds a response whose nested responseData carries a single customerCareNumber string; the class
 * is marked for RAVE validation through the shared validator factory.
 */
package future.feature.accounts.main.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class CustomerCareDetails {

  private ResponseData responseData;

  public ResponseData getResponseData() {
    return responseData;
  }

  public static class ResponseData {

    private String customerCareNumber;

    public String getCustomerCareNumber() {
      return customerCareNumber;
    }
  }
}
