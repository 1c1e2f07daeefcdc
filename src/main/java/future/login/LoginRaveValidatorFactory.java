/*
 * Gives RAVE the OtpValidator that checks the three OTP login response schemas.
 */
package future.login;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public final class LoginRaveValidatorFactory implements ValidatorFactory {
    @Override
    public BaseValidator generateValidator() {
        return new OtpValidator();
    }
}
