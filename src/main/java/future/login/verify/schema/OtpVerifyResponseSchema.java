/*
 * Describes the JSON body of an OTP verification reply for Moshi: token fields plus a nested user
 * object and a nested bob_response object that holds customer details. Each field is bound by its
 * @Json name and exposed only through a getter, with no setters. The class-level @Validated
 * annotation points RAVE at LoginRaveValidatorFactory to validate the parsed object.
 */
package future.login.verify.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.login.LoginRaveValidatorFactory;

@Validated(factory = LoginRaveValidatorFactory.class)
public class OtpVerifyResponseSchema {

    @Json(name = "refresh_token")
    private String refreshToken;

    @Json(name = "access_token")
    private String accessToken;
    /**
     * This is a primitive long, so if expires_in is absent from the JSON it stays at 0 rather than
     * becoming null.
     */
    @Json(name = "expires_in")
    private long expiresIn;
    @Json(name = "token_type")
    private String tokenType;
    @Json(name = "user")
    private User user;
    @Json(name = "bob_response")
    private BobResponse bobResponse;

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getTokenType() {
        return tokenType;
    }

    public User getUser() {
        return user;
    }

    public BobResponse getBobResponse() {
        return bobResponse;
    }

    public static class BobResponse {
        @Json(name = "responseData")
        private ResponseData responseData;

        public ResponseData getResponseData() {
            return responseData;
        }
    }

    public static class ResponseData {
        @Json(name = "customerId")
        private String customerId;
        /**
         * isFPCustomer is held as a String, unlike the boolean below, so callers compare its text
         * rather than test it as a flag.
         */
        @Json(name = "isFPCustomer")
        private String isFpCustomer;

        /**
         * This is a primitive boolean, so an absent key reads as false.
         */
        @Json(name = "isAnExistingCustomer")
        private boolean isAnExistingCustomer;


        public String getCustomerId() {
            return customerId;
        }

        public String getIsFpCustomer() {
            return isFpCustomer;
        }

        public boolean getIsAnExistingCustomer() {
            return isAnExistingCustomer;
        }
    }

    public static class User {
        @Json(name = "id")
        private String id;

        public String getId() {
            return id;
        }
    }
}
