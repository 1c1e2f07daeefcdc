/*
 * Parcelable form of a single image URL. writeToParcel writes the string from url(), and CREATOR
 * passes the one string it reads to the constructor, so the parceled form holds just that string.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageUrlParcel extends MobileImageUrlModel {


	ImageUrlParcel(String url) {
		super(url);
	}

	public static final Parcelable.Creator<ImageUrlParcel> CREATOR =
			new Parcelable.Creator<ImageUrlParcel>() {

				@Override
				public ImageUrlParcel createFromParcel(Parcel in) {
					return new ImageUrlParcel(in.readString());
				}

				@Override
				public ImageUrlParcel[] newArray(int size) {
					return new ImageUrlParcel[size];
				}
			};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url());
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
