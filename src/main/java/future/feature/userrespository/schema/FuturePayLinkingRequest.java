/*
 * Request body whose mobile number Moshi writes under the JSON key "Mobile".
 */
package future.feature.userrespository.schema;

import com.squareup.moshi.Json;

public class FuturePayLinkingRequest {
    @Json(name = "Mobile")
    String mobile;

    public FuturePayLinkingRequest(String mobile) {
        this.mobile = mobile;
    }
}
