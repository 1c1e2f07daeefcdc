package future.commons;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

/**
 * Each call hands RAVE a new FutureSchemaValidator.
 */
public final class RaveValidatorFactory implements ValidatorFactory {

  @Override
  public BaseValidator generateValidator() {
    return new FutureSchemaValidator();
  }

}
