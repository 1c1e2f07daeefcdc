/*
 * Mutable store record passed between Android components as a Parcelable; it holds a name, an id
 * and two cart limits. The Parcel constructor and writeToParcel exchange four strings in one fixed
 * sequence, and CREATOR builds instances only through that constructor. Objects made with the
 * no-argument constructor keep null fields until the setters fill them, and null strings pass
 * through the parcel as null.
 */
package future.feature.scan.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreInfo implements Parcelable {

    public static final Parcelable.Creator<StoreInfo> CREATOR = new Parcelable.Creator<StoreInfo>() {
        @Override
        public StoreInfo createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public StoreInfo[] newArray(int size) {
            return createArray(size);
        }

        public StoreInfo readFromParcel(Parcel in) {
            return new StoreInfo(in);
        }

        public StoreInfo[] createArray(int size) {
            return new StoreInfo[size];
        }
    };
    private String storeName;
    private String storeId;
    /**
     * The cart limits are kept as strings, so any numeric check needs parsing by the caller, and
     * that parsing can fail on non-numeric text or null.
     */
    private String maxSkuInScanCart;
    private String maxQuantityInScanCart;

    public StoreInfo(Parcel in){
        storeName = in.readString();
        storeId = in.readString();
        maxSkuInScanCart = in.readString();
        maxQuantityInScanCart = in.readString();
    }

    public StoreInfo() {
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getMaxSkuInScanCart() {
        return maxSkuInScanCart;
    }

    public void setMaxSkuInScanCart(String maxSkuInScanCart) {
        this.maxSkuInScanCart = maxSkuInScanCart;
    }

    public String getMaxQuantityInScanCart() {
        return maxQuantityInScanCart;
    }

    public void setMaxQuantityInScanCart(String maxQuantityInScanCart) {
        this.maxQuantityInScanCart = maxQuantityInScanCart;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor
        dest.writeString(storeName);
        dest.writeString(storeId);
        dest.writeString(maxSkuInScanCart);
        dest.writeString(maxQuantityInScanCart);
    }
}
