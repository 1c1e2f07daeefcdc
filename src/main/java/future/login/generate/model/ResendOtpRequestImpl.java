/*
 * Concrete ResendOtpRequest and its Moshi adapter, converting between the object and a JSON object
 * with keys request_id and tenant. fromJson accepts the keys in any order and skips unknown ones,
 * leaving null-checking to the constructor. toJson writes both keys, request_id first.
 */
package future.login.generate.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class ResendOtpRequestImpl extends $AutoValue_ResendOtpRequest {

    ResendOtpRequestImpl(String requestId, String tenant) {
        super(requestId, tenant);
    }

    public static final class ResendOtpRequestJsonAdapter extends JsonAdapter<ResendOtpRequest> {

        private final JsonAdapter<String> requestIdAdapter;
        private final JsonAdapter<String> tenantAdapter;

        public ResendOtpRequestJsonAdapter(Moshi moshi) {
            // Both fields use a String adapter from moshi, fetched once per adapter instance.
            requestIdAdapter = adapter(moshi, String.class);
            tenantAdapter = adapter(moshi, String.class);
        }

        /**
         * Order matters: selectName returns the array index, which the cases 0 and 1 below match.
         */
        private static final String[] NAMES = new String[]{"request_id", "tenant"};
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        @Override
        public ResendOtpRequest fromJson(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String requestId = null;
            String tenant = null;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(OPTIONS)) {
                    case 0:
                        requestId = requestIdAdapter.fromJson(jsonReader);
                        continue;
                    case 1:
                        tenant = tenantAdapter.fromJson(jsonReader);
                        continue;
                    case -1:
                        // Unknown property: skip its name and value
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        continue;
                }
            }
            jsonReader.endObject();
            // Duplicate keys keep the last value read; a missing key leaves null, and the
            // constructor throws NullPointerException naming that field.
            return new ResendOtpRequestImpl(requestId, tenant);
        }

        @Override
        public void toJson(JsonWriter jsonWriter, ResendOtpRequest request) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("request_id");
            // Built instances never carry null here, as the constructor rejects it.
            requestIdAdapter.toJson(jsonWriter, request.requestId());
            jsonWriter.name("tenant");
            tenantAdapter.toJson(jsonWriter, request.tenant());
            jsonWriter.endObject();
        }

        /**
         * Returns a raw type; callers assign it to JsonAdapter<String> unchecked.
         */
        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }
    }
}
