/*
 * Moshi-mapped reply for a switch to home delivery, holding the JSON arrays under the keys
 * "success" and "failed".
 */
package future.feature.checkout.network.model;

import com.squareup.moshi.Json;

import java.util.List;

public class HomeDeliveryResponse{

    /**
     * Elements are typed as Object, so each can be whatever JSON value Moshi decodes, while
     * success entries must be strings.
     */
    @Json(name = "failed")
    private List<Object> failed;

    @Json(name = "success")
    private List<String> success;

    public void setSuccess(List<String> success){
        this.success = success;
    }

    public List<String> getSuccess(){
        return success;
    }

    public void setFailed(List<Object> failed){
        this.failed = failed;
    }

    public List<Object> getFailed(){
        return failed;
    }

    @Override
    public String toString(){
        return
                "HomeDeliveryResponse{" +
                        "success = '" + success + '\'' +
                        ",failed = '" + failed + '\'' +
                        "}";
    }
}
