/*
 * Parcelable name-value pair whose storage comes from AttributeValue. writeToParcel writes name()
 * then value(), and CREATOR reads two strings in that order, so the first string read becomes the
 * name.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class NameValueItem extends AttributeValue {

	NameValueItem(String name, String value) {
		super(name, value);
	}

	public static final Parcelable.Creator<NameValueItem> CREATOR =
			new Parcelable.Creator<NameValueItem>() {

				@Override
				public NameValueItem createFromParcel(Parcel in) {
					return new NameValueItem(in.readString(), in.readString());
				}

				@Override
				public NameValueItem[] newArray(int size) {
					return new NameValueItem[size];
				}
			};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name());
		dest.writeString(value());
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
