/*
 * Parcelable item record: available quantity, pack size, price strings, sku, shipment type, store
 * code and four string lists. All fields are final and are set only by the Parcel constructor.
 * writeToParcel and that constructor use one fixed field order, so the two must change together.
 * Two getters turn null into "", while the rest return their field as stored.
 */
package future.feature.cart.network.schema;

import android.os.Parcel;
import android.os.Parcelable;

import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

import java.util.List;

@Validated(factory = CartRaveValidatorFactory.class)
public class SimpleItemSchema implements Parcelable {


    public int getAvailableQuantity() {
        return availableQuantity;
    }

    /**
     * A null pack size returns "", so display code can use it directly.
     */
    public String getPackSize() {
        return packSize == null ? "" : packSize;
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
     * Same null-to-"" rule as getPackSize. The other price getters can still return null.
     */
    public String getNonMemberNearestPrice() {
        return nonMemberNearestPrice == null ? "" : nonMemberNearestPrice;
    }

    /**
     * Final fields, and the only constructor reads a Parcel, so in this file values come only from
     * a Parcel.
     */
    private final int availableQuantity;
    private final String packSize;
    private final List<String> promotions;
    private final List<String> images;
    private final List<String> mobileImages;
    private final List<String> ean;
    private final String memberPrice;
    private final String nearestPrice;
    private final String price;
    private final String specialPrice;
    private final String sku;
    private final String shipmentType;
    private final String storeCode;
    private final String nonMemberNearestPrice;

    /**
     * Reads in the exact write order: one int, one string, four string lists, then eight strings.
     * A new field must go in at the same position here and in writeToParcel.
     */
    protected SimpleItemSchema(Parcel in) {
        availableQuantity = in.readInt();
        packSize = in.readString();
        // createStringArrayList returns a new ArrayList, or null when writeStringList was given
        // null.
        promotions = in.createStringArrayList();
        images = in.createStringArrayList();
        mobileImages = in.createStringArrayList();
        ean = in.createStringArrayList();
        memberPrice = in.readString();
        nearestPrice = in.readString();
        price = in.readString();
        specialPrice = in.readString();
        sku = in.readString();
        shipmentType = in.readString();
        storeCode = in.readString();
        nonMemberNearestPrice = in.readString();
    }

    /**
     * Android uses this to rebuild instances, and newArray sizes arrays for bulk unparceling.
     */
    public static final Creator<SimpleItemSchema> CREATOR = new Creator<SimpleItemSchema>() {
        @Override
        public SimpleItemSchema createFromParcel(Parcel in) {
            return new SimpleItemSchema(in);
        }

        @Override
        public SimpleItemSchema[] newArray(int size) {
            return new SimpleItemSchema[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order matters. If price and specialPrice were written in swapped order but read as shown, a
     * price of "50" would come back as specialPrice.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(availableQuantity);
        parcel.writeString(packSize);
        parcel.writeStringList(promotions);
        parcel.writeStringList(images);
        parcel.writeStringList(mobileImages);
        parcel.writeStringList(ean);
        parcel.writeString(memberPrice);
        parcel.writeString(nearestPrice);
        parcel.writeString(price);
        parcel.writeString(specialPrice);
        parcel.writeString(sku);
        parcel.writeString(shipmentType);
        parcel.writeString(storeCode);
        parcel.writeString(nonMemberNearestPrice);
    }
}
