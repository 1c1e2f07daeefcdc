/*
 * Parcelable form of an id-name pair. ValuesChildrenValue holds and null-checks both strings, and
 * this class writes id then name; CREATOR reads them back in that order.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class IdNameParcel extends ValuesChildrenValue {


	IdNameParcel(String id, String namel) {
		super(id, namel);
	}

	public static final Parcelable.Creator<IdNameParcel> CREATOR =
			new Parcelable.Creator<IdNameParcel>() {

				@Override
				public IdNameParcel createFromParcel(Parcel in) {
					// If either string comes back null, the superclass constructor throws
					// NullPointerException.
					return new IdNameParcel(
							in.readString(),
							in.readString()
					);
				}

				@Override
				public IdNameParcel[] newArray(int size) {
					return new IdNameParcel[size];
				}
			};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getId());
		dest.writeString(getName());

	}

	@Override
	public int describeContents() {
		return 0;
	}
}
