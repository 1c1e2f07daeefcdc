/*
 * Holds a store-pickup change: a shipping type, the SKUs it applies to, and the calendar slot ID
 * to cancel.
 */
package future.feature.checkout.network.request;

import java.util.List;

public class InStorePickup {

    /**
     * Primitive int, so an unset shipping type reads as 0, unlike the nullable Integer in
     * ChangeDelivery.
     */
    private int shippingTypeId;
    private List<String> sku;
    /**
     * Unlike ChangeDelivery, no Json annotation renames this field's key.
     */
    private String deliverySlotCalenderIdCancel;
    public void setShippingTypeId(int shippingTypeId) {
        this.shippingTypeId = shippingTypeId;
    }

    public int getShippingTypeId() {
        return shippingTypeId;
    }

    public void setSku(List<String> sku) {
        this.sku = sku;
    }

    public List<String> getSku() {
        return sku;
    }

    public void setDeliverySlotCalenderIdCancel(String deliverySlotCalenderIdCancel) {
        this.deliverySlotCalenderIdCancel = deliverySlotCalenderIdCancel;
    }

    public String getDeliverySlotCalenderIdCancel() {
        return deliverySlotCalenderIdCancel;
    }
}
