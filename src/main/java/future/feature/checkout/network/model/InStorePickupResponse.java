/*
 * Reply for a switch to in-store pickup: lists of successful and failed entries plus a
 * cart-updated flag, read through plain getters and setters and printed by toString.
 */
package future.feature.checkout.network.model;

import java.util.List;

public class InStorePickupResponse {

    private List<String> success;

    /**
     * Entries are typed as Object, so callers must check each element's type before using it.
     */
    private List<Object> failed;

    /**
     * Defaults to false when never set; its getter is named isIsCartUpdated.
     */
    private boolean isCartUpdated;

    public void setSuccess(final List<String> success) {
        this.success = success;
    }

    public List<String> getSuccess() {
        return success;
    }

    public void setFailed(final List<Object> failed) {
        this.failed = failed;
    }

    public List<Object> getFailed() {
        return failed;
    }

    public void setIsCartUpdated(boolean isCartUpdated) {
        this.isCartUpdated = isCartUpdated;
    }

    public boolean isIsCartUpdated() {
        return isCartUpdated;
    }

    @Override
    public String toString() {
        return
                "InStorePickupResponse{" +
                        "success = '" + success + '\'' +
                        ",failed = '" + failed + '\'' +
                        ",isCartUpdated = '" + isCartUpdated + '\'' +
                        "}";
    }
}
