/*
 * Hosts the full-screen filter dialog. onCreateView reads the launch flags, item data and any
 * earlier filter state from its arguments. It then builds the filter view and a FilterController
 * through the composition root, and binds that controller to this fragment's lifecycle together
 * with the category currently held by the activity-scoped CategoryListingViewModel. Close,
 * clear-all and apply come back from the view through FilterScreenListener and are passed on to
 * the controller.
 */
package future.feature.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import future.commons.fragment.BaseDialogFragment;
import future.feature.categorylisting.CategoryListingViewModel;
import future.feature.filter.controller.FilterController;
import future.feature.filter.ui.filter.RealFilter;
import future.feature.filter.ui.model.FilterData;
import future.feature.basket.network.model.ItemData;
import future.feature.product.ProductListRepository;
import future.feature.product.network.model.ProductList;

public class FilterDialogFragment
    extends BaseDialogFragment
    implements RealFilter.FilterScreenListener{

  private FilterController filterController;

  private FilterResultListener resultListener;

  /**
   * Must be called before onCreateView, because the listener is handed to the controller when it
   * is created there; setting it later does not reach that controller.
   */
  public void setResultListener(FilterResultListener listener){
    resultListener = listener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


    ItemData listData = null;
    boolean isInStore = false;
    boolean isNewInStore = false;
    FilterData filterData = null;

    if (getArguments() != null) {
      isInStore = getArguments().getBoolean("filter_is_in_store");
      isNewInStore = getArguments().getBoolean("filter_new_in_store");
      // filterData stays null unless the key is present, and a null value makes the controller
      // seed filters from listData and fetch products instead of restoring earlier state.
      if (getArguments().containsKey("filter_epoxy_model")) {
        filterData = getArguments().getParcelable("filter_epoxy_model");
      }

      listData = getArguments().getParcelable("item_data");
    }

    ProductListRepository productListRepository = getCompositionRoot().getProductListRepository();
    String storeCode = getCompositionRoot().getUserRepository().getPreferredStore().getStoreCode();

    RealFilter filterView = getCompositionRoot().getViewFactory().newFilterView(container, this);
    // The controller gets the child fragment manager, so the key and value panes it adds live
    // inside this dialog.
    filterController = getCompositionRoot().createFilterController(getChildFragmentManager(), storeCode, listData, isInStore, isNewInStore, filterData, filterView, productListRepository, resultListener);
    // The ViewModel is scoped to the host activity, so the category comes from the screen that
    // opened the dialog; if the LiveData holds nothing, the controller keeps the category names
    // from the server.
    CategoryListingViewModel viewModel = ViewModelProviders.of(getActivity()).get(CategoryListingViewModel.class);
    filterController.bindLifecycle(getLifecycle(), viewModel.getSelectedCategory().getValue());


    return filterView.getRootView();
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) {
      // Runs in onStart, after the dialog and its window exist, to stretch the filter screen over
      // the whole display.
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }

  @Override
  public void onClose() {
    dismiss();
  }

  @Override
  public void onClearAll() {
    // Clear all goes back to the filters passed in as item data, not to an empty selection, and
    // then refetches.
    filterController.resetFilters();
  }

  @Override
  public void onApply() {
    // Reports the latest list and selection, then closes; if no fetch has returned products yet,
    // nothing is reported but the dialog still closes.
    filterController.applyFilters();
    dismiss();
  }


  public interface FilterResultListener{

    /**
     * hasSelectedFilters is false when only the untouched initial category remains, so the
     * receiver can tell a real filter from the default.
     */
    void onFilterApplied(ProductList list, FilterData filterData, ItemData listData, boolean hasSelectedFilters);
  }

}
