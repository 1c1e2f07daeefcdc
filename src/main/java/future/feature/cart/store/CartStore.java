/*
 * Holds local cart state keyed by sku. Each entry is an ItemRequest carrying quantity, store code,
 * sync status and an optional listener, and observeTotalQuantity exposes the summed quantity.
 * Getters filtered by status let a caller find entries whose server update is pending or has
 * failed.
 */
package future.feature.cart.store;

import androidx.lifecycle.LiveData;

import future.feature.cart.network.ItemRequest;
import future.feature.cart.network.schema.CartSchema;
import future.feature.cart.remote.CartRemoteClient;

import java.util.List;
import java.util.Map;

public interface CartStore {
    LiveData<Integer> observeTotalQuantity();

    void addShipment(CartSchema.ShipmentType shipmentType);
    void replaceShipment(CartSchema.ShipmentType shipmentType);
    void putItem(String sku, int quantity, String storeCode, ItemRequest.Status status);
    void putItemWithListener(String sku, int quantity, String storeCode, ItemRequest.Status status, CartRemoteClient.RequestListener listener);
    boolean containsItem(String sku);
    int getQuantity(String sku);
    Map<String, ItemRequest> getPendingUpdates();
    Map<String, Integer> getDeleteFailedQuantities();
    Map<String, Integer> getUpdateFailedQuantities();
    List<String> getSkus();
    void removeItem(String sku);
    void clear();
}
