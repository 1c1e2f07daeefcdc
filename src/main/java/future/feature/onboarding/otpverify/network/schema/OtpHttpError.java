/*
 * Returns the inherited HTTP error message, or an empty string when that message is null.
 */
package future.feature.onboarding.otpverify.network.schema;

import future.commons.network.model.HttpError;

public class OtpHttpError extends HttpError {

    public String getResponseMessage() {
        if (responseMessage!=null) {
            return responseMessage;
        }
        return "";
    }
}
