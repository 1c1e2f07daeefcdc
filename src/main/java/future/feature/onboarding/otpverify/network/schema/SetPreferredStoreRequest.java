/*
 * Request body that sets a customer's preferred store. The store type and source are fixed
 * defaults, and only the customer id and store come from the caller.
 */
package future.feature.onboarding.otpverify.network.schema;

public class SetPreferredStoreRequest {

    String storeType = "easyday";
    String customerId;
    String preferredStore;
    String source;

    public SetPreferredStoreRequest(String customerId, String preferredStore) {
        this.customerId = customerId;
        this.preferredStore = preferredStore;
        this.source = "Android App";
    }

    public String getPreferredStore() {
        return preferredStore;
    }

}
