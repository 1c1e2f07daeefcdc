/*
 * Checks the three OTP response schemas for RAVE by testing which getters may return null. The
 * constructor registers the supported classes and then the validator itself. validateAs confirms
 * the model is an instance of the requested schema and dispatches to one method per schema. Each
 * of those methods names the getter it is checking in the shared context and collects errors from
 * checkNullable. It throws InvalidModelException only after every field is checked, so one
 * exception reports all missing fields together.
 */
package future.login;

import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import future.login.generate.schema.GenerateOtpResponseSchema;
import future.login.generate.schema.ResendOtpResponseSchema;
import future.login.verify.schema.OtpVerifyResponseSchema;

import java.util.List;

public final class OtpValidator extends BaseValidator {

    /**
     * Package-private, so code outside this package, such as RAVE, gets an instance through
     * LoginRaveValidatorFactory.
     */
    OtpValidator() {
        addSupportedClass(OtpVerifyResponseSchema.class);
        addSupportedClass(ResendOtpResponseSchema.class);
        addSupportedClass(GenerateOtpResponseSchema.class);
        registerSelf();
    }

    @Override
    protected void validateAs(Object model, Class<?> schemaClass) throws InvalidModelException {
        // The instance check comes before dispatch, so a mismatched model raises
        // IllegalArgumentException before any of the casts below are reached.
        if (!schemaClass.isInstance(model)) {
            throw new IllegalArgumentException(model.getClass().getCanonicalName()
                    + "is not of type" + schemaClass.getCanonicalName());
        }
        if (schemaClass.equals(OtpVerifyResponseSchema.class)) {
            validateVerifyResponse((OtpVerifyResponseSchema) model);
        } else if (schemaClass.equals(ResendOtpResponseSchema.class)) {
            validateResendResponse((ResendOtpResponseSchema) model);
        } else if (schemaClass.equals(GenerateOtpResponseSchema.class)) {
            validateGenerateResponse((GenerateOtpResponseSchema) model);
        } else {
            throw new IllegalArgumentException(model.getClass().getCanonicalName()
                    + " is not supported by validator "
                    + this.getClass().getCanonicalName());
        }
    }

    private void validateVerifyResponse(OtpVerifyResponseSchema object) throws InvalidModelException {
        BaseValidator.ValidationContext context = getValidationContext(OtpVerifyResponseSchema.class);
        // errors starts as null; the final check treats both null and empty as passing.
        List<RaveError> errors = null;
        // The item name is set before each check so that a failure is reported under that getter's
        // name.
        context.setValidatedItemName("getRefreshToken()");
        // false marks the value as non-nullable, so all five verify fields (refresh token, access
        // token, token type, user, bob response) must be present.
        errors = mergeErrors(errors, checkNullable(object.getRefreshToken(),
                false, context));
        context.setValidatedItemName("getAccessToken()");
        errors = mergeErrors(errors, checkNullable(object.getAccessToken(),
                false, context));
        context.setValidatedItemName("getTokenType()");
        errors = mergeErrors(errors, checkNullable(object.getTokenType(),
                false, context));
        context.setValidatedItemName("getUser()");
        errors = mergeErrors(errors, checkNullable(object.getUser(),
                false, context));
        context.setValidatedItemName("getBobResponse()");
        errors = mergeErrors(errors, checkNullable(object.getBobResponse(),
                false, context));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }


    private void validateResendResponse(ResendOtpResponseSchema object) throws InvalidModelException {
        BaseValidator.ValidationContext context = getValidationContext(ResendOtpResponseSchema.class);
        List<RaveError> errors = null;
        context.setValidatedItemName("getRequestId()");
        // true lets the resend requestId be null, unlike the generate response where it is
        // required; only the message must be present here.
        errors = mergeErrors(errors, checkNullable(object.getRequestId(),
                true, context));
        context.setValidatedItemName("getMessage()");
        errors = mergeErrors(errors, checkNullable(object.getMessage(),
                false, context));
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    private void validateGenerateResponse(GenerateOtpResponseSchema object) throws InvalidModelException {
        BaseValidator.ValidationContext context = getValidationContext(GenerateOtpResponseSchema.class);
        List<RaveError> errors = null;
        context.setValidatedItemName("getRequestId()");
        // A generate response fails only when its requestId is null.
        errors = mergeErrors(errors, checkNullable(object.getRequestId(), false, context));
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
}
