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
final class ResendOtpRequestImpl extends $AutoValue_ResendOtpRequest {

    ResendOtpRequestImpl(String requestId, String tenant) {
        super(requestId, tenant);
    }

    public static final class ResendOtpRequestJsonAdapter extends f_2<ResendOtpRequest> {

        private final f_2<String> requestIdAdapter;
        private final f_2<String> tenantAdapter;

        public ResendOtpRequestJsonAdapter(r moshi) {
            requestIdAdapter = adapter(moshi, String.class);
            tenantAdapter = adapter(moshi, String.class);
        }

        /**
         * Array order fixes the switch cases below: 0 is request_id and 1 is tenant. Reordering it
         * means swapping those cases too.
         */
        private static final String[] NAMES = new String[]{"request_id", "tenant"};
        private static final i.a_2 OPTIONS = i.a_2.a(NAMES);

        @Override
        public ResendOtpRequest fromJson(i jsonReader) throws IOException {
            jsonReader.e();
            // Absent keys leave these null, and the constructor then throws NullPointerException,
            // so both keys are required. A repeated key keeps the last value.
            String requestId = null;
            String tenant = null;
            while (jsonReader.g()) {
                switch (jsonReader.a(OPTIONS)) {
                    case 0:
                        requestId = requestIdAdapter.fromJson(jsonReader);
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
            return new ResendOtpRequestImpl(requestId, tenant);
        }

        @Override
        public void toJson(o jsonWriter, ResendOtpRequest request) throws IOException {
            jsonWriter.c();
            // Key strings must match NAMES, or a written request cannot be read back.
            jsonWriter.b("request_id");
            requestIdAdapter.toJson(jsonWriter, request.requestId());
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
