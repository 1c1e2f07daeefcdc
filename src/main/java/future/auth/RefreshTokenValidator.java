/*
 * Checks refresh responses with the rave validation library. The constructor adds
 * RefreshTokenResponse as the only supported class and registers the validator itself. validateAs
 * sends such responses to validateTokens, which checks the refresh token, access token and token
 * type for null. It gathers the failures so that one InvalidModelException reports all of them.
 */
package future.auth;

import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import future.auth.refreshtoken.model.RefreshTokenResponse;

import java.util.List;

public final class RefreshTokenValidator extends BaseValidator {
    /**
     * Package-private; AuthRaveValidatorFactory creates it.
     */
    RefreshTokenValidator() {
        super();
        addSupportedClass(RefreshTokenResponse.class);
        registerSelf();
    }

    @Override
    protected void validateAs(Object model, Class<?> cls) throws InvalidModelException {
        // A model that is not an instance of the requested class is rejected before any field is
        // checked.
        if (!cls.isInstance(model)) {
            throw new IllegalArgumentException(
                model.getClass().getCanonicalName() + "is not of type" + cls
                .getCanonicalName());
        } else if (cls.equals(RefreshTokenResponse.class)) {
            validateTokens((RefreshTokenResponse) model);
        } else {
            throw new IllegalArgumentException(
                model.getClass().getCanonicalName() + " is not supported by validator "
                + getClass().getCanonicalName());
        }
    }

    private void validateTokens(RefreshTokenResponse model) throws
                                                                         InvalidModelException {
        List<RaveError> errors = null;
        BaseValidator.ValidationContext context = getValidationContext(RefreshTokenResponse.class);
        context.setValidatedItemName("getRefreshToken()");
        // The false argument marks each value as not nullable, so a null adds a RaveError; only
        // null is checked.
        errors = mergeErrors(errors, checkNullable(model.getRefreshToken(), false, context));
        context.setValidatedItemName("getAccessToken()");
        errors = mergeErrors(errors, checkNullable(model.getAccessToken(), false, context));
        context.setValidatedItemName("getTokenType()");
        errors = mergeErrors(errors, checkNullable(model.getTokenType(), false, context));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
}
