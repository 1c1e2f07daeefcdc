/*
 * Mutable request holder for a customer id, store code and sku count. All three are primitive
 * ints, so a value that is never set stays 0 rather than null; storeCode is an int here but a
 * String in DeliverySlotData and SimplesItem.
 */
package future.feature.productdetail.network.request;

public class RecentlyViewedRequest {
    private int customerId;
    private int storeCode;
    private int skuCount;

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setStoreCode(int storeCode) {
        this.storeCode = storeCode;
    }

    public int getStoreCode() {
        return storeCode;
    }

    public void setSkuCount(int skuCount) {
        this.skuCount = skuCount;
    }

    public int getSkuCount() {
        return skuCount;
    }
}
