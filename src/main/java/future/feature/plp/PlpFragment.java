/*
 * Shows a product-listing page whose content comes either from a deep-link URI or from plain
 * fragment arguments. onViewCreated reads the search term, title, brand and category ids, active
 * id, source and request type; buildItemData then turns the deep-link extras and those ids into an
 * ItemData with filter lists. If the app is not in the foreground, the fragment reloads user data
 * and waits for onPrivacyAccepted. Otherwise loadPlpContent checks the network, restores item_data
 * from the arguments, settles the request type and lets loadResults choose among request tabs,
 * search, brand or a category load. A category load returns through onCategoryLoaded; failures and
 * a missing network go to the retry dialog, whose onRetry runs loadPlpContent again.
 */
package future.feature.plp;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.common.util.CollectionUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import future.commons.fragment.BaseFragment;
import future.commons.util.ArgumentUtils;
import future.feature.category.CategoryL2Presenter;
import future.feature.category.network.schema.Category;
import future.feature.categorylisting.CategoryListingViewModel;
import future.feature.home.network.model.CategoryName;
import future.feature.home.network.model.CategoryNameItem;
import future.feature.basket.network.model.FilterValueData;
import future.feature.home.network.model.Filters;
import future.feature.basket.network.model.FiltersData;
import future.feature.basket.network.model.ItemData;
import future.feature.basket.network.model.PriceFilterData;
import future.feature.plp.ui.PlpView;
import future.feature.plp.ui.RealPlpView;
import future.feature.retrydialog.RetryDialogListener;
import future.feature.search.SearchType;
import future.feature.userrespository.UserRepository;
import future.feature.userrespository.UserStateListener;
import future.feature.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PlpFragment extends BaseFragment implements CategoryL2Presenter.Listener , RealPlpView.RealPlpViewListener, RetryDialogListener, UserStateListener {

  private PlpView plpView;
  private CategoryL2Presenter categoryL2Presenter;
  private ItemData itemData;
  private CategoryListingViewModel categoryViewModel;
  /**
   * Stays "0" unless the URI carries a non-empty active_id or, when there is no URI, the arguments
   * hold active_id.
   */
  private String activeId = "0";
  /**
   * Null until the URI sets it or resolveRequestType runs; loadResults does nothing while it stays
   * null.
   */
  private ApiRequestType requestType;
  private PlpController plpController;
  /**
   * Set only by resolveCategoryName when the shared view model has a selection, and passed through
   * to showCategory.
   */
  private CategoryName selectedCategoryName;
  private UserRepository userRepository;
  private Uri uri;
  private String brandName = "";
  private String source = "";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setHasOptionsMenu(true);
    // Starts as an empty ItemData so later reads are non-null even when buildItemData finds
    // nothing to set.
    itemData = ItemData.builder().build();
    userRepository = getCompositionRoot().getUserRepository();
    categoryL2Presenter = getCompositionRoot().getCategoryL2Presenter();
    // Scoped to the activity, so the selected category is shared with other screens in the same
    // activity.
    categoryViewModel = ViewModelProviders.of(getActivity()).get(CategoryListingViewModel.class);
    plpView = getCompositionRoot().getViewFactory().createPlpView(container, this, getCompositionRoot().getCategoryListingAnalytics());
    plpController = getCompositionRoot().getPlpController(plpView);
    return plpView.getRootView();
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    String searchTerm = "";
    String heading = "";
    List<String> brandIds = null;
    List<String> categoryIds = null;
    uri = ArgumentUtils.getDeepLinkUri(getArguments());
    if (uri != null) {
      if (uri.getQueryParameter("search_term") != null) {
        searchTerm = Uri.decode(uri.getQueryParameter("search_term"));
      }

      if (uri.getQueryParameter("plp_title") != null) {
        heading = Uri.decode(uri.getQueryParameter("plp_title"));
      }

      brandName = uri.getQueryParameter("brand_name") != null ? Uri.decode(uri.getQueryParameter("brand_name")) : "";

      source = uri.getQueryParameter("source") != null ? Uri.decode(uri.getQueryParameter("source")) : "";

      String id = uri.getQueryParameter("active_id");
      if (!TextUtils.isEmpty(id)) {
        activeId = id;
      }

      if (uri.getQueryParameter("request_type") != null) {
        // Matched ignoring case; a name not in ApiRequestType leaves the type null here.
        requestType = findRequestType(Uri.decode(uri.getQueryParameter("request_type")));
      }

      // Copied into a new list so that brandName can be appended; for example,
      // brand_id=5&brand_name=Foo gives ["5", "Foo"].
      brandIds = uri.getQueryParameter("brand_id") != null ? new ArrayList<>(uri.getQueryParameters("brand_id")) : new ArrayList<>();
      if (!TextUtils.isEmpty(brandName)) {
        brandIds.add(brandName);
      }

      // Used as getQueryParameters returns it, without a copy.
      categoryIds = uri.getQueryParameter("category_id") != null ? uri.getQueryParameters("category_id") : new ArrayList<>();
    } else {
      // With no URI, the active id and brand name come from the fragment arguments instead.
      readActiveId();
      readBrandName();
    }

    getCompositionRoot().getLoggedInState().observe(getViewLifecycleOwner(), this::updateCartIcon);
    // The arguments bundle must exist here; a null bundle throws on this call.
    plpView.setSearchQuery(getArguments().getString("page_selection", ""));
    buildItemData(searchTerm, heading, brandIds, categoryIds);
    // When the app is in the background, loading waits until user data reloads and
    // onPrivacyAccepted fires; otherwise content loads now if arguments exist.
    if ((!userRepository.isAppInForeground())) {
      userRepository.reloadUserData();
      userRepository.setStateListener(this, false);
    }else if (getArguments() != null) {
      loadPlpContent();
    }
  }

  private void updateCartIcon(Boolean loggedIn) {
    plpView.setCartIcon(loggedIn);
  }

  @Override
  public void onStart() {
    super.onStart();
    categoryL2Presenter.registerListener(this);
    // Called on every start because the controller's observer removes itself on stop.
    plpController.observeLifecycle(getLifecycle());
  }

  @Override
  public void onStop() {
    super.onStop();
    categoryL2Presenter.unregisterListener(this);
  }

  /**
   * Replaces itemData, with id "deepLink", only when some filter list, a price filter list or a
   * search term exists; otherwise the empty ItemData from onCreateView stays.
   */
  private void buildItemData(String searchTerm, String plpTitle, List<String> brandFilters, List<String> categoryFilters) {
    Bundle bundle = ArgumentUtils.getDeepLinkExtras(getArguments());
    Moshi moshi = new Moshi.Builder().build();
    List<PriceFilterData> priceFilters = null;
    List<FiltersData> allFilters = null;
    if (bundle != null) {

      // Keys match ignoring case. A parsed filters entry already includes the brand and category
      // ids, so the fallback below only applies when parsing gave nothing.
      for (String key : bundle.keySet()) {
        if (key.equalsIgnoreCase("filters")) {
          allFilters = parseFilters(moshi, bundle.getString(key), brandFilters, categoryFilters);
        } else if (key.equalsIgnoreCase("priceFilters")) {
          priceFilters = parsePriceFilters(moshi, bundle.getString(key));
        }

      }

      // Falls back to filters built from the ids alone when the extras held no usable filters
      // JSON.
      if (CollectionUtils.isEmpty(allFilters) && (!CollectionUtils.isEmpty(brandFilters) || !CollectionUtils.isEmpty(categoryFilters))) {
        allFilters = buildFilters(brandFilters, categoryFilters);
      }
    } else if (!CollectionUtils.isEmpty(brandFilters) || !CollectionUtils.isEmpty(categoryFilters)) {
      allFilters = buildFilters(brandFilters, categoryFilters);
    }

    if ((!CollectionUtils.isEmpty(allFilters) || (priceFilters != null) || (!TextUtils.isEmpty(searchTerm)))) {
      itemData = ItemData.builder()
          .searchTerm(searchTerm)
          .priceFilterList(priceFilters)
          .allFilterList(allFilters)
          .plpTitle(plpTitle)
          .id("deepLink")
          .build();
    }
  }


  /**
   * Converts each JSON filter to FiltersData, then appends the category ids and then the brand
   * ids. Returns null when the JSON is the literal null or cannot be parsed, which makes
   * buildItemData use its fallback.
   */
  private List<FiltersData> parseFilters(Moshi moshi, String data, List<String> brandFilters, List<String> categoryFilters) {
    JsonAdapter<List<Filters.Filter>> adapter = moshi.adapter(Types.newParameterizedType(List.class, Filters.Filter.class));
    try {
      List<Filters.Filter> filters = adapter.fromJson(data);
      if (filters != null) {
        List<FiltersData> filtersList = new ArrayList<>();
        for (Filters.Filter filter : filters) {
          filtersList.add(FiltersData.create(filter.name, filter.values));
        }
        if (!CollectionUtils.isEmpty(categoryFilters)) {
          filtersList.add(FiltersData.create("category", categoryFilters));
        }

        if (!CollectionUtils.isEmpty(brandFilters)) {
          filtersList.add(FiltersData.create("brand", brandFilters));
        }
        return filtersList;
      }
    } catch (IOException exception) {
      timber.log.Timber.d("Remote config data is not parsable, JSON should be valid");
    }
    return null;
  }

  /**
   * The category entry comes before the brand entry, and each is skipped when empty, so the result
   * can be an empty list.
   */
  private List<FiltersData> buildFilters(List<String> brandFilters, List<String> categoryFilters) {
    List<FiltersData> allFiltersList;
    allFiltersList = new ArrayList<>();
    if (!CollectionUtils.isEmpty(categoryFilters)) {
      allFiltersList.add(FiltersData.create("category", categoryFilters));
    }

    if (!CollectionUtils.isEmpty(brandFilters)) {
      allFiltersList.add(FiltersData.create("brand", brandFilters));
    }
    return allFiltersList;
  }

  /**
   * Each price filter keeps its name and its from/to range; returns null for unparseable JSON or
   * the literal null.
   */
  private List<PriceFilterData> parsePriceFilters(Moshi moshi, String data) {
    JsonAdapter<List<Filters.PriceFilter>> adapter = moshi.adapter(Types.newParameterizedType(List.class, Filters.PriceFilter.class));
    try {
      List<Filters.PriceFilter> priceFilters = adapter.fromJson(data);
      if (priceFilters != null) {
        List<PriceFilterData> filtersList = new ArrayList<>();
        for (Filters.PriceFilter filter : priceFilters) {
          filtersList.add(PriceFilterData.create(filter.name, FilterValueData.create(filter.values.from, filter.values.to)));
        }
        return filtersList;

      }
    } catch (IOException exception) {
      timber.log.Timber.d("Remote config data is not parsable, JSON should be valid");
    }
    return null;
  }

  private String getSku(){
    // Gives an empty string when there is no sku argument.
    return getArguments().getString("sku", "");
  }

  /**
   * Only fills a null type: a name in itemData that matches an enum constant wins; otherwise the
   * serialized request_type argument is used, and if that is absent the type stays null.
   */
  private void resolveRequestType() {
    if (requestType == null) {
      if (itemData != null && findRequestType(itemData.apiRequestType()) != null) {
        requestType = findRequestType(itemData.apiRequestType());
      } else {
        requestType = (ApiRequestType) getArguments().getSerializable("request_type");
      }
    }
  }

  private SearchType getSearchType() {
    SearchType searchType = SearchType.NA;
    // Falls back to SearchType.NA when the arguments or the search_type key are missing.
    if (getArguments() != null && getArguments().containsKey("search_type")) {
      searchType = (SearchType) getArguments().getSerializable("search_type");
    }
    return searchType;
  }

  private ApiRequestType findRequestType(String identifier) {
    for (ApiRequestType requestType : ApiRequestType.values()) {
      if (requestType.name().equalsIgnoreCase(identifier)) {
        return requestType;
      }
    }
    return null;
  }

  private SourceType parseSourceType(String source) {
    // Returns CHAT only for a case-insensitive "chat"; null, empty or any other value gives
    // DEFAULT.
    return (source != null && !source.isEmpty() && source.equalsIgnoreCase("CHAT")) ? SourceType.CHAT : SourceType.DEFAULT;
  }

  /**
   * Replaces itemData entirely, so an item_data argument overrides whatever buildItemData built.
   */
  private void restoreItemData(Bundle savedInstanceState) {
    if (savedInstanceState.containsKey("item_data")) {
      itemData = savedInstanceState.getParcelable("item_data");
    }
  }

  private void readActiveId() {
    // The uri == null check keeps an active id taken from a deep link from being overwritten.
    if (getArguments() != null && uri == null) {
      activeId = getArguments().getString("active_id", "0");
    }
  }

  private void readBrandName() {
    // Only fills brandName when it is still empty.
    if (getArguments() != null && TextUtils.isEmpty(brandName)) {
      brandName = getArguments().getString("brand_name", "");
    }
  }

  /**
   * Order matters: a search term wins, then a category load, then a brand view. The last two both
   * read the first value of the first filter entry.
   */
  private void loadFilteredResults() {
    if (plpView.isCategoryOnly(itemData) || plpView.isBrandOnly(itemData)) {
      if (!TextUtils.isEmpty(itemData.searchTerm())) {
        plpView.showSearch(itemData, getChildFragmentManager());
      } else if (activeId != null && plpView.isCategoryOnly(itemData)) {
        // The presenter, registered in onStart, answers through onCategoryLoaded or onLoadFailed
        // on this fragment.
        categoryL2Presenter.loadCategory(itemData.allFilterList().get(0).values().get(0), userRepository.getPreferredStore().getStoreCode());
      } else if (plpView.isBrandOnly(itemData)) {
        plpView.showBrand(itemData, brandName, itemData.allFilterList().get(0).values().get(0), getChildFragmentManager());
      }
    } else {
      plpView.showSearch(itemData, getChildFragmentManager());
    }
  }

  private void loadItems(ItemData itemData, ApiRequestType requestType, String sku) {
    plpView.showRequestTab(itemData, requestType, getChildFragmentManager(), sku, getCompositionRoot().createScreenTracker());
  }

  @Override
  public void onCategoryLoaded(Category category) {
    // The tab position comes from the controller: the child index plus one, or 0 when activeId
    // matches no child.
    plpView.showCategory(itemData, category, resolveCategoryName(category), selectedCategoryName, plpController.findCategoryPosition(activeId, category.getChildren()), getChildFragmentManager());
  }

  /**
   * Keeps the category's own name unless the shared view model holds a selection; in that case it
   * records selectedCategoryName and lets the tree lookup replace the name.
   */
  private String resolveCategoryName(Category category) {
    String name = category.getName();
    if (categoryViewModel.getSelectedCategory().getValue() != null) {
      selectedCategoryName = categoryViewModel.getSelectedCategory().getValue();
      name = resolveNameFromTree(category, selectedCategoryName);
    }
    return name;
  }

  private String resolveNameFromTree(Category category, CategoryName selectedCategoryName) {
    String name = category.getName();
    if (selectedCategoryName != null && selectedCategoryName.categoryTree().size() > 0) {
      for (CategoryNameItem categoryNameItem : selectedCategoryName.categoryTree()) {
        // The category id is parsed as an integer to compare with tree ids, so a non-numeric id
        // throws NumberFormatException; the first matching tree entry's name wins.
        if ((category.getIdCatalogCategory() != null) && (Integer.parseInt(category.getIdCatalogCategory()) == categoryNameItem.categoryId())) {
          name = categoryNameItem.name();
          break;
        }
      }
    }
    return name;
  }

  @Override
  public void onLoadFailed() {
    // A failed category load hands off to the view's showRetry.
    plpView.showRetry();
  }

  @Override
  public void navigateBack() {
    requireActivity().onBackPressed();
  }

  @Override
  public void showRetry() {
    // Shows the retry dialog with the current network state.
    checkConnectivity();
  }

  private void loadPlpContent() {
    // Without a network connection nothing loads, and the retry dialog opens instead.
    if (AppUtils.isNetworkAvailable(plpView.getRootView().getContext())) {
      if (getArguments() != null) {
        restoreItemData(getArguments());
        resolveRequestType();
        plpView.setSearchType(getSearchType());
        plpView.setSourceType(parseSourceType(source));
        loadResults();
      }
    } else {
      checkConnectivity();
    }
  }

  private void checkConnectivity() {
    // Passes the current network state, a page label and this fragment as the dialog listener, so
    // a retry comes back through onRetry.
    getCompositionRoot().createFlowRouter().openRetryDialog(AppUtils.isNetworkAvailable(getContext()), "Product Listing Page", this);
  }

  private void loadResults() {
    // DEFAULT uses brand or category handling, or else a general item list when any filter, price
    // filter, offer flag or search term exists. Any other non-null type opens its own request tab,
    // and a null type loads nothing.
    if (requestType == ApiRequestType.DEFAULT) {
      if (plpView.isBrandOnly(itemData) || plpView.isCategoryOnly(itemData)) {
        loadFilteredResults();
      } else if (itemData != null && (itemData.allFilterList() != null || itemData.priceFilterList() != null || itemData.offersAvailable() || !TextUtils.isEmpty(itemData.searchTerm()))) {
        loadItems(itemData, ApiRequestType.DEFAULT, getSku());

      }
    } else if(requestType != null) {
      loadItems(itemData, requestType, getSku());
    }
  }

  @Override
  public void onPrivacyPending() {

  }

  @Override
  public void onPrivacyAccepted() {
    // isAdded stops the callback from loading when the fragment is no longer attached to an
    // activity.
    if (isAdded()) {
      // Cart state gets the new membership before content loads.
      plpController.onUserChanged(userRepository);
      loadPlpContent();
    }
  }

  @Override
  public void onRetry() {
    // Repeats the whole load, including the network check.
    loadPlpContent();
  }
}
