/*
 * Concrete request class plus its Moshi adapter. Reading matches each JSON key against a fixed
 * name list, skips unknown keys, then builds the request through the null-checking constructor. A
 * body missing any of the four keys therefore fails with NullPointerException instead of producing
 * a partial request. Writing always emits all four keys in a fixed order.
 */
package future.auth.refreshtoken.schema;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_RefreshTokenRequest extends $AutoValue_RefreshTokenRequest {

  AutoValue_RefreshTokenRequest(
      String accessToken,
      String refreshToken,
      String tenant,
      String url) {
    super(accessToken, refreshToken, tenant, url);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<RefreshTokenRequest> {

    /**
     * Array order must match the case numbers in fromJson: 0 access_token, 1 refresh_token, 2
     * tenant, 3 url.
     */
    private static final String[] NAMES = new String[] {"access_token", "refresh_token", "tenant", "url"};

    private final JsonAdapter<String> accessTokenAdapter;
    private final JsonAdapter<String> refreshTokenAdapter;
    private final JsonAdapter<String> tenantAdapter;
    private final JsonAdapter<String> urlAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.accessTokenAdapter = adapter(moshi, String.class);
      this.refreshTokenAdapter = adapter(moshi, String.class);
      this.tenantAdapter = adapter(moshi, String.class);
      this.urlAdapter = adapter(moshi, String.class);
    }

    /**
     * Built once from NAMES; selectName returns the index of a matching key, or -1 for any other
     * key.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    @Override
    public RefreshTokenRequest fromJson(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String accessToken = null;
      String refreshToken = null;
      String tenant = null;
      String url = null;
      while (jsonReader.hasNext()) {
        switch (jsonReader.selectName(OPTIONS)) {
          // Both the name and the value of an unknown key are skipped. A repeated known key simply
          // overwrites the earlier value.
          case -1:
            jsonReader.skipName();
            jsonReader.skipValue();
            continue;
          case 0:
            accessToken = accessTokenAdapter.fromJson(jsonReader);
            continue;
          case 1:
            refreshToken = refreshTokenAdapter.fromJson(jsonReader);
            continue;
          case 2:
            tenant = tenantAdapter.fromJson(jsonReader);
            continue;
          case 3:
            url = urlAdapter.fromJson(jsonReader);
            continue;
          default:
            continue;
        }
      }
      jsonReader.endObject();
      // A key given as JSON null also leaves its local null, so the constructor throws
      // NullPointerException naming that field.
      return new AutoValue_RefreshTokenRequest(
          accessToken,
          refreshToken,
          tenant,
          url);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, RefreshTokenRequest object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("access_token");
      accessTokenAdapter.toJson(jsonWriter, object.accessToken());
      jsonWriter.name("refresh_token");
      refreshTokenAdapter.toJson(jsonWriter, object.refreshToken());
      jsonWriter.name("tenant");
      tenantAdapter.toJson(jsonWriter, object.tenant());
      jsonWriter.name("url");
      urlAdapter.toJson(jsonWriter, object.url());
      jsonWriter.endObject();
    }

    /**
     * Looks up Moshi's adapter for the given type; all four fields use the String adapter.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

  }

}
