package future.login.generate.model;

import com.squareup.moshi.e_2;
import com.squareup.moshi.f_2;
import com.squareup.moshi.r;

/**
 * Request body for resendOtp; the adapter from jsonAdapter writes it under the keys request_id and
 * tenant.
 */
public abstract class ResendOtpRequest {

    @e_2(a = "request_id")
    public abstract String requestId();

    @e_2(a = "tenant")
    public abstract String tenant();


    public static f_2<ResendOtpRequest> jsonAdapter(r moshi) {
        return new ResendOtpRequestImpl.ResendOtpRequestJsonAdapter(moshi);
    }

    /**
     * The returned builder rejects null in each setter, and rejects unset fields in build().
     */
    public static Builder builder() {
        return new $AutoValue_ResendOtpRequest.ResendOtpRequestBuilder();
    }

    public interface Builder {
        Builder setRequestId(String requestId);

        Builder setTenant(String tenant);

        ResendOtpRequest build();
    }
}
