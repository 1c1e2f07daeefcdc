/*
 * Parcelable holder for one product variant's stock, pack size, promotions, image and EAN lists,
 * the price strings, SKU, shipment type and store code. The Parcel constructor and writeToParcel
 * must walk the fourteen fields in the same order, because a Parcel is read back positionally. All
 * fields are final and are set only from a Parcel, so an instance is immutable once built. Two
 * getters replace a null with an empty string, and the rest return stored values as they are, null
 * included.
 */
package future.feature.product.network.schema;

import android.os.Parcel;
import android.os.Parcelable;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated( factory = RaveValidatorFactory.class)
public class SimpleItemSchema implements Parcelable {
    /**
     * The Android framework uses this to rebuild instances from a Parcel and to size arrays of
     * them.
     */
    public static final Creator<SimpleItemSchema> CREATOR = new Creator<SimpleItemSchema>() {
        @Override
        public SimpleItemSchema createFromParcel(Parcel source) {
            return new SimpleItemSchema(source);
        }

        @Override
        public SimpleItemSchema[] newArray(int size) {
            return new SimpleItemSchema[size];
        }
    };
    /**
     * Stays 0 when the Parcel carried no value for it.
     */
    private final int availableQuantity;
    private final String packSize;
    /**
     * The list fields may be null, because writeStringList records a null list and
     * createStringArrayList returns null for it.
     */
    private final List<String> promotions;
    private final List<String> images;
    private final List<String> mobileImages;
    private final List<String> ean;
    /**
     * Prices are kept as strings exactly as received, and no parsing or formatting happens here.
     */
    private final String memberPrice;
    private final String nearestPrice;
    private final String price;
    private final String specialPrice;
    private final String sku;
    private final String shipmentType;
    private final String storeCode;
    private final String nonMemberNearestPrice;

    /**
     * Field order here is the wire format: the int first, then pack size, then the four string
     * lists, then the eight strings. Reordering any line without changing writeToParcel the same
     * way corrupts every later field.
     */
    protected SimpleItemSchema(Parcel source) {
        this.availableQuantity = source.readInt();
        this.packSize = source.readString();
        this.promotions = source.createStringArrayList();
        this.images = source.createStringArrayList();
        this.mobileImages = source.createStringArrayList();
        this.ean = source.createStringArrayList();
        this.memberPrice = source.readString();
        this.nearestPrice = source.readString();
        this.price = source.readString();
        this.specialPrice = source.readString();
        this.sku = source.readString();
        this.shipmentType = source.readString();
        this.storeCode = source.readString();
        this.nonMemberNearestPrice = source.readString();
    }

    public int getAvailableQuantity() {
        return availableQuantity;
    }

    /**
     * Gives "" instead of null, so callers can concatenate or measure it without a null check.
     */
    public String getPackSize() {
        if (packSize == null) {
            return "";
        }
        return packSize;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public List<String> getPromotions() {
        return promotions;
    }

    public List<String> getMobileImages() {
        return mobileImages;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getEan() {
        return ean;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getNearestPrice() {
        return nearestPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public String getSku() {
        return sku;
    }

    public String getShipmentType() {
        return shipmentType;
    }

    /**
     * Gives "" instead of null, like getPackSize, while the other price getters can still return
     * null.
     */
    public String getNonMemberNearestPrice() {
        if (nonMemberNearestPrice == null) {
            return "";
        }
        return nonMemberNearestPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor one for one; a field added here needs a matching read
     * there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.availableQuantity);
        dest.writeString(this.packSize);
        dest.writeStringList(this.promotions);
        dest.writeStringList(this.images);
        dest.writeStringList(this.mobileImages);
        dest.writeStringList(this.ean);
        dest.writeString(this.memberPrice);
        dest.writeString(this.nearestPrice);
        dest.writeString(this.price);
        dest.writeString(this.specialPrice);
        dest.writeString(this.sku);
        dest.writeString(this.shipmentType);
        dest.writeString(this.storeCode);
        dest.writeString(this.nonMemberNearestPrice);
    }
}
