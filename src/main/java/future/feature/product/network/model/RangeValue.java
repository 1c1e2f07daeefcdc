/*
 * Immutable filter entry pairing a non-null filter name with a non-null list of ValuesModel
 * entries. equals and hashCode cover both fields, and equals accepts any RangeModel
 * implementation.
 */
package future.feature.product.network.model;

import java.util.List;

final class RangeValue extends RangeModel {

	private final String filterName;
	private final List<ValuesModel> values;

	RangeValue(String filterName, List<ValuesModel> values) {
		if (filterName == null) {
			throw new NullPointerException("Null filterName");
		}
		this.filterName = filterName;
		if (values == null) {
			throw new NullPointerException("Null values");
		}
		this.values = values;
	}

	@Override
	public String getFilterName() {
		return filterName;
	}

	@Override
	public List<ValuesModel> getValues() {
		return values;
	}

	@Override
	public String toString() {
		return "RangeModel{"
				+ "filterName=" + filterName + ", "
				+ "values=" + values
				+ "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof RangeModel) {
			RangeModel that = (RangeModel) o;
			return (this.filterName.equals(that.getFilterName()))
					&& (this.values.equals(that.getValues()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Folds the fields in turn: start at 1, multiply by 1000003, XOR the name hash, multiply
		// again, then XOR the list hash. Because of the multiply between steps, swapping the two
		// fields changes the result.
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= filterName.hashCode();
		h$ *= 1000003;
		h$ ^= values.hashCode();
		return h$;
	}

}
