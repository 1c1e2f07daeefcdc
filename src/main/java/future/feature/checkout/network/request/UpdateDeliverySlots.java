/*
 * Request body for moving a booking between delivery slots. It names the calendar slot to book and
 * the one to cancel, plus the customer, shipping type, slot and store code. Both calendar IDs are
 * written under underscore-suffixed JSON keys, and the store type is a constant final field.
 */
package future.feature.checkout.network.request;

import com.squareup.moshi.Json;

public class UpdateDeliverySlots {
    private final String storeType = "easyday";
    @Json(name = "deliverySlotCalenderId_Book")
    private String deliverySlotCalenderIdBook;
    @Json(name = "deliverySlotCalenderId_Cancel")
    private String deliverySlotCalenderIdCancel;
    /**
     * These primitive ints default to 0 when their setters are never called.
     */
    private int customerId;
    private int shippingTypeId;
    private int slotId;
    private String storeCode;

    public String getDeliverySlotCalenderIdBook() {
        return deliverySlotCalenderIdBook;
    }

    public void setDeliverySlotCalenderIdBook(String deliverySlotCalenderIdBook) {
        this.deliverySlotCalenderIdBook = deliverySlotCalenderIdBook;
    }

    public String getDeliverySlotCalenderIdCancel() {
        return deliverySlotCalenderIdCancel;
    }

    public void setDeliverySlotCalenderIdCancel(String deliverySlotCalenderIdCancel) {
        this.deliverySlotCalenderIdCancel = deliverySlotCalenderIdCancel;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getShippingTypeId() {
        return shippingTypeId;
    }

    public void setShippingTypeId(int shippingTypeId) {
        this.shippingTypeId = shippingTypeId;
    }

    public int getSlotId() {
        return slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    /**
     * Unlike the other setters, this one returns the instance so calls can be chained, as in new
     * UpdateDeliverySlots().setStoreCode(code).
     */
    public UpdateDeliverySlots setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public String getStoreType() {
        return storeType;
    }
}
