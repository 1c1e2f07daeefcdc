package future.auth;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

/**
 * Supplies the RAVE validator for this package; RefreshTokenValidator is the only one it returns.
 */
public final class AuthRaveValidatorFactory implements ValidatorFactory {
    /**
     * Generate a generated validator instance.
     *
     * @return generated validator instance
     */
    @Override
    public BaseValidator generateValidator() {
        return new RefreshTokenValidator();
    }
}
