/*
 * A plain holder of five store strings: the full constructor sets them all, the empty one leaves
 * them null, and no setter changes them afterwards.
 */
package future.commons.schema;

import java.util.Objects;

/**
 * The customer's preferred store. Two instances with the same values are equal, so observers of the
 * preferred store are told only of a real change.
 */
public class PreferredStoreDetails {

    private String storeId;
    private String storeCode;
    private String storeName;
    private String storeStatus;
    private String storePostalcode;

    /**
     * All fields stay null; two such instances are equal to each other.
     */
    public PreferredStoreDetails() {
    }

    public PreferredStoreDetails(String storeId, String storeCode, String storeName, String storeStatus,
            String storePostalcode) {
        this.storeId = storeId;
        this.storeCode = storeCode;
        this.storeName = storeName;
        this.storeStatus = storeStatus;
        this.storePostalcode = storePostalcode;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public String getStorePostalcode() {
        return storePostalcode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also admits subclasses and returns false for null.
        if (!(o instanceof PreferredStoreDetails)) {
            return false;
        }
        PreferredStoreDetails that = (PreferredStoreDetails) o;
        // Objects.equals treats two nulls as equal, so unset fields match each other.
        return Objects.equals(storeId, that.storeId) && Objects.equals(storeCode, that.storeCode)
                && Objects.equals(storeName, that.storeName) && Objects.equals(storeStatus, that.storeStatus)
                && Objects.equals(storePostalcode, that.storePostalcode);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields as equals, so equal instances give equal hash codes and can
        // serve as map or set keys.
        return Objects.hash(storeId, storeCode, storeName, storeStatus, storePostalcode);
    }
}
