/*
 * Carries the request id from an OTP generation response, read from the JSON key request_id and
 * validated through the login RAVE factory.
 */
package future.login.generate.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.login.LoginRaveValidatorFactory;

@Validated(factory = LoginRaveValidatorFactory.class)
public class GenerateOtpResponseSchema {

    @Json(name = "request_id")
    private String requestId;

    public String getRequestId() {
        return requestId;
    }
}
