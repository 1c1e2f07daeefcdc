/*
 * Describes one purchasable variant of a product: pack size, barcodes, several price strings,
 * stock, store and promotions. Prices stay text, so any comparison or sum needs parsing first.
 * Every getter returns its field as it was read, null when the key was absent, except
 * getNonMemberNearestPrice.
 */
package future.feature.productdetail.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class SimplesItem {

    private String packSize;

    private List<String> ean;

    private String price;

    private String nearestPrice;

    /**
     * The only numeric field; a missing key leaves it 0, which reads the same as no stock.
     */
    private int availableQuantity;

    private String memberPrice;

    private String nonMemberNearestPrice;

    private String storeCode;

    private String sku;

    private String shipmentType;

    private String specialPrice;

    private List<String> promotions;

    private List<String> images;

    private List<String> mobileImages;

    public int getAvailableQuantity() {
        return availableQuantity;
    }

    public String getPackSize(){
        return packSize;
    }

    public List<String> getPromotions(){
        return promotions;
    }

    public List<String> getImages(){
        return images;
    }

    public List<String> getEan(){
        return ean;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getNearestPrice(){
        return nearestPrice;
    }

    public List<String> getMobileImages(){
        return mobileImages;
    }

    public String getPrice(){
        return price;
    }

    public String getSpecialPrice(){
        return specialPrice;
    }

    public String getSku(){
        return sku;
    }

    public String getShipmentType(){
        return shipmentType;
    }

    public String getStoreCode(){
        return storeCode;
    }

    /**
     * Returns an empty string in place of null, so callers can call String methods or concatenate
     * without a null check; any other value passes through unchanged.
     */
    public String getNonMemberNearestPrice() {
        if (nonMemberNearestPrice == null) {
            return "";
        } else {
            return nonMemberNearestPrice;
        }
    }
}
