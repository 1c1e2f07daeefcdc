/*
 * Immutable request body built by one constructor call from customer, store and order identifiers.
 * The store type is fixed inside the constructor rather than passed in.
 */
package future.feature.accounts.orderdetails.network.request;

public class ReorderRequest {
    private final String storeType;
    private final String customerId;
    private final String storeCode;
    /**
     * Held as a String, unlike the long order number in OrderCancelRequest, so callers pass it
     * through without numeric conversion.
     */
    private final String orderNumber;

    public ReorderRequest(String customerId, String storeCode, String orderNumber) {
        this.storeType = "easyday";
        this.customerId = customerId;
        this.storeCode = storeCode;
        this.orderNumber = orderNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getStoreType() {
        return storeType;
    }
}
