/*
 * Plain holder for the five string fields of the add-to-cart body; callers fill it through the
 * setters, and only sku and quantity can be read back.
 */
package future.feature.scan.network.model;

/**
 * Body of the scan-and-go add-to-cart call; quantity is the item's new total.
 */
public class RequestBodyAddToCart {

    private String sku;
    private String cartType;
    private String customerId;
    private String storeCode;
    /**
     * Kept as a String, so the caller formats the count itself.
     */
    private String quantity;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
