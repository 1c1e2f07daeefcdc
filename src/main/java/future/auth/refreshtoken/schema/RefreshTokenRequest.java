/*
 * Abstract value type for the body of a token refresh request, with four string properties mapped
 * to snake_case JSON keys. Code creates instances through newBuilder. The adapter from jsonAdapter
 * reads and writes them as JSON.
 */
package future.auth.refreshtoken.schema;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class RefreshTokenRequest {

  @Json(name = "access_token")
  public abstract String accessToken();

  @Json(name = "refresh_token")
  public abstract String refreshToken();

  @Json(name = "tenant")
  public abstract String tenant();

  @Json(name = "url")
  public abstract String url();

  public static Builder newBuilder() {
    return new $AutoValue_RefreshTokenRequest.RefreshTokenRequestBuilder();
  }

  public interface Builder {
    Builder accessToken(String accessToken);

    Builder refreshToken(String refreshToken);

    Builder tenant(String tenant);

    Builder url(String url);

    /**
     * Throws IllegalStateException listing every property that was never set.
     */
    RefreshTokenRequest build();
  }

  public static JsonAdapter<RefreshTokenRequest> jsonAdapter(Moshi moshi) {
    return new AutoValue_RefreshTokenRequest.MoshiJsonAdapter(moshi);
  }

}
