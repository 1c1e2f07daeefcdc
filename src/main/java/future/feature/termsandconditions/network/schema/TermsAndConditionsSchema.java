/*
 * Parsed terms answer holding a message and the text; the annotation lets the validator from
 * RaveValidatorFactory check it.
 */
package future.feature.termsandconditions.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * responseData holds the terms text itself.
 */
@Validated(factory = RaveValidatorFactory.class)
public class TermsAndConditionsSchema {

    private String responseMessage;

    private String responseData;

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getResponseData() {
        return responseData;
    }
}
