/*
 * Fetches a store's delivery slots through DeliverySlotApi and turns the first slot that has room
 * into a text sent to each listener. The two fetches run independently. Each one sends a boolean
 * availability flag first, then the slot text, or on the pickup path a clear when there is no
 * text. A failed request is reported the same way as a store with no open slot.
 */
package future.feature.cart.remote;

import future.commons.factory.BaseInteractor;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.cart.network.DeliverySlotApi;
import future.feature.productdetail.network.model.DeliverySlotData;
import future.feature.productdetail.network.schema.DeliverySlotSchema;

import java.util.List;

/**
 * Tells the basket which delivery types the cart's store offers: setStoreCode reads the store's
 * pickup slots, applyStoreCode its home delivery slots; each answer goes to the listeners with the
 * first open slot as message.
 */
public class DeliverySlotRepository extends BaseInteractor<DeliverySlotRepository.Listener> {

    private final DeliverySlotApi api;

    public DeliverySlotRepository(DeliverySlotApi api) {
        this.api = api;
    }

    /**
     * Despite its name, nothing is stored here; each call only starts a request for the given
     * store's pickup slots.
     */
    public void setStoreCode(String storeCode) {
        api.fetchInStoreDeliverySlots(storeCode).enqueue("api/v1/order/delivery/slots/{storeCode}",
                new CallbackX<DeliverySlotSchema, HttpError>() {
                    @Override
                    public void onResponse(DeliverySlotSchema response) {
                        // message is null when the list is null or every slot reports "0"
                        // available.
                        String message = firstSlot(response.getResponseData());
                        for (Listener listener : getListeners()) {
                            // For each listener, the flag always comes before onInStoreSelected or
                            // onInStoreCleared.
                            listener.onPickUpAllowedChanged(message != null);
                            if (message != null) {
                                listener.onInStoreSelected(message);
                            } else {
                                listener.onInStoreCleared();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable t) {
                        for (Listener listener : getListeners()) {
                            listener.onPickUpAllowedChanged(false);
                            listener.onInStoreCleared();
                        }
                    }
                });
    }

    /**
     * Unlike setStoreCode, no clear callback is used here; onSuperStoreSelected receives null when
     * no slot is open or the request fails.
     */
    public void applyStoreCode(String storeCode) {
        api.fetchSuperStoreDeliverySlots(storeCode).enqueue("api/v1/order/delivery/slots/{storeCode}/1",
                new CallbackX<DeliverySlotSchema, HttpError>() {
                    @Override
                    public void onResponse(DeliverySlotSchema response) {
                        String message = firstSlot(response.getResponseData());
                        for (Listener listener : getListeners()) {
                            listener.onDeliveryAllowedChanged(message != null);
                            listener.onSuperStoreSelected(message);
                        }
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable t) {
                        for (Listener listener : getListeners()) {
                            listener.onDeliveryAllowedChanged(false);
                            listener.onSuperStoreSelected(null);
                        }
                    }
                });
    }

    /** "date start - end" of the first slot with room left, or null when none has. */
    private static String firstSlot(List<DeliverySlotData> slots) {
        if (slots != null) {
            for (DeliverySlotData slot : slots) {
                // The comparison starts from the constant, so a slot whose count is null counts as
                // open; for counts "0", "0", "4" the third slot is returned.
                if (!"0".equals(slot.getAvailableSlots())) {
                    // For a slot with date D, start S and end E, the text is "D S - E".
                    return slot.getDate() + " " + slot.getStartTime() + " - " + slot.getEndTime();
                }
            }
        }
        return null;
    }

    /**
     * Pickup results call onPickUpAllowedChanged with onInStoreSelected or onInStoreCleared;
     * delivery results call onDeliveryAllowedChanged with onSuperStoreSelected.
     */
    public interface Listener {

        void onInStoreSelected(String message);

        void onInStoreCleared();

        void onSuperStoreSelected(String message);

        void onCouponRemovedAll();

        void onDeliveryAllowedChanged(boolean deliveryAllowed);

        void onPickUpAllowedChanged(boolean pickUpAllowed);
    }
}
