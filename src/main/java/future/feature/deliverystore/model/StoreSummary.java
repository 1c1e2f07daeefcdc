package future.feature.deliverystore.model;

/**
 * Holds the five store values passed to click listeners. Unlike StoreItem it does no null checks.
 * It does not override equals or hashCode, so two summaries compare by identity.
 */
public class StoreSummary {

    private final String storeCode;

    private final String storeName;

    private final String storeId;

    private final String storeStatus;

    private final String storePostalcode;

    public StoreSummary(String storeCode, String storeName, String storeId, String storeStatus,
                        String storePostalcode) {
        this.storeCode = storeCode;
        this.storeName = storeName;
        this.storeId = storeId;
        this.storeStatus = storeStatus;
        this.storePostalcode = storePostalcode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStorePostalcode() {
        return storePostalcode;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreStatus() {
        return storeStatus;
    }
}
