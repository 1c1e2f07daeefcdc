/*
 * Parcelable form of a value entry with id, name, image and child list. ValuesWithChildren holds
 * and null-checks the fields, and this class writes them as three strings followed by the list.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ValuesParcel extends ValuesWithChildren {

	public static final Parcelable.Creator<ValuesParcel> CREATOR =
			new Parcelable.Creator<ValuesParcel>() {

				@Override
				public ValuesParcel createFromParcel(Parcel in) {
					// Reads the three strings and then the list in write order. A null string read
					// back makes the superclass constructor throw.
					return new ValuesParcel(
							in.readString(),
							in.readString(),
							in.readString(),
							in.readArrayList(ValuesModel.class.getClassLoader())
					);
				}

				@Override
				public ValuesParcel[] newArray(int size) {
					return new ValuesParcel[size];
				}
			};


	ValuesParcel(String id, String name, String image,
			List<ValuesChildrenModel> children) {
		super(id, name, image, children);
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getId());
		dest.writeString(getName());
		dest.writeString(getImage());
		dest.writeList(getChildren());
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
