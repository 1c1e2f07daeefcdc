/*
 * Reply data passed to listeners for both a slot update and a reschedule, pairing an int shipping
 * type id with a ChangedDeliverySlots.
 */
package future.feature.checkout.network.model;

public class UpdateDeliverySlotsResponse {

    /**
     * An int, so it reads 0 when never set.
     */
    private int shippingTypeId;

    /**
     * Null until set. While it is null, the getter returns null and toString prints "null" for it.
     */
    private ChangedDeliverySlots changedDeliverySlots;

    public void setShippingTypeId(final int shippingTypeId) {
        this.shippingTypeId = shippingTypeId;
    }

    public int getShippingTypeId() {
        return shippingTypeId;
    }

    public void setChangedDeliverySlots(final ChangedDeliverySlots changedDeliverySlots) {
        this.changedDeliverySlots = changedDeliverySlots;
    }

    public ChangedDeliverySlots getChangedDeliverySlots() {
        return changedDeliverySlots;
    }

    @Override
    public String toString() {
        return
                "UpdateDeliverySlotsResponse{" +
                        "shippingTypeId = '" + shippingTypeId + '\'' +
                        ",changedDeliverySlots = '" + changedDeliverySlots + '\'' +
                        "}";
    }
}
