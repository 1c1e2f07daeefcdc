/*
 * Declares the JSON shape of an OTP generation request, mobile_number and tenant, and hands out
 * its builder and its Moshi adapter, both backed by package-private classes.
 */
package future.login.generate.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class GenerateOtpRequest {

    @Json(name = "mobile_number")
    public abstract String mobileNumber();

    @Json(name = "tenant")
    public abstract String tenant();

    /**
     * Creates a new adapter on each call, which fetches its String adapters from moshi.
     */
    public static JsonAdapter<GenerateOtpRequest> jsonAdapter(Moshi moshi) {
        return new GenerateOtpRequestImpl.GenerateOtpRequestJsonAdapter(moshi);
    }

    public static Builder builder() {
        return new $AutoValue_GenerateOtpRequest.GenerateOtpRequestBuilder();
    }

    public interface Builder {
        Builder setMobileNumber(String mobileNumber);

        Builder setTenant(String tenant);

        GenerateOtpRequest build();
    }
}
