/*
 * Moshi model of a token refresh reply. Each @Json name maps a snake_case key of the JSON onto a
 * field, and RAVE checks the object with the auth validator factory.
 */
package future.auth.refreshtoken.model;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.auth.AuthRaveValidatorFactory;

/**
 * Body of a successful refresh: the new token pair and the access token's lifetime in seconds.
 */
@Validated(factory = AuthRaveValidatorFactory.class)
public class RefreshTokenResponse {

    @Json(name = "access_token")
    private String accessToken;

    @Json(name = "refresh_token")
    private String refreshToken;

    @Json(name = "token_type")
    private String tokenType;

    @Json(name = "expires_in")
    private long expiresIn;

    /**
     * Read-only: Moshi sets the private fields itself, so no setters are needed.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
