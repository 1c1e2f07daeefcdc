/*
 * Moves a single URL string through an Android Parcel. writeToParcel writes only url(), and
 * CREATOR reads that one string back to rebuild the object through the MobileImageUrlModel
 * constructor.
 */
package future.feature.basket.network.model;

import android.os.Parcel;
import android.os.Parcelable;
import future.feature.product.network.model.MobileImageUrlModel;

final class UrlParcel extends MobileImageUrlModel {

    public static final Parcelable.Creator<UrlParcel> CREATOR = new Parcelable.Creator<UrlParcel>() {
        @Override
        public UrlParcel createFromParcel(Parcel source) {
            return new UrlParcel(source.readString());
        }


        @Override
        public UrlParcel[] newArray(int size) {
            return new UrlParcel[size];
        }
    };

    UrlParcel(String url) {
        super(url);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written, matching the single readString in CREATOR.
        dest.writeString(url());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
