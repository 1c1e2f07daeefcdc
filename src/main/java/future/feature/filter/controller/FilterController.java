/*
 * Runs the filter dialog: it owns the working selection, fetches products for it and rebuilds the
 * key pane from each response. On lifecycle create it registers with the filter view and the
 * repository. It then either restores the state passed in as FilterData or seeds the selection
 * from the initial item data and fetches. Each change reported by FilterKeyFragment is kept as
 * pending and triggers a page-1 fetch under a loading dialog. A non-empty result replaces the
 * product list and options, while an empty result or an error undoes the pending change.
 * applyFilters hands the latest list, options and request data to the result listener.
 */
package future.feature.filter.controller;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.network.model.HttpError;
import future.feature.filter.FilterDialogFragment;
import future.feature.filter.FilterKeyFragment;
import future.feature.filter.ui.filter.FilterView;
import future.feature.filter.ui.model.FilterData;
import future.feature.filter.ui.model.FilterKey;
import future.feature.filter.ui.model.FilterValue;
import future.feature.home.network.model.CategoryName;
import future.feature.home.network.model.CategoryNameItem;
import future.feature.basket.network.model.FiltersData;
import future.feature.basket.network.model.ItemData;
import future.feature.dialog.LoadingDialog;
import future.feature.product.ProductListRepository;
import future.feature.product.network.model.Children;
import future.feature.product.network.model.FiltersItem;
import future.feature.product.network.model.ListItem;
import future.feature.product.network.model.ProductList;
import future.feature.product.network.model.ValuesItem;
import future.feature.productdetail.network.schema.ProductsItem;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FilterController
    implements FilterKeyFragment.FilterSelectionListener,
    ProductListRepository.Listener {

  private final FilterView filterView;

  private final ProductListRepository productListRepository;

  private final String storeCode;

  private final FragmentManager fragmentManager;

  private final LoadingDialog loadingDialog;

  /**
   * Last response that had results, kept so that an empty or failed fetch can redraw the previous
   * options.
   */
  private ProductList productList;

  private final boolean inStore;
  private final boolean newInStore;

  /**
   * Maps each key to its chosen values; it is shared by reference with FilterKeyFragment and
   * stored as appliedByKey in each FilterData built here.
   */
  private Map<String, List<FilterValue>> selectedFilters;

  private FilterData filterData;

  /**
   * Key of the last change, put into each new key pane's arguments.
   */
  private String selectedFilterKey;

  /**
   * Together with pendingKey, this is the change whose fetch is running; it is cleared after a
   * product response and used to undo that change when the fetch fails or returns nothing.
   */
  private FilterValue pendingValue;
  private final FilterDialogFragment.FilterResultListener resultListener;

  private String pendingKey;
  private CategoryName categoryName;
  private final LifeCycleObserver lifecycleObserver;

  class LifeCycleObserver implements DefaultLifecycleObserver {


    @Override
    public void onCreate(LifecycleOwner owner) {
      startFilter();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
      stopFilter();
      owner.getLifecycle().removeObserver(lifecycleObserver);
    }
  }

  public FilterController(FragmentManager fragmentManager, String storeCode, ItemData initialData,
                          boolean inStore,
                          boolean newInStore, FilterData filterData, FilterView filterView,
                          ProductListRepository productListRepository,
                          FilterDialogFragment.FilterResultListener resultListener) {
    this.fragmentManager = fragmentManager;
    this.storeCode = storeCode;
    this.initialData = initialData;
    this.inStore = inStore;
    this.newInStore = newInStore;
    this.filterData = filterData;
    this.filterView = filterView;
    this.productListRepository = productListRepository;
    this.resultListener = resultListener;
    loadingDialog = LoadingDialog.newInstance();
    lifecycleObserver = new LifeCycleObserver();
  }

  public void bindLifecycle(Lifecycle lifecycle, CategoryName category) {
    categoryName = category;
    // The category is stored before the observer is added, because adding an observer to a
    // lifecycle already past create runs onCreate, and so startFilter, right away.
    lifecycle.addObserver(lifecycleObserver);
  }

  private void startFilter() {
    filterView.registerListener(this);
    productListRepository.registerListener(this);

    if(selectedFilters != null){
      // Drops selections left over from any earlier create before they are rebuilt below.
      selectedFilters.clear();
    }

    // With no earlier state, the selection is seeded from the item data and products are fetched;
    // otherwise the given applied map and options are reused and the key pane is drawn without a
    // fetch, leaving productList null, so applyFilters reports nothing until a fetch succeeds.
    if (filterData == null) {
      loadInitialFilters();
      fetchProducts();
    } else {
      restoreFilters();
      showKeyFragment(this);
    }

  }

  private void stopFilter() {
    filterView.unregisterListener(this);
    productListRepository.unregisterListener(this);
  }

  public void showLoadingDialog() {
    // Removes any loading dialog still attached under this tag first, so repeated fetches do not
    // stack dialogs.
    Fragment frag = fragmentManager.findFragmentByTag("FilterController");
    if (frag != null) {
      fragmentManager.beginTransaction().remove(frag).commit();
    }
    fragmentManager.beginTransaction().addToBackStack(null);
    loadingDialog.show(fragmentManager.beginTransaction(), "FilterController");
  }


  public void hideLoadingDialog() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  /**
   * Always asks for page 1. The store format list holds "ed" only when in-store is set, else it
   * is empty.
   */
  private void fetchProducts() {
    showLoadingDialog();
    List<String> storeFormats = new ArrayList<>();
    if (inStore) {
      storeFormats.add("ed");
    }
    ItemData listData = buildItemData();
    // The request carries the current selection through buildItemData, along with the search term,
    // price filters and offers flag from the initial data.
    productListRepository.fetchProductList(1, storeCode, storeFormats, listData, newInStore);
  }

  private void showKeyFragment(FilterKeyFragment.FilterSelectionListener listener) {

    FilterKeyFragment fragment = new FilterKeyFragment();

    Bundle bundle = new Bundle();

    bundle.putParcelable("product_list", filterData);
    bundle.putString("selected_filter_key", selectedFilterKey);
    fragment.setArguments(bundle);
    fragment.setup(fragmentManager, selectedFilters, listener);

    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // replace swaps out the previous key pane, which is rebuilt from scratch after each response.
    transaction.replace(R.id.frame_key, fragment, "FilterKeyFragment");
    transaction.commit();
  }

  public void resetFilters() {

    if(selectedFilters != null){
      selectedFilters.clear();
    }

    // Clear all returns to the filters from the initial item data, not to an empty selection, and
    // then refetches.
    loadInitialFilters();
    fetchProducts();
  }

  public void applyFilters() {
    if (resultListener != null && productList != null) {
      resultListener.onFilterApplied(productList, filterData, buildItemData(), hasSelectedFilters());
    }
  }

  /**
   * A lone "category" key holding one empty-labelled value counts as unchanged. More than one key,
   * a lone key other than category, or a category list of any other size, counts as applied.
   */
  private boolean hasSelectedFilters() {
    boolean hasApplied = false;
    boolean categoryChanged = true;
    if (selectedFilters != null && !selectedFilters.isEmpty()) {
      if (selectedFilters.size() == 1) {
        if (selectedFilters.containsKey("category")) {
          List<FilterValue> categoryValues = selectedFilters.get("category");
          // E.g. {category:[label ""]} seeded from item data gives false, a single category picked
          // in the pane carries its shown label and gives true, and {category:[a, b]} gives true
          // without checking labels.
          if (categoryValues != null && categoryValues.size() == 1) {
            //a category taken over from the initial item data carries an empty label
            for (FilterValue value : categoryValues) {
              if (value.label != null && value.label.isEmpty()) {
                categoryChanged = false;
              }
            }
            hasApplied = categoryChanged;
          } else {
            hasApplied = true;
          }
        } else {
          hasApplied = true;
        }
      } else {
        hasApplied = true;
      }
    }

    return hasApplied;
  }

  @Override
  public void onProductList(ProductList productList, ProductListRepository.ListRequestSource resultSource) {
    // An empty result keeps the previous product list, drops the value whose request returned
    // nothing and rebuilds the panes from the last working options.
    hideLoadingDialog();
    // CollectionUtils.isEmpty treats a null results list as empty.
    if (!CollectionUtils.isEmpty(productList.getResults())) {
      this.productList = productList;
      // Reads the options from the new response and links appliedByKey to the current selection.
      this.filterData = toFilterData(this.productList);
      showKeyFragment(this);
    } else {
      filterView.showError();
      if (pendingKey != null && pendingValue != null) {
        removeSelection(pendingKey, pendingValue);
      }
      if (this.productList != null) {
        this.filterData = toFilterData(this.productList);
        showKeyFragment(this);
      }
    }
    // Cleared on both paths, so a later empty result undoes only a change made after this one.
    pendingKey = null;
    pendingValue = null;
  }

  private String resolveCategoryName(Children children){
    // The response name is the fallback; a category tree entry whose categoryId equals the child's
    // id parsed as an int replaces it, and the first match wins; with no category passed in, the
    // response name is kept.
    String value = children.getName();
    if(categoryName != null){
      for(CategoryNameItem item: categoryName.categoryTree()){
        if(Integer.parseInt(children.getId()) == item.categoryId()) {
          value = item.name();
          break;
        }
      }
    }

    return value;
  }


  private String resolveCategoryName(ValuesItem valuesItem){
    // Same lookup as for a child, applied to a top-level category option.
    String value = valuesItem.getName();
    if(categoryName != null){
      for(CategoryNameItem item: categoryName.categoryTree()){
        if(Integer.parseInt(valuesItem.getId()) == item.categoryId()) {
          value = item.name();
          break;
        }
      }
    }

    return value;
  }

  @Override
  public void onRecommendations(List<ProductsItem> recommendationList, ProductListRepository.ListRequestSource resultSource, String requestId, String productTerm) {
    // The loading dialog is shared with product fetches, so it is closed here too; nothing else
    // changes.
    hideLoadingDialog();
  }

  @Override
  public void onError(HttpError error, ProductListRepository.ListRequestSource resultSource) {
    hideLoadingDialog();
    filterView.showError();
    //revert the selection whose request failed
    if(pendingKey != null && pendingValue != null){
      removeSelection(pendingKey, pendingValue);
    }

    // With a previous list to fall back on, getPlaceholder returns null, which clears both pending
    // fields, and the key pane is redrawn from the last working options.
    if (productList != null) {
      pendingKey = (String) getPlaceholder();
      pendingValue = (FilterValue) getPlaceholder();
      filterData = toFilterData(productList);
      showKeyFragment(this);
    }
  }

  @Override
  public void onSelectionChanged(Map<String, List<FilterValue>> filterValues, String key, FilterValue valueModel) {
    // Takes over the map from the key pane, which may be one it just created, and fetches with it;
    // the change stays pending until the response decides whether it stays.
    selectedFilterKey = key;
    selectedFilters = filterValues;
    pendingKey = key;
    pendingValue = valueModel;
    fetchProducts();
  }

  private ItemData buildItemData() {
    ItemData data;
    if(initialData != null){
      // The search term, price filters and offers flag carry over from the initial data, and in
      // both branches the filter list is rebuilt from the current selection.
      data = ItemData.builder()
          .searchTerm(initialData.searchTerm())
          .priceFilterList(initialData.priceFilterList())
          .offersAvailable(initialData.offersAvailable())
          .allFilterList(buildFilterData())
          .build();

    } else {
      data = ItemData.builder()
          .allFilterList(buildFilterData())
          .build();

    }


    return data;
  }

  private List<FiltersData> buildFilterData() {
    List<FiltersData> filtersDataList = new ArrayList<>();

    if (selectedFilters != null) {
      for (Map.Entry<String, List<FilterValue>> entry : selectedFilters.entrySet()) {
        List<String> stringList = valueNames(entry.getValue());
        // Keys are lowercased and each value is sent by its key, not its label; e.g. {Brand:[key
        // 12, key 40]} becomes brand → [12, 40].
        FiltersData filterModel = FiltersData.create(entry.getKey().toLowerCase(Locale.ENGLISH), stringList);
        filtersDataList.add(filterModel);
      }
    }

    return filtersDataList;
  }

  private List<String> valueNames(List<FilterValue> values) {
    List<String> list = new ArrayList<>();
    for (FilterValue value : values) {
      list.add(value.key);
    }
    return list;
  }

  private final ItemData initialData;

  private void loadInitialFilters() {
    if (selectedFilters == null) {
      selectedFilters = new HashMap<>();
    }

    // Each named filter with at least one value becomes a lowercased key whose values hold only
    // the raw strings as keys, with empty labels and index 0; hasSelectedFilters relies on that
    // empty label to spot the untouched category.
    if ( initialData != null && initialData.allFilterList() != null && !initialData.allFilterList().isEmpty()) {
      for (FiltersData filtersData : initialData.allFilterList()) {
        if (filtersData.values() != null && !filtersData.values().isEmpty()) {
          selectedFilters.put(filtersData.name()
              .toLowerCase(Locale.ENGLISH), toFilterValues(filtersData.values()));
        }
      }
    }

  }

  private List<FilterValue> toFilterValues(List<String> list) {
    List<FilterValue> valueList = new ArrayList<>();
    for (String value : list) {
      valueList.add(createFilterValue(value));
    }
    return valueList;
  }


  private FilterValue createFilterValue(String key) {
    FilterValue value = new FilterValue();
    value.label = "";
    value.key = key;
    value.index = 0;
    return value;
  }

  private void restoreFilters() {

    if (selectedFilters == null) {
      selectedFilters = new HashMap<>();
    }

    if (filterData != null) {
      // The passed-in applied map replaces the selection as it is and may be null.
      selectedFilters = filterData.appliedByKey;
    }

  }

  private FilterData toFilterData(ProductList productList) {

    FilterData data = new FilterData();

    List<FiltersItem> filtersArray = productList.getFilters();
    if (filtersArray != null && !(filtersArray.isEmpty())) {
      // Only the first filter group in the response is read; with no groups, optionsByKey stays
      // unset.
      FiltersItem item = filtersArray.get(0);
      data.optionsByKey = groupFilters(item.getList());
    }

    // appliedByKey is the live selection map, not a copy.
    data.appliedByKey = selectedFilters;

    return data;
  }

  private Map<String, List<FilterKey>> groupFilters(List<ListItem> list) {

    // LinkedHashMap keeps the server's key order for the pane; storeFormat is left out whatever
    // its case, and keys with no options are dropped.
    Map<String, List<FilterKey>> dataList = new LinkedHashMap<>();

    for (ListItem item : list) {
      if(!(item.getFilterName().equalsIgnoreCase("storeFormat"))) {
        List<FilterKey> filterKeys = buildOptions(item.getFilterName(), item.getValues());
        if (filterKeys != null && !filterKeys.isEmpty()) {
          dataList.put(item.getFilterName(), filterKeys);
        }
      }
    }

    return dataList;
  }

  private List<FilterKey> buildOptions(String name, List<ValuesItem> values) {
    List<FilterKey> list = new ArrayList<>();
    for (ValuesItem item : values) {
      FilterKey filterKey = buildOption(name, item);
      // A category option without children comes back null from buildOption and is skipped, while
      // other filters keep options without children, whose values stay null.
      if(name.equalsIgnoreCase("category") && filterKey == null){
        continue;
      }
      list.add(filterKey);
    }

    return list;
  }

  private FilterKey buildOption(String name, ValuesItem item) {
    FilterKey filterKey = new FilterKey();
    if(name.equalsIgnoreCase("category")){
      filterKey.label = resolveCategoryName(item);
    } else {
      filterKey.label = item.getName();
    }

    filterKey.key = item.getId();
    filterKey.index = item.getCount();
    // Children become the option's sub-values; with no children the list is null, not empty.
    filterKey.values = buildChildValues(item.getChildren(), name);
    if(name.equalsIgnoreCase("category") && filterKey.values == null){
      filterKey = null;
    }
    return filterKey;
  }

  private List<FilterValue> buildChildValues(List<Children> values, String name) {

    List<FilterValue> list = null;
    if (values != null && !values.isEmpty()) {
      list = new ArrayList<>();
      for (Children item : values) {
        list.add(buildChildValue(item, name));
      }

    }

    return list;
  }

  private FilterValue buildChildValue(Children item, String name) {
    FilterValue value = new FilterValue();
    if(name.equalsIgnoreCase("category")){
      value.label = resolveCategoryName(item);
    } else {
      value.label = item.getName();
    }
    value.key = item.getId();
    value.index = item.getCount();
    return value;
  }

  private void removeSelection(String key, FilterValue valueModel) {

    // Same removal as FilterKeyFragment.removeValue but without telling a listener; it undoes a
    // pending change, and a value that is not found drops its whole key.
    if (selectedFilters == null || selectedFilters.isEmpty() || !selectedFilters.containsKey(key)) {
      return;
    }

    List<FilterValue> filterValues = selectedFilters.get(key);
    if (filterValues == null || filterValues.isEmpty() || !filterValues.contains(valueModel)) {
      selectedFilters.remove(key);
    } else {
      filterValues.remove(valueModel);
      if (!filterValues.isEmpty()) {
        selectedFilters.put(key, filterValues);
      } else {
        selectedFilters.remove(key);
      }
    }
  }

  private Object getPlaceholder() {
    return null;
  }


}
