/*
 * Shows the values for one filter key. The key and its options come from the arguments, while the
 * current picks and the listener come from setup, which must run before the view is created. Each
 * check or uncheck from the view is turned into a FilterValue and passed to the listener, which
 * updates the shared selection in FilterKeyFragment.
 */
package future.feature.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseFragment;
import future.feature.filter.controller.FilterValuesController;
import future.feature.filter.ui.filtervalue.RealFilterValue;
import future.feature.filter.ui.model.FilterKey;
import future.feature.filter.ui.model.FilterValue;

import java.util.List;

public class FilterValuesFragment
    extends BaseFragment
    implements RealFilterValue.FilterValueViewListener {

  private String selectedKey;

  private List<FilterKey> valueList;

  private List<FilterValue> selectedValues;

  private FilterValueSelectionListener listener;

  public void setup(List<FilterValue> bundleSelectedValues, FilterValueSelectionListener valueSelectionListener){
    selectedValues = bundleSelectedValues;
    listener = valueSelectionListener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    if (getArguments() != null) {
      selectedKey = getArguments().getString("key_selected");
      // Both stay null when there are no arguments, and the view receives them as they are.
      valueList = getArguments().getParcelableArrayList("key_epoxy_values");
    }

    RealFilterValue filterValueView = getCompositionRoot().getViewFactory().newFilterValueView(container, this);
    FilterValuesController controller = getCompositionRoot().newFilterValuesController(filterValueView);
    controller.bindLifecycle(getLifecycle());
    // The controller is bound first; the lifecycle is already past create, so its onCreate runs at
    // once and the view's listener is registered before setData.
    filterValueView.setData(selectedKey, valueList, selectedValues);

    return filterValueView.getRootView();
  }

  @Override
  public void onValueChecked(boolean isChecked, String key, FilterKey option) {
    // Top-level options are FilterKey objects, and only label, key and index are copied, so their
    // child values are left out of the reported FilterValue.
    FilterValue value = new FilterValue();
    value.label = option.label;
    value.key = option.key;
    value.index = option.index;
    listener.onValueToggled(isChecked, key, value);
  }

  @Override
  public void onCategoryChecked(boolean isChecked, String key, FilterValue value) {
    // Child category values are already FilterValue objects and pass through unchanged.
    listener.onValueToggled(isChecked, key, value);
  }

  public interface FilterValueSelectionListener{
    void onValueToggled(boolean isChecked, String key, FilterValue value);
  }
}
