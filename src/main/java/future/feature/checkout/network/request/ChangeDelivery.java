/*
 * Request entry describing one delivery change: the calendar slot ID to cancel, the shipping type,
 * and the SKUs it covers. Moshi writes the cancel ID under the key deliverySlotCalenderId_Cancel.
 */
package future.feature.checkout.network.request;

import com.squareup.moshi.Json;

import java.util.List;

public class ChangeDelivery {
    /**
     * The annotation fixes the JSON key, so renaming this field leaves the key on the wire
     * unchanged.
     */
    @Json(name = "deliverySlotCalenderId_Cancel")
    private String deliverySlotCalenderIdCancel;

    /**
     * Boxed Integer, so it can be null when never set.
     */
    private Integer shippingTypeId;

    private List<String> sku;

    public void setDeliverySlotCalenderIdCancel(String deliverySlotCalenderIdCancel) {
        this.deliverySlotCalenderIdCancel = deliverySlotCalenderIdCancel;
    }

    public void setShippingTypeId(Integer shippingTypeId) {
        this.shippingTypeId = shippingTypeId;
    }

    public void setSku(List<String> sku) {
        this.sku = sku;
    }

    public String getDeliverySlotCalenderIdCancel() {
        return deliverySlotCalenderIdCancel;
    }

    public Integer getShippingTypeId() {
        return shippingTypeId;
    }

    public List<String> getSku() {
        return sku;
    }
}
