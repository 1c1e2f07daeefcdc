/*
 * Carries the request id and message from an OTP resend response, bound to the JSON keys
 * request_id and message and validated through the login RAVE factory.
 */
package future.login.generate.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.login.LoginRaveValidatorFactory;

@Validated(factory = LoginRaveValidatorFactory.class)
public class ResendOtpResponseSchema {

    @Json(name = "request_id")
    private String requestId;

    @Json(name = "message")
    private String message;

    public String getRequestId() {
        return requestId;
    }

    public String getMessage() {
        return message;
    }
}
