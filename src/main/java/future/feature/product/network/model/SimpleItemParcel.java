/*
 * Parcelable form of an item record. writeToParcel writes twelve values, and CREATOR reads them
 * back in the same order into the SimplesItemValue constructor. Quantity is an int and three lists
 * go through writeList. Two strings that may be null carry an int marker; the other strings are
 * written without one.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class SimpleItemParcel extends SimplesItemValue {

	public static final Parcelable.Creator<SimpleItemParcel> CREATOR =
			new Parcelable.Creator<SimpleItemParcel>() {

				@Override
				public SimpleItemParcel createFromParcel(Parcel in) {
					// Reads follow writeToParcel field by field. The two marker reads decide
					// whether a string follows, so any change to the write order must be repeated
					// here or every later field shifts.
					return new SimpleItemParcel(
							in.readInt(),
							in.readString(),
							in.readArrayList(SimplesItem.class.getClassLoader()),
							in.readArrayList(SimplesItem.class.getClassLoader()),
							in.readArrayList(SimplesItem.class.getClassLoader()),
							in.readString(),
							in.readString(),
							in.readString(),
							in.readString(),
							(in.readInt() == 0) ? in.readString() : null,
							(in.readInt() == 0) ? in.readString() : null,
							in.readString()

					);
				}

				@Override
				public SimpleItemParcel[] newArray(int size) {
					return new SimpleItemParcel[size];
				}
			};

	/**
	 * Passes all twelve values to the superclass unchanged, in the same parameter order CREATOR
	 * uses.
	 */
	SimpleItemParcel(
			int availableQuantity, String packSize,
			List<String> promotions,
			List<String> images,
			List<String> mobileImages,
			String nearestPrice,
			String price,
			String specialPrice,
			String sku,
			String nonMemberNearestPrice,
			String shipmentType,
			String storeCode
	) {
		super(availableQuantity, packSize, promotions, images, mobileImages, nearestPrice, price, specialPrice, sku, nonMemberNearestPrice, shipmentType, storeCode);
	}


	// Nullable strings are preceded by a marker: 1 for null, 0 when a value follows.
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(getAvailableQuantity());
		dest.writeString(getPackSize());
		dest.writeList(getPromotions());
		dest.writeList(getImages());
		dest.writeList(getMobileImages());
		dest.writeString(getNearestPrice());
		dest.writeString(getPrice());
		dest.writeString(getSpecialPrice());
		dest.writeString(getSku());
		if (getNonMemberNearestPrice() == null) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
			dest.writeString(getNonMemberNearestPrice());
		}
		if (getShipmentType() == null) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
			dest.writeString(getShipmentType());
		}
		dest.writeString(getStoreCode());

	}

	@Override
	public int describeContents() {
		return 0;
	}
}
