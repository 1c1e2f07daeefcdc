/*
 * Turns filter data into list rows. setData stores the key name, the keys and the selected value
 * keys. A later requestModelBuild calls buildModels, which emits a header plus radio rows per key
 * when the key name is category, and one checkbox row per key otherwise. Every row gets the same
 * selection listener, and its checked state comes from whether its key is in filterSet.
 */
package future.feature.filter.ui.filtervalue.epoxy;

import com.airbnb.epoxy.EpoxyController;

import future.feature.filter.ui.model.FilterKey;
import future.feature.filter.ui.model.FilterValue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ValuesEpoxyController extends EpoxyController {
	private final FilterSelectionListener listener;

	private List<FilterKey> valuesModel;

	private String keyName;

	/**
	 * Selected keys from the most recent setData() call that passed a non-null selected list.
	 */
	private final Set<String> filterSet = new HashSet<>();

	public ValuesEpoxyController(FilterSelectionListener listener) {
		this.listener = listener;
	}

	/**
	 * Only stores data; nothing redraws until requestModelBuild is called. An empty selection list
	 * clears the old selected keys. A list with keys a and b checks exactly the rows keyed a or b
	 * on the next build.
	 */
	public void setData(String keyName, List<FilterKey> values, List<FilterValue> selectedValues) {
		this.keyName = keyName;
		this.valuesModel = values;
		if (selectedValues != null) {
			filterSet.clear();
			for (FilterValue value : selectedValues) {
				filterSet.add(value.key);
			}
		}
	}

	@Override
	protected void buildModels() {
		// setData must already have set keyName. The comparison ignores case, so "Category" also
		// selects the grouped layout.
		if (keyName.equalsIgnoreCase("category")) {
			for (FilterKey key : valuesModel) {
				// A header appears only when the key has both a key and a label, but its values
				// are listed either way.
				if (key.key != null) {
					if (key.label != null) {
						setCategoryHeader(key.key, key.label);
					}
				}
				setCategoryValueFilter(key.getValues());
			}
		} else {
			setValueFilter();
		}
	}

	private void setValueFilter() {
		if (valuesModel != null) {
			if (!valuesModel.isEmpty()) {
				for (FilterKey key : valuesModel) {
					boolean selected = false;
					if (filterSet != null) {
						if (!filterSet.isEmpty()) {
							if (filterSet.contains(key.key)) {
								selected = true;
							}
						}
					}
					new ValuesFilterModel()
							.withIdText(key.key)
							.setKeyName(keyName)
							.setSelected(selected)
							.setChild(key)
							.setListener(listener)
							.addTo(this);
				}
			}
		}
	}

	/**
	 * A null or empty value list adds no rows.
	 */
	private void setCategoryValueFilter(List<FilterValue> values) {
		if (values != null) {
			if (!values.isEmpty()) {
				for (FilterValue value : values) {
					boolean selected = false;
					if (filterSet != null) {
						if (!filterSet.isEmpty()) {
							if (filterSet.contains(value.key)) {
								selected = true;
							}
						}
					}
					new ValuesCategoryFilterModel()
							.withIdText(value.key)
							.setKeyName(keyName)
							.setSelected(selected)
							.setChild(value)
							.setListener(listener)
							.addTo(this);
				}
			}
		}
	}

	private void setCategoryHeader(String key, String value) {
		new CategoryHeaderModel()
				.withId(key)
				.setHeaderText(value)
				.addTo(this);
	}

}
