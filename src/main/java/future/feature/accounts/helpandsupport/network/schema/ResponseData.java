/*
 * Validated payload holder with no fields, whose toString always yields "ResponseData{}".
 */
package future.feature.accounts.helpandsupport.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class ResponseData {

  @Override
  public String toString() {
    return "ResponseData{" +
    '}';
  }
}
