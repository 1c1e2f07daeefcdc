/*
 * Minimal response that holds a numeric code and a message, marked for validation through the
 * app's Rave validator factory. Its fields are package-private and read through getters.
 */
package future.feature.onboarding.otpverify.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class   SimplePostApiResponse {

    int responseCode;
    String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
