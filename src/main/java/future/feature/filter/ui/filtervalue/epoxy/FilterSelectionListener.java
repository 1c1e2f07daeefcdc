/*
 * Callback contract reporting a checked-state change with a key string, for either a FilterKey
 * value or a FilterValue category.
 */
package future.feature.filter.ui.filtervalue.epoxy;

import future.feature.filter.ui.model.FilterKey;
import future.feature.filter.ui.model.FilterValue;

public interface FilterSelectionListener {

    void onValueChecked(boolean isChecked, String key, FilterKey value);

    void onCategoryChecked(boolean isChecked, String key, FilterValue category);
}
