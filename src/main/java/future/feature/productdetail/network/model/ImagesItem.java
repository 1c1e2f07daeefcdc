/*
 * Parcels a single image URL string. The constructor reads it back, and CREATOR rebuilds items and
 * arrays, so lists of these can travel in an Intent or Bundle.
 */
package future.feature.productdetail.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One parceled image URL of a product, as ProductsItem and ProductDetail carry it.
 */
public class ImagesItem implements Parcelable {
    private final String url;

    /**
     * Reads the one string that writeToParcel writes. The URL comes back exactly as it was
     * written, null included.
     */
    protected ImagesItem(Parcel in) {
        url = in.readString();
    }

    public static final Creator<ImagesItem> CREATOR = new Creator<ImagesItem>() {
        @Override
        public ImagesItem createFromParcel(Parcel in) {
            return new ImagesItem(in);
        }

        @Override
        public ImagesItem[] newArray(int size) {
            return new ImagesItem[size];
        }
    };

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}
