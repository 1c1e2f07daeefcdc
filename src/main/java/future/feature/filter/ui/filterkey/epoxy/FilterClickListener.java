/*
 * Callbacks for a tap on a filter key or on one value under it.
 */
package future.feature.filter.ui.filterkey.epoxy;

import future.feature.filter.ui.model.FilterValue;

public interface FilterClickListener {

    void onKeyClicked(String key);

    void onKeyModelClicked(String key, FilterValue value);

}
