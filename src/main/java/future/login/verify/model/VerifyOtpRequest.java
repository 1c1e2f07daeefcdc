/*
 * Public contract for the OTP verify request body. It has five String accessors tagged with their
 * JSON keys, a builder interface, and static factories for a builder and a Moshi adapter, both
 * backed by package-private implementations.
 */
package future.login.verify.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class VerifyOtpRequest {

    @Json(name = "mobile_number")
    public abstract String mobileNumber();

    @Json(name = "request_id")
    public abstract String requestId();

    @Json(name = "otp")
    public abstract String otp();

    @Json(name = "tenant")
    public abstract String tenant();

    @Json(name = "platform")
    public abstract String platform();

    /**
     * All five setters must be called before build(), which otherwise throws IllegalStateException
     * listing the unset fields.
     */
    public interface VerifyOtpRequestBuilder {

        VerifyOtpRequestBuilder setMobileNumber(String mobileNumber);

        VerifyOtpRequestBuilder setRequestId(String requestId);

        VerifyOtpRequestBuilder setOtp(String otp);

        VerifyOtpRequestBuilder setTenant(String tenant);

        VerifyOtpRequestBuilder setPlatform(String platform);

        VerifyOtpRequest build();
    }

    public static VerifyOtpRequestBuilder builder() {
        return new $AutoValue_VerifyOtpRequest.VerifyOtpRequestValueBuilder();
    }

    /**
     * Each call creates a new adapter, which looks up its String adapters from the given Moshi.
     */
    public static JsonAdapter<VerifyOtpRequest> jsonAdapter(Moshi moshi) {
        return new VerifyOtpRequestValue.VerifyOtpRequestJsonAdapter(moshi);
    }

}
