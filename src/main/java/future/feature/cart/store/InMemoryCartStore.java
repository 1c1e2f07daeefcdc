/*
 * Keeps the cart in a ConcurrentHashMap from sku to ItemRequest and pushes a quantity total into a
 * MutableLiveData after each change. Server shipments merge in through addShipment, local edits go
 * through putItem or putItemWithListener, and the status-filtered getters return fresh maps built
 * by scanning every entry. Entries whose status is DELETE_INPROGRESS stay in the map but count as
 * absent for the total, containsItem and getQuantity.
 */
package future.feature.cart.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import future.feature.cart.network.ItemRequest;
import future.feature.cart.network.schema.CartSchema;
import future.feature.cart.network.schema.CartSchema.ShipmentType.CartItem;
import future.feature.cart.remote.CartRemoteClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InMemoryCartStore implements CartStore {

    /**
     * Updated with setValue, which LiveData allows only on the main thread. Every method that
     * publishes a total must therefore be called on the main thread.
     */
    private final MutableLiveData<Integer> totalQuantity = new MutableLiveData<>();
    private final Map<String, ItemRequest> items = new ConcurrentHashMap<>();

    @Override
    public Map<String, Integer> getDeleteFailedQuantities() {
        // Returns a new snapshot map keyed by sku. Changing it does not touch the store.
        Map<String, Integer> deletedItemMap = new ConcurrentHashMap<>();
        for (Map.Entry<String, ItemRequest> entry: items.entrySet()) {
            ItemRequest itemRequest = entry.getValue();
            if (itemRequest.getStatus() == ItemRequest.Status.DELETE_FAILED) {
                deletedItemMap.put(itemRequest.getSku(), itemRequest.getQuantity());
            }
        }
        return deletedItemMap;
    }

    @Override
    public Map<String, Integer> getUpdateFailedQuantities() {
        Map<String, Integer> deletedItemMap = new ConcurrentHashMap<>();
        for (Map.Entry<String, ItemRequest> entry: items.entrySet()) {
            ItemRequest itemRequest = entry.getValue();
            if (itemRequest.getStatus() == ItemRequest.Status.UPDATE_FAILED) {
                deletedItemMap.put(itemRequest.getSku(), itemRequest.getQuantity());
            }
        }
        return deletedItemMap;
    }

    @Override
    public List<String> getSkus() {
        // Lists every sku, including ones being deleted, which containsItem would report as
        // absent.
        List<String> skus = new ArrayList<>();
        for (Map.Entry<String, ItemRequest> entry: items.entrySet()) {
            skus.add(entry.getValue().getSku());
        }
        return skus;
    }

    @Override
    public void clear() {
        items.clear();
        publishTotal();
    }

    @Override
    public void addShipment(CartSchema.ShipmentType shipmentType) {
        if (shipmentType == null) {
            return;
        }

        // Express items are merged before standard ones. Both lists are dereferenced, so the
        // shipment must supply non-null lists.
        boolean hasExpressItems = !shipmentType.getExpress().isEmpty();
        if (hasExpressItems) {
            for (CartItem item : shipmentType.getExpress()) {
                addItem(item);
            }
        }

        if (!shipmentType.getStandard().isEmpty()) {
            for (CartItem item : shipmentType.getStandard()) {
                addItem(item);
            }
        }
        // The total is published once, after both lists are merged, rather than once per item.
        publishTotal();
    }

    @Override
    public void replaceShipment(CartSchema.ShipmentType shipmentType) {
        // clear publishes its own total first, so observers can see 0 before the new total
        // arrives. A null shipment leaves the cart empty.
        clear();

        addShipment(shipmentType);
    }

    /**
     * Merges one server item without publishing a total. An existing entry keeps its local
     * quantity and status, except that UPDATED becomes PROCESSED. For example, a local entry at
     * quantity 3 marked UPDATE_PENDING stays at 3 and UPDATE_PENDING even if the server reports 1.
     * A new sku is stored as PROCESSED with the server's quantity.
     */
    public void addItem(CartItem item) {

        if (items.containsKey(item.getSku())) {
            ItemRequest existingRequest = items.get(item.getSku());
            if (existingRequest != null) {
                if (existingRequest.getStatus() == ItemRequest.Status.UPDATED) {
                    existingRequest.updateStatus(ItemRequest.Status.PROCESSED);
                }
                items.put(item.getSku(), existingRequest);
            }
        } else {
            ItemRequest newRequest = new ItemRequest(item.getSku(), item.getStoreCode(), ItemRequest.Status.PROCESSED, item.getQuantity());
            items.put(item.getSku(), newRequest);
        }


    }

    // Items that are being deleted are left out of the published total.
    private void publishTotal() {
        // For example, A at quantity 2 marked PROCESSED and B at quantity 3 marked
        // DELETE_INPROGRESS publish a total of 2.
        int total = 0;
        for (Map.Entry<String, ItemRequest> entry: items.entrySet()) {
            ItemRequest itemRequest = entry.getValue();
            if(itemRequest.getStatus() != ItemRequest.Status.DELETE_INPROGRESS) {
                total += itemRequest.getQuantity();
            }
        }
        totalQuantity.setValue(total);
    }

    @Override
    public LiveData<Integer> observeTotalQuantity() {
        return totalQuantity;
    }

    @Override
    public boolean containsItem(String sku) {
        // A sku that is being deleted reports false, so callers treat it as already gone.
        if (items.containsKey(sku)) {
            ItemRequest itemRequest = items.get(sku);
            return itemRequest != null && itemRequest.getStatus() != ItemRequest.Status.DELETE_INPROGRESS ? true: false;
        }
        return false;
    }

    @Override
    public int getQuantity(String sku) {
        if (items.containsKey(sku)) {
            ItemRequest itemRequest = items.get(sku);
            // Returns 0 both for unknown skus and for skus being deleted.
            return itemRequest != null && itemRequest.getStatus() != ItemRequest.Status.DELETE_INPROGRESS ? itemRequest.getQuantity(): 0;
        } else {
            return 0;
        }
    }

    @Override
    public void removeItem(String sku) {
        // Drops the entry whatever its status, then republishes the total.
        items.remove(sku);
        publishTotal();
    }

    @Override
    public void putItem(String sku, int quantity, String storeCode, ItemRequest.Status status) {
        // Stores the item with no listener, which replaces any listener an earlier put attached.
        putItemWithListener(sku, quantity, storeCode, status, null);
    }

    @Override
    public void putItemWithListener(String sku, int quantity, String storeCode, ItemRequest.Status status, CartRemoteClient.RequestListener listener) {
        storeItem(sku, storeCode, quantity, status, listener);
    }

    @Override
    public Map<String, ItemRequest> getPendingUpdates() {
        // Includes only UPDATE_PENDING entries. The values are the stored ItemRequest objects
        // themselves, so changing one changes the store's entry.
        Map<String, ItemRequest> pendingMap = new ConcurrentHashMap<>();
        for (Map.Entry<String, ItemRequest> entry: items.entrySet()) {
            ItemRequest itemRequest = entry.getValue();
            if (itemRequest.getStatus() == ItemRequest.Status.UPDATE_PENDING) {
                pendingMap.put(itemRequest.getSku(), itemRequest);
            }
        }
        return pendingMap;
    }

    private void storeItem(String sku, String storeCode, int quantity, ItemRequest.Status status, CartRemoteClient.RequestListener listener) {
        // A new ItemRequest built from the arguments always replaces any existing entry. The
        // stored status, quantity, store code and listener all come from this call, and both
        // branches end with the listener attached.
        ItemRequest itemRequest = new ItemRequest(sku, storeCode, status, quantity);
        if (items.containsKey(sku)) {
            ItemRequest existingRequest = items.get(sku);
            if (existingRequest != null) {
                itemRequest.updateStatus(status);
                itemRequest.updateQuantity(quantity);
                itemRequest.updateStoreCode(storeCode);
                itemRequest.setCallback(listener);
            }
        } else {
            itemRequest.setCallback(listener);
        }
        items.put(sku, itemRequest);
        publishTotal();
    }

}
