package future.login.generate.model;

import com.squareup.moshi.f_2;
import com.squareup.moshi.i;
import com.squareup.moshi.o;
import com.squareup.moshi.r;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Concrete class created by both the builder and the JSON adapter.
 */
final class GenerateOtpRequestImpl extends $AutoValue_GenerateOtpRequest {

    GenerateOtpRequestImpl(String mobileNumber, String tenant) {
        super(mobileNumber, tenant);
    }

    public static final class GenerateOtpRequestJsonAdapter extends f_2<GenerateOtpRequest> {
        private final f_2<String> mobileNumberAdapter;
        private final f_2<String> tenantAdapter;

        public GenerateOtpRequestJsonAdapter(r moshi) {
            mobileNumberAdapter = adapter(moshi, String.class);
            tenantAdapter = adapter(moshi, String.class);
        }

        /**
         * Array order fixes the switch cases below: 0 is mobile_number and 1 is tenant. Reordering
         * it means swapping those cases too.
         */
        private static final String[] NAMES = new String[]{"mobile_number", "tenant"};
        private static final i.a_2 OPTIONS = i.a_2.a(NAMES);

        @Override
        public GenerateOtpRequest fromJson(i jsonReader) throws IOException {
            jsonReader.e();
            // Absent keys leave these null, and the constructor then throws NullPointerException,
            // so both keys are required. A repeated key overwrites the earlier value.
            String mobileNumber = null;
            String tenant = null;
            while (jsonReader.g()) {
                switch (jsonReader.a(OPTIONS)) {
                    case 0:
                        mobileNumber = mobileNumberAdapter.fromJson(jsonReader);
                        continue;
                    case 1:
                        tenant = tenantAdapter.fromJson(jsonReader);
                        continue;
                    case -1:
                        // Unknown property: skip its name and value
                        jsonReader.i();
                        jsonReader.p();
                        continue;
                }
            }
            jsonReader.f();
            return new GenerateOtpRequestImpl(mobileNumber, tenant);
        }

        @Override
        public void toJson(o jsonWriter, GenerateOtpRequest request) throws IOException {
            jsonWriter.c();
            // Key strings must match NAMES, or a written request cannot be read back.
            jsonWriter.b("mobile_number");
            mobileNumberAdapter.toJson(jsonWriter, request.mobileNumber());
            jsonWriter.b("tenant");
            tenantAdapter.toJson(jsonWriter, request.tenant());
            jsonWriter.d();
        }

        /**
         * Returns a raw type; callers assign it to f_2<String> unchecked.
         */
        private f_2 adapter(r moshi, Type type) {
            return moshi.a(type);
        }
    }
}
