package future.login.generate.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotations.a_2;

import future.login.LoginRaveValidatorFactory;

@a_2(a = LoginRaveValidatorFactory.class)
public class ResendOtpResponseSchema {

    @Json(name = "request_id")
    private String requestId;

    /**
     * The text is passed through as received.
     */
    @Json(name = "message")
    private String message;

    public String getRequestId() {
        return requestId;
    }

    public String getMessage() {
        return message;
    }
}
