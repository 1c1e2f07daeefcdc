/*
 * Holds one cart line as decoded from JSON by Moshi. Fields are filled by reflection and only read
 * through getters; there are no setters and no logic. Prices and most identifiers arrive as
 * strings. Counts and ids are boxed Integer, so a missing key reads back as null rather than zero.
 * Each getter hands back the stored reference, lists included.
 */
package future.feature.scan.network.model.cartresponse;

import com.squareup.moshi.Json;

import java.util.List;

public class CartDatum {

    private String sku;
    private String ean;
    /**
     * Read from JSON key appPromotions and exposed by getApplicablePromotions. The element type is
     * Object, so each promotion is kept in Moshi's generic form (map, list, string, number or
     * boolean).
     */
    private List<Object> appPromotions;
    private List<Object> promotions;
    private String name;
    private String brand;

    /**
     * Boxed, so an absent quantity stays null and callers must check it before unboxing.
     */
    private Integer quantity;
    private String packSize;
    private String deliveryType;
    private Integer deliveryTypeId;
    private String shippingType;
    private Integer shippingTypeId;
    private String deliverySlot;
    private String deliverySlotCalenderId;
    /**
     * JSON key lesserMrps is mapped onto this field, so renaming the field leaves the wire format
     * alone, while changing the annotation value does not.
     */
    @Json(name = "lesserMrps")
    private List<Double> lessMrps;
    private Integer availableInventory;
    private String image;
    private String unitPrice;
    private String totalPrice;
    private String unitMemberPrice;
    private String totalMemberPrice;
    private String status;

    private String skuOldTotalPrice;
    public String getSku() {
        return sku;
    }
    public String getEan() {
        return ean;
    }

    public List<Object> getApplicablePromotions() {
        return appPromotions;
    }

    public List<Object> getPromotions() {
        return promotions;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getPackSize() {
        return packSize;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public Integer getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public String getShippingType() {
        return shippingType;
    }

    public Integer getShippingTypeId() {
        return shippingTypeId;
    }

    public String getDeliverySlot() {
        return deliverySlot;
    }

    public String getDeliverySlotCalenderId() {
        return deliverySlotCalenderId;
    }

    public List<Double> getLesserMrps() {
        return lessMrps;
    }

    public Integer getAvailableInventory() {
        return availableInventory;
    }

    public String getImage() {
        return image;
    }

    public String getSkuOldTotalPrice() {
        return skuOldTotalPrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUnitMemberPrice() {
        return unitMemberPrice;
    }

    public String getTotalMemberPrice() {
        return totalMemberPrice;
    }

    public String getStatus() {
        return status;
    }
}
