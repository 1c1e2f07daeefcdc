/*
 * Request body for the reorder call, carrying the caller's customer, store and order number plus a
 * store type fixed in the constructor.
 */
package future.chat.plugin.chat.network.request;

public class ReorderRequest {
    private final String orderNumber;
    private final String customerId;
    private final String storeCode;
    private final String storeType;

    /**
     * Parameters come in customer, store, order sequence, which differs from the field order;
     * swapping two of them still compiles, since all three are strings.
     */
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
