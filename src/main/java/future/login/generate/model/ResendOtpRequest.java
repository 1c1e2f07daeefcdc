/*
 * Declares the JSON shape of a resend request, request_id and tenant, and exposes a builder and a
 * Moshi adapter that both produce ResendOtpRequestImpl instances.
 */
package future.login.generate.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class ResendOtpRequest {

    @Json(name = "request_id")
    public abstract String requestId();

    @Json(name = "tenant")
    public abstract String tenant();


    /**
     * Builds a new adapter on each call instead of caching one.
     */
    public static JsonAdapter<ResendOtpRequest> jsonAdapter(Moshi moshi) {
        return new ResendOtpRequestImpl.ResendOtpRequestJsonAdapter(moshi);
    }

    public static Builder builder() {
        return new $AutoValue_ResendOtpRequest.ResendOtpRequestBuilder();
    }

    public interface Builder {
        Builder setRequestId(String requestId);

        Builder setTenant(String tenant);

        ResendOtpRequest build();
    }
}
