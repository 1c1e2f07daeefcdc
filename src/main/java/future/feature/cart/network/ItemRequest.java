/*
 * Mutable record of one SKU in the local cart. The sku is fixed, while quantity, store, status and
 * the waiting listener are replaced in place as the item moves between sync states.
 */
package future.feature.cart.network;

import future.feature.cart.remote.CartRemoteClient;

/**
 * One SKU of the local cart: its quantity, store, sync status and the listener waiting for it.
 */
public class ItemRequest {

    /**
     * Updates and deletes each have an in-progress state and a failed state; UPDATE_PENDING marks
     * a change that is waiting for the batched send.
     */
    public enum Status {
        PROCESSED, UPDATE_PENDING, UPDATE_INPROGRESS, UPDATED, UPDATE_FAILED, DELETE_INPROGRESS,
        DELETE_FAILED
    }

    private final String sku;
    private String storeCode;
    private Status status;
    private int quantity;
    /**
     * The constructor does not set this, so it stays null until setCallback is called.
     */
    private CartRemoteClient.RequestListener callback;

    public ItemRequest(String sku, String storeCode, Status status, int quantity) {
        this.sku = sku;
        this.storeCode = storeCode;
        this.status = status;
        this.quantity = quantity;
    }

    public String getSku() {
        return sku;
    }

    public Status getStatus() {
        return status;
    }

    public int getQuantity() {
        return quantity;
    }

    public CartRemoteClient.RequestListener getCallback() {
        return callback;
    }

    public void updateStatus(Status status) {
        this.status = status;
    }

    public void updateQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void updateStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setCallback(CartRemoteClient.RequestListener callback) {
        this.callback = callback;
    }
}
