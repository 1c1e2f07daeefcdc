/*
 * Concrete VerifyOtpRequest class plus its Moshi JSON adapter. The adapter writes all five fields
 * as a flat JSON object under snake_case keys and reads such an object back. While reading it
 * matches keys through a prebuilt options table and finishes by building a VerifyOtpRequestValue,
 * so the parent's null checks also apply to parsed input.
 */
package future.login.verify.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class VerifyOtpRequestValue extends $AutoValue_VerifyOtpRequest {

    VerifyOtpRequestValue(String mobileNumber, String requestId, String otp, String tenant, String platform) {
        super(mobileNumber, requestId, otp, tenant, platform);
    }

    public static final class VerifyOtpRequestJsonAdapter extends JsonAdapter<VerifyOtpRequest> {
        /**
         * The index order here must match the switch cases in readValue, from index 0 for
         * mobile_number through 4 for platform.
         */
        private static final String[] FIELD_NAMES = {"mobile_number", "request_id", "otp", "tenant", "platform"};
        /**
         * Built once from FIELD_NAMES and shared by all adapter instances for key matching in
         * selectName.
         */
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(FIELD_NAMES);
        private final JsonAdapter<String> mobileNumberAdapter;
        private final JsonAdapter<String> requestIdAdapter;
        private final JsonAdapter<String> otpAdapter;
        private final JsonAdapter<String> tenantAdapter;
        private final JsonAdapter<String> platformAdapter;

        /**
         * toJson and fromJson only delegate to writeValue and readValue.
         */
        @Override
        public void toJson(com.squareup.moshi.JsonWriter writer, VerifyOtpRequest value)
                throws java.io.IOException {
            writeValue(writer, value);
        }

        @Override
        public VerifyOtpRequest fromJson(com.squareup.moshi.JsonReader reader)
                throws java.io.IOException {
            return readValue(reader);
        }

        /**
         * Each field gets its own String adapter from Moshi, looked up once at construction.
         */
        public VerifyOtpRequestJsonAdapter(Moshi moshi) {
            mobileNumberAdapter = adapterFor(moshi, String.class);
            requestIdAdapter = adapterFor(moshi, String.class);
            otpAdapter = adapterFor(moshi, String.class);
            tenantAdapter = adapterFor(moshi, String.class);
            platformAdapter = adapterFor(moshi, String.class);
        }

        public VerifyOtpRequest readValue(JsonReader reader) throws IOException {
            // Every local starts as null, and a key missing from the input leaves it null. The
            // constructor at the end then throws NullPointerException naming that field, so a
            // partial object is never returned.
            String local_mobileNumber = null;
            String local_requestId = null;
            String local_otp = null;
            String local_tenant = null;
            String local_platform = null;
            reader.beginObject();
            while (reader.hasNext()) {
                // selectName returns the matching index in FIELD_NAMES, or -1 for an unknown key.
                // A key that appears twice is read twice, so the last value wins.
                switch (reader.selectName(OPTIONS)) {
                    case 0:
                        local_mobileNumber = mobileNumberAdapter.fromJson(reader);
                        break;
                    case 1:
                        local_requestId = requestIdAdapter.fromJson(reader);
                        break;
                    case 2:
                        local_otp = otpAdapter.fromJson(reader);
                        break;
                    case 3:
                        local_tenant = tenantAdapter.fromJson(reader);
                        break;
                    case 4:
                        local_platform = platformAdapter.fromJson(reader);
                        break;
                    // On -1 the unmatched name is still pending, so the name is skipped first and
                    // then its value, which lets extra keys pass without error.
                    default:
                        // unknown property
                        reader.skipName();
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            return new VerifyOtpRequestValue(local_mobileNumber, local_requestId, local_otp, local_tenant, local_platform);
        }

        /**
         * Always emits the five keys in this fixed order, one for each accessor.
         */
        public void writeValue(JsonWriter writer, VerifyOtpRequest value) throws IOException {
            writer.beginObject();
            writer.name("mobile_number");
            mobileNumberAdapter.toJson(writer, value.mobileNumber());
            writer.name("request_id");
            requestIdAdapter.toJson(writer, value.requestId());
            writer.name("otp");
            otpAdapter.toJson(writer, value.otp());
            writer.name("tenant");
            tenantAdapter.toJson(writer, value.tenant());
            writer.name("platform");
            platformAdapter.toJson(writer, value.platform());
            writer.endObject();
        }

        private JsonAdapter adapterFor(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }
    }
}
