package future.login.generate.model;

import com.squareup.moshi.e_2;
import com.squareup.moshi.f_2;
import com.squareup.moshi.r;

/**
 * Request body for generateOtp; the adapter from jsonAdapter writes it under the keys
 * mobile_number and tenant.
 */
public abstract class GenerateOtpRequest {

    @e_2(a = "mobile_number")
    public abstract String mobileNumber();

    @e_2(a = "tenant")
    public abstract String tenant();

    public static f_2<GenerateOtpRequest> jsonAdapter(r moshi) {
        return new GenerateOtpRequestImpl.GenerateOtpRequestJsonAdapter(moshi);
    }

    /**
     * The returned builder rejects null in each setter, and rejects unset fields in build().
     */
    public static Builder builder() {
        return new $AutoValue_GenerateOtpRequest.GenerateOtpRequestBuilder();
    }

    public interface Builder {
        Builder setMobileNumber(String mobileNumber);

        Builder setTenant(String tenant);

        GenerateOtpRequest build();
    }
}
