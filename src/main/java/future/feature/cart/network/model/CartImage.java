/*
 * Lets a cart image travel through an Android Parcel by writing its url as a single string and
 * rebuilding the image from that string through the package-private constructor; the CREATOR and
 * writeToParcel must agree on this one-field layout.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CartImage extends MobileImagesItemValue {
    public static final Parcelable.Creator<CartImage> CREATOR = new Parcelable.Creator<CartImage>() {
        @Override
        public CartImage createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public CartImage[] newArray(int size) {
            return createArray(size);
        }

        public CartImage readFromParcel(Parcel in) {
            return new CartImage(in.readString());
         }

        public CartImage[] createArray(int size) {
            return new CartImage[size];
        }
    };

    CartImage(String url) {
        super(url);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The url is the only value written, so readFromParcel reads exactly one string back.
        out.writeString(url());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
