/*
 * Makes a filter name and its value list parcelable. The superclass stores the two and provides
 * their getters; this class only flattens and rebuilds them.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class FilterValuesParcel extends FilterListModel {

	public static final Parcelable.Creator<FilterValuesParcel> CREATOR =
			new Parcelable.Creator<FilterValuesParcel>() {

				@Override
				public FilterValuesParcel createFromParcel(Parcel in) {
					// Reads the name first and then the list, in the same order as writeToParcel.
					// Reordering the writes without reordering these reads would misalign the
					// stream.
					return new FilterValuesParcel(in.readString(),
							in.readArrayList(ListModel.class.getClassLoader()));
				}

				@Override
				public FilterValuesParcel[] newArray(int size) {
					return new FilterValuesParcel[size];
				}
			};

	FilterValuesParcel(String filterName, List<ValuesModel> values) {
		super(filterName, values);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getFilterName());
		dest.writeList(getValues());

	}

	@Override
	public int describeContents() {
		return 0;
	}
}
