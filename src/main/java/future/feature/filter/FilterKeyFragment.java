/*
 * Shows the list of filter keys and keeps the working selection for the dialog. Through setup, the
 * controller passes in its fragment manager, its map of applied values and itself as the listener;
 * the filter options arrive in the arguments. setup must run before the view is created. Picking a
 * key asks FilterKeyController to open a values pane for it. Each toggle from that pane, or a
 * click on an applied filter, edits the map in place and reports the whole map to the listener,
 * which then fetches products again.
 */
package future.feature.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import future.commons.fragment.BaseFragment;
import future.feature.filter.controller.FilterKeyController;
import future.feature.filter.ui.filterkey.RealFilterKey;
import future.feature.filter.ui.model.FilterData;
import future.feature.filter.ui.model.FilterValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterKeyFragment
    extends BaseFragment
    implements FilterValuesFragment.FilterValueSelectionListener,
    RealFilterKey.FilterKeyListener {

  private FilterKeyController controller;

  private FragmentManager fragmentManager;

  /**
   * Shared with FilterController, because setup hands over the controller's own map, so edits here
   * change the controller's selection too; when it is null, addValue makes a new map, which
   * reaches the controller through onSelectionChanged.
   */
  private Map<String, List<FilterValue>> selectedFilters;

  private FilterData filterData;

  private FilterSelectionListener listener;

  public void setup(FragmentManager childFragmentManager, Map<String, List<FilterValue>> appliedFilters, FilterSelectionListener selectionListener){
    fragmentManager = childFragmentManager;
    selectedFilters = appliedFilters;
    listener = selectionListener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    String selectedFilterKey = "";
    // Without filter data, the key stays empty and filterData stays null, so onKeySelected ignores
    // every key.
    if (getArguments() != null && getArguments().getParcelable("product_list") != null) {
      filterData = getArguments().getParcelable("product_list");
      selectedFilterKey = getArguments().getString("selected_filter_key");
    }

    RealFilterKey filterKeyView = getCompositionRoot().getViewFactory().newFilterKeyView(container, this, selectedFilterKey);
    controller = getCompositionRoot().newFilterKeyController(fragmentManager, filterKeyView, filterData);
    controller.bindLifecycle(getLifecycle());
    return filterKeyView.getRootView();
  }

  @Override
  public void onKeySelected(String key) {

    // Keys with no option list in the current filter data are ignored, and no values pane opens
    // for them.
    if (filterData == null || filterData.optionsByKey == null || !filterData.optionsByKey.containsKey(key)) {
      return;
    }

    // The values pane gets the current picks for this key, or null when the key has none yet.
    if (selectedFilters != null && selectedFilters.containsKey(key)) {
      controller.showValueFragment(key, filterData.optionsByKey.get(key), selectedFilters.get(key), this);
    } else {
      controller.showValueFragment(key, filterData.optionsByKey.get(key), null, this);
    }

  }

  @Override
  public void onAppliedFilterClick(String key, FilterValue filterValue) {
    // Clicking an applied filter removes it just as unchecking would, and it also triggers a
    // refetch.
    removeValue(key, filterValue);
  }

  @Override
  public void onValueToggled(boolean isChecked, String key, FilterValue valueModel) {
    if (isChecked) {
      addValue(key, valueModel);
    } else {
      removeValue(key, valueModel);
    }
  }

  private void addValue(String key, FilterValue value) {
    if (selectedFilters == null) {
      selectedFilters = new HashMap<>();
    }
    List<FilterValue> list;
    if (selectedFilters.containsKey(key)) {
      list = selectedFilters.get(key);
      if(list == null){
        list = new ArrayList<>();
      }
    } else {
      list = new ArrayList<>();
    }
    // A value the list already contains (by its equals) is not added twice, but the listener is
    // still told, so a fetch still runs.
    if(!list.contains(value)){
      list.add(value);
    }
    // Puts a newly made list for a new key; for an existing list it stores the same object again.
    selectedFilters.put(key, list);
    listener.onSelectionChanged(selectedFilters, key, value);
  }

  private void removeValue(String key, FilterValue valueModel) {

    // With no selections for this key, it returns without telling the listener, so no fetch runs.
    if (selectedFilters == null || selectedFilters.isEmpty() || !selectedFilters.containsKey(key)) {
      return;
    }

    List<FilterValue> filterValues = selectedFilters.get(key);
    // If the value is not in the key's list, the whole key is dropped, not only the value; e.g.
    // removing brand 7 from {brand:[3]} leaves {}.
    if (filterValues == null || filterValues.isEmpty() || !filterValues.contains(valueModel)) {
      selectedFilters.remove(key);
    } else {
      filterValues.remove(valueModel);
      // The key is removed once its last value goes, so this path never leaves an empty list in
      // the map.
      if (!filterValues.isEmpty()) {
        selectedFilters.put(key, filterValues);
      } else {
        selectedFilters.remove(key);
      }
    }

    listener.onSelectionChanged(selectedFilters, key, valueModel);
  }


  public interface FilterSelectionListener{

    void onSelectionChanged(Map<String, List<FilterValue>> filterValues, String key, FilterValue valueModel);

  }


}
