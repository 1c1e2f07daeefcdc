/*
 * Immutable holder for a non-null list of ListModel entries. It is equal to any FiltersModel whose
 * list is equal, and the list is the only thing compared.
 */
package future.feature.product.network.model;

import java.util.List;

final class FiltersValue extends FiltersModel {

	private final List<ListModel> listValues;

	FiltersValue(List<ListModel> listValues) {
		// Rejecting null here lets equals and hashCode call methods on listValues without null
		// checks.
		if (listValues == null) {
			throw new NullPointerException("Null listValues");
		}
		this.listValues = listValues;
	}

	@Override
	public List<ListModel> getListValues() {
		return listValues;
	}

	@Override
	public String toString() {
		return "FiltersModel{"
				+ "listValues=" + listValues
				+ "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof FiltersModel) {
			FiltersModel that = (FiltersModel) o;
			return (this.listValues.equals(that.getListValues()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Starts at 1, multiplies by 1000003 and XORs in the list hash; int overflow simply wraps.
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= listValues.hashCode();
		return h$;
	}

}
