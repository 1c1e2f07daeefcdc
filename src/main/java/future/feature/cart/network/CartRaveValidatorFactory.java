/*
 * Plugs the cart network validator class into RAVE through its ValidatorFactory interface.
 */
package future.feature.cart.network;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

/**
 * Each call hands RAVE a new CartRaveValidatorFactory_Generated_Validator.
 */
public final class CartRaveValidatorFactory implements ValidatorFactory {

  @Override
  public BaseValidator generateValidator() {
    return new CartRaveValidatorFactory_Generated_Validator();
  }

}
