/*
 * Request body for adding a membership SKU to a customer's cart; the constructor fixes quantity at
 * 1 and the store type is preset.
 */
package future.feature.becomemember.network.schema;

public class AddMemberShipSkuToCartRequest {
    String storeType = "easyday";
    String customerId;
    String storeCode;
    String sku;
    int quantity;

    public AddMemberShipSkuToCartRequest(String customerId, String storeCode, String sku) {
        this.customerId = customerId;
        this.storeCode = storeCode;
        this.sku = sku;
        this.quantity = 1;
    }
}
