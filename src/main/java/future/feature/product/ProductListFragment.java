/*
 * Runs a paged product list screen whose data source is chosen by the request type stored in its
 * arguments. onCreateView wires the repositories and the list view, then loads page 1 once the
 * privacy policy is accepted. fetchProducts sends each request type to one of three sources:
 * ProductListRepository, PreviousBoughtRepository or RecentlyViewedPresenter. Each source answers
 * through its own callback, which converts the response to ProductInfo rows and appends them.
 * pageNumber is shared by all of these: load-more raises it before fetching, a failure on a later
 * page lowers it again, and filter or in-store changes reset it to 1 and clear the rows.
 */
package future.feature.product;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.factory.AppNavigator;
import future.commons.network.model.HttpError;
import future.commons.fragment.BaseFragment;
import future.commons.ui.ViewItemListener;
import future.feature.basket.AnalyticsTracker;
import future.feature.filter.FilterDialogFragment;
import future.feature.filter.ui.model.FilterData;
import future.feature.basket.network.model.ItemData;
import future.feature.home.network.model.epoxy.Products;
import future.feature.plp.ApiRequestType;
import future.feature.plp.SourceType;
import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.MobileImagesItemModel;
import future.feature.product.network.model.PlpInfo;
import future.feature.product.network.model.ProductDetailsParams;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.ProductList;
import future.feature.product.network.model.ResultsItem;
import future.feature.product.network.model.SimplesItem;
import future.feature.product.network.schema.SimpleItemSchema;
import future.feature.product.ui.RealProductListView;
import future.feature.productdetail.RecentlyViewedPresenter;
import future.feature.productdetail.network.schema.ProductsItem;
import future.feature.quickbuy.data.PreviousBoughtRepository;
import future.feature.quickbuy.data.ProductMapper;
import future.feature.retrydialog.RetryDialogListener;
import future.feature.search.SearchAnalytics;
import future.feature.search.SearchType;
import future.feature.userrespository.UserRepository;
import future.feature.userrespository.UserStateListener;
import future.feature.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProductListFragment extends BaseFragment implements
    ViewItemListener.Listener,
    FilterDialogFragment.FilterResultListener,
    ProductListRepository.Listener,
    RealProductListView.ProductListNavigator,
    RealProductListView.ProductListListener,
    RecentlyViewedPresenter.RecentlyViewedListener,
    PreviousBoughtRepository.PreviousBoughtListener,
    RetryDialogListener, UserStateListener {

    /**
     * Bundle keys written by newInstance and newInstanceForApi and read back in applyArguments and
     * readArguments. Only EXTRA_TITLE is visible to the rest of the package.
     */
    static final String EXTRA_TITLE = "arg_title";
    private static final String EXTRA_PAGE_TITLE = "page_selection";
    private static final String EXTRA_ITEM_DATA = "item_data";
    private static final String EXTRA_TYPE = "search_type";
    private static final String EXTRA_API_TYPE = "api_type";
    private static final String EXTRA_SKU = "sku";
    private static final String EXTRA_SOURCE = "source";
    /**
     * Page size passed to the previous-bought request and used by isWithinPageLimit.
     * ProductListRepository.buildRequest sends its own literal "20", so both values must change
     * together or the page-limit check will disagree with the server pages.
     */
    private static final int FETCH_SIZE = 20;

    private String title;

    /**
     * Read from the store config's ecosystem flag when the view is first built.
     * updateFilterVisibility uses it for every request type except the four that always hide the
     * more-info control.
     */
    private boolean filterEnabled;

    /**
     * Every row shown so far, across all pages. showEmptyState shows the placeholder only while
     * this is empty. It is cleared when a filter result arrives or the in-store switch changes.
     */
    private final List<ProductInfo> products = new ArrayList<>();

    private RealProductListView listView;
    private ProductListController productListController;

    /**
     * Defaults that stay in place when the arguments leave these keys out. newInstance never
     * stores an API type, so lists built that way use DEFAULT.
     */
    private ApiRequestType apiRequestType = ApiRequestType.DEFAULT;
    private SourceType sourceType = SourceType.DEFAULT;
    private SearchType searchType = SearchType.NA;

    private RecentlyViewedPresenter recentlyViewedPresenter;

    /**
     * One-based page counter. loadProducts, onFilterApplied and onInStoreChanged reset it to 1,
     * onLoadMore raises it, and onLoadFailed lowers it after a failed later page.
     */
    private int pageNumber = 1;
    /**
     * Product sku for the similar and members-also-buy recommendation requests. It stays empty
     * unless the arguments carry EXTRA_SKU.
     */
    private String sku = "";

    /**
     * Set by the RECENTLY_VIEWED branch of fetchProducts. When such a page arrives with a null
     * PlpInfo, showProducts still calls setLoadingMore(true) because this is set.
     */
    private boolean isRecentlyViewed;

    private SearchAnalytics searchEventTracker;
    private AppNavigator navigator;

    private FilterData filterData;
    private ItemData itemData;

    private EmptyListener emptyListener;

    private PreviousBoughtRepository previousBoughtRepository;
    /**
     * Holds "0" until loadProducts or onPrivacyAccepted reads the preferred store. The
     * RECENTLY_VIEWED branch parses it with Integer.valueOf, so it must be a decimal number or
     * that call throws NumberFormatException.
     */
    private String storeCode = "0";
    private ProductListRepository productListRepository;
    private UserRepository userRepository;
    private SwitchCompat newInSwitch;

    /**
     * Set once a NEW_IN_STORE fetch has run, and passed on to the filter dialog by
     * onFilterClicked.
     */
    private boolean newInStore;

    /**
     * Either empty or the single entry "ed". It is rebuilt by applyNewInStoreFilter and
     * onInStoreChanged, and ProductListRepository sends it as a storeFormat filter when it is
     * non-empty.
     */
    private final List<String> storeFormats = new ArrayList<>();

    /**
     * Copy of itemData taken the first time the filter dialog opens. It is only assigned while
     * null, so later opens reuse that first value. prepareFilters copies it back into itemData.
     */
    private ItemData pendingItemData;

    /**
     * The last inStore flag given to prepareFilters, passed to the filter dialog by
     * onFilterClicked.
     */
    private boolean clearFilters;

    /**
     * Redraws rows on a "cart_update" broadcast. It is registered in onStart and unregistered
     * in onStop.
     */
    private final BroadcastReceiver cartUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            listView.refreshAdapter();
        }
    };

    /**
     * Starts with an empty ItemData so itemData.searchTerm() can be called before any arguments
     * are read.
     */
    public ProductListFragment() {
        itemData = ItemData.builder().build();
    }


    /**
     * Stores no API type and no sku, so the fragment fetches the plain product list. Item data is
     * stored only when it is non-null; otherwise the constructor's empty ItemData is kept.
     */
    public static ProductListFragment newInstance(SourceType sourceType, String pageSelection,
                                                  String title, ItemData itemData, SearchType searchType) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putSerializable(EXTRA_TYPE, searchType);
        args.putSerializable(EXTRA_SOURCE, sourceType);
        if (itemData != null) {
            args.putParcelable(EXTRA_ITEM_DATA, itemData);
        }
        args.putString(EXTRA_PAGE_TITLE, pageSelection);
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unlike newInstance, this stores the request type and sku that fetchProducts and
     * fetchRecommendations depend on.
     */
    public static ProductListFragment newInstanceForApi(ApiRequestType apiRequestType,
                                                        SourceType sourceType, String sku,
                                                        String pageSelection, String title,
                                                        ItemData itemData,
                                                        SearchType searchType) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putParcelable(EXTRA_ITEM_DATA, itemData);
        args.putString(EXTRA_SKU, sku);
        args.putString(EXTRA_PAGE_TITLE, pageSelection);
        args.putSerializable(EXTRA_SOURCE, sourceType);
        args.putSerializable(EXTRA_API_TYPE, apiRequestType);
        args.putSerializable(EXTRA_TYPE, searchType);
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // These listeners are released again in onStop. previousBoughtRepository registers in
        // onCreateView instead.
        productListRepository.registerListener(this);
        recentlyViewedPresenter.registerListener(this);
        getComponent().getBroadcastManager().registerReceiver(
            cartUpdateReceiver,
            new IntentFilter("cart_update")
        );
        productListController.observeLifecycle(getLifecycle());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        // Collaborators are fetched again every time the view is created, so each one reflects the
        // current component.
        navigator = getComponent().createFlowRouter();

        recentlyViewedPresenter = getComponent().getRecentlyViewedPresenter();

        productListRepository = getComponent().getProductListRepository();

        previousBoughtRepository = getComponent().getPreviousBoughtRepository();
        previousBoughtRepository.registerListener(this);

        userRepository = getComponent().getUserRepository();
        searchEventTracker = getComponent().getSearchAnalytics();

        AnalyticsTracker basketTracker = getComponent().createBasketTracker();

        // listView survives view recreation. The first creation builds it and applies all
        // arguments. A later creation only re-reads the arguments, and only when the old root is
        // still attached; it then detaches the root, because an Android View can have only one
        // parent and returning it while attached would fail when it is added.
        if (listView == null) {
            listView = getComponent().getViewFactory().createProductListView(
                container,
                getFragmentManager(),
                this,
                this,
                getComponent().getCartRepository(),
                basketTracker,
                getComponent().getFilterAnalytics(),
                getComponent().getStoreConfig()
            );
            // Must be set before applyArguments, because readArguments calls
            // updateFilterVisibility, which reads filterEnabled.
            filterEnabled = getComponent().getStoreConfig().getEcosystem().getValue();
            applyArguments(getArguments());

        } else if (listView.getRootView().getParent() != null) {
            readArguments(getArguments());
            ((ViewGroup) listView.getRootView().getParent()).removeView(listView.getRootView());
        }
        // The controller is rebuilt around the kept listView on every view creation.
        productListController = getComponent().createProductListController(listView);

        // Nothing is fetched until the privacy policy is accepted. Otherwise this fragment becomes
        // the user state listener, and onPrivacyAccepted starts the load.
        if (userRepository.getProfile().isPrivacyPolicyAccepted()) {
            loadProducts();
        } else {
            userRepository.setStateListener(this,false);
        }

        return listView.getRootView();
    }

    /**
     * Restarts the list from page 1 for the current preferred store. When offline it goes straight
     * to onLoadFailed; with pageNumber at 1 that opens the retry dialog, whose onRetry calls back
     * into here.
     */
    private void loadProducts() {
        pageNumber = 1;
        storeCode = userRepository.getPreferredStore().getStoreCode();
        productListController.refreshView();

        if (AppUtils.isNetworkAvailable(getContext())) {
            // Store formats and slot loads are set up before fetchProducts so that the request
            // carries the switch's current state.
            applyNewInStoreFilter();
            applyStoreCode();
            fetchProducts();
        } else {
            onLoadFailed();
        }
    }

    /**
     * The retry dialog opens only for a first-page failure. A failed later page leaves the rows
     * already shown in place and steps pageNumber back so the next load-more asks for it again.
     */
    private void onLoadFailed() {
        if (pageNumber == 1) {
            // A value of true for the availability check marks the failure as a server error
            // rather than lost connectivity. "Product Listing Page" names the screen for the
            // dialog.
            navigator.openRetryDialog(AppUtils.isNetworkAvailable(listView.getRootView().getContext()),"Product Listing Page", this);
        } else {
            pageNumber = pageNumber - 1;
        }
    }

    /**
     * Rebuilds the formats only once bindInStoreSwitch has supplied a switch. Before that,
     * storeFormats keeps whatever it held.
     */
    private void applyNewInStoreFilter() {
        if (newInSwitch != null) {
            if (newInSwitch.isChecked()) {
                storeFormats.clear();
                storeFormats.add("ed");
            } else {
                storeFormats.clear();
            }
        }
    }

    /**
     * Prepares filter state for an in-store change. filterData is reset to getFilterData's result,
     * and itemData goes back to the snapshot taken when the filter dialog first opened, if there
     * is one.
     */
    private void prepareFilters(boolean clearFilters) {
        this.clearFilters = clearFilters;
        filterData = getFilterData();
        if (pendingItemData != null) {
            itemData = pendingItemData;
        }
        listView.setFiltersApplied(false);
    }

    /**
     * Loads the in-store and super-store slot sections for the same store code the product request
     * uses.
     */
    private void applyStoreCode() {
        productListController.loadInStoreSlots(storeCode);
        productListController.loadSuperStoreSlots(storeCode);
    }

    public void setEmptyListener(EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    /**
     * Replaces itemData only when the bundle carries one. The first setSearchState call uses the
     * current searchType; readArguments then repeats it with the bundle's searchType.
     */
    private void applyArguments(Bundle arguments) {
        if (arguments != null) {
            if (arguments.getParcelable(EXTRA_ITEM_DATA) != null) {
                itemData = arguments.getParcelable(EXTRA_ITEM_DATA);
            }
            if(itemData != null) {
                listView.setSearchState(itemData.searchTerm(), searchType);
            }
            readArguments(arguments);
        }
    }

    /**
     * Title defaults to "" when missing. apiRequestType is overwritten only when the key is
     * present, so the switch in updateFilterVisibility always receives a non-null value.
     */
    private void readArguments(Bundle arguments) {
        if (arguments != null) {
            title = arguments.getString(EXTRA_TITLE, "");
            searchType = (SearchType) arguments.getSerializable(EXTRA_TYPE);
            sourceType = (SourceType) arguments.getSerializable(EXTRA_SOURCE);
            if (arguments.getSerializable(EXTRA_API_TYPE) != null) {
                apiRequestType = (ApiRequestType) arguments.getSerializable(EXTRA_API_TYPE);
            }
            listView.setSearchState(itemData.searchTerm(), searchType);
            listView.setSearchMode(true);
            listView.setScreenName(arguments.getString(EXTRA_PAGE_TITLE));
            updateFilterVisibility(apiRequestType);
            readSkuArgument();
        }
    }

    /**
     * Previous-bought, members-also-buy, similar and recently-viewed lists always hide the
     * more-info control. Every other type shows it only when filterEnabled is set.
     */
    private void updateFilterVisibility(ApiRequestType requestType) {
        switch (requestType) {
            case PREVIOUS_BOUGHT:
            case MEMBERS_ALSO_BUY:
            case SIMILAR_PRODUCT:
            case RECENTLY_VIEWED:
                listView.setMoreInfoVisible(false);
                break;
            default:
                listView.setMoreInfoVisible(filterEnabled);
                break;
        }
    }


    /**
     * Reads from getArguments() rather than the bundle passed to readArguments. A missing key
     * leaves sku as "".
     */
    private void readSkuArgument() {
        if (getArguments().getString(EXTRA_SKU) != null) {
            sku = getArguments().getString(EXTRA_SKU);
        }
    }

    /**
     * Each branch answers through its own callback. Previous bought goes to onPreviousBoughtLoaded
     * or Failed, recommendations to onRecommendations or onError, recently viewed to
     * onViewedProductsLoaded or Failed, and the product-list types to onProductList or onError.
     * Only the previous-bought and product-list requests send pageNumber; recommendations and
     * recently viewed ignore it.
     */
    private void fetchProducts() {
        switch (apiRequestType) {
            case PREVIOUS_BOUGHT:
                previousBoughtRepository.fetchPreviouslyBought(storeCode, userRepository.getCustomerId(),
                                                      String.valueOf(FETCH_SIZE), String.valueOf(pageNumber));
                break;
            case MEMBERS_ALSO_BUY:
                productListRepository.fetchRecommendations(sku, storeCode, false);
                break;
            case SIMILAR_PRODUCT:
                productListRepository.fetchRecommendations(sku, storeCode, true);
                break;
            case RECENTLY_VIEWED:
                isRecentlyViewed = true;
                recentlyViewedPresenter.loadViewedProducts(Integer.valueOf(storeCode));
                break;
            case NEW_IN_STORE:
                newInStore = true;
                productListRepository.fetchProductList(pageNumber, storeCode, storeFormats, itemData, true);
                break;
            default:
                productListRepository.fetchProductList(pageNumber, storeCode, storeFormats, itemData,
                                                       false);
                break;
        }
    }

    /**
     * True when the items left from this page on fit within one page, so this page is the last.
     * For 45 results, page 3 gives 45 - 40 = 5, which is at most 20, so true; page 2 gives 45 - 20
     * = 25, so false.
     */
    private boolean isWithinPageLimit(int totalCount) {
        int compareValue = totalCount - ((pageNumber - 1) * FETCH_SIZE);
        return compareValue <= FETCH_SIZE;
    }

    /**
     * Only the new page goes to the view, while the field keeps the running total. Result text and
     * load-more state are updated only when plpInfo is present. A null plpInfo changes load-more
     * only in recently-viewed mode.
     */
    private void showProducts(List<ProductInfo> products, PlpInfo plpInfo) {
        this.products.addAll(products);
        listView.showProducts(products, plpInfo, null);
        listView.hideLoading();
        if (plpInfo != null) {
            listView.updateResultText(plpInfo.getTotalCount(), itemData.searchTerm(), title);
            listView.setLoadingMore(isWithinPageLimit(plpInfo.getTotalCount()));
        } else if (isRecentlyViewed) {
            listView.setLoadingMore(true);
        }
    }

    /**
     * Only the total count is carried over, so previous-bought pages have no filters or
     * did-you-mean terms.
     */
    private void showProductsResponse(Products response) {
        final PlpInfo plpInfo = new PlpInfo();
        plpInfo.setTotalCount(response.totalCount());
        showProducts(convertProducts(response), plpInfo);
    }

    /**
     * Copies previous-bought products field by field without mapping. Delivery fields and image
     * orientation are left unset.
     */
    private List<ProductInfo> convertProducts(Products response) {
        List<ProductInfo> list = new ArrayList<>();
        for (int i = 0; i < response.productList().size(); i++) {
            ProductInfo productInfo = ProductInfo.builder()
                .groupedColorProducts(null)
                .images(null)
                .brand(response.productList().get(i).brand())
                .description(response.productList().get(i).description())
                .categories(response.productList().get(i).categories())
                .simples(response.productList().get(i).simples())
                .attributes(response.productList().get(i).attributes())
                .mobileImages(response.productList().get(i).mobileImages())
                .name(response.productList().get(i).name())
                .sku(response.productList().get(i).sku())
                .build();
            list.add(productInfo);
        }
        return list;
    }

    private PlpInfo toPlpInfo(ProductList productList) {
        PlpInfo plpInfo = new PlpInfo();
        plpInfo.setDidYouMeanTerms(productList.getDidYouMeanTerms());
        plpInfo.setFilters(productList.getFilters());
        plpInfo.setResultQueryType(productList.getResultQueryType());
        plpInfo.setTotalCount(productList.getTotalCount());
        return plpInfo;
    }

    /**
     * The total count equals the list size, so at page 1 a list of 12 gives 12 ≤ 20 and
     * isWithinPageLimit returns true. The query type is SIMILAR_PRODUCT even for members-also-buy
     * results.
     */
    private PlpInfo toSimilarPlpInfo(List<ProductsItem> list) {
        PlpInfo plpInfo = new PlpInfo();
        plpInfo.setDidYouMeanTerms(new ArrayList<>());
        plpInfo.setFilters(new ArrayList<>());
        plpInfo.setResultQueryType(ApiRequestType.SIMILAR_PRODUCT);
        plpInfo.setTotalCount(list.size());
        return plpInfo;
    }

    /**
     * Maps search results into rows. Images and attributes go through ProductMapper, and the
     * simples go through convertSimples, which works out the price for the current user.
     */
    private List<ProductInfo> convertResults(List<ResultsItem> results) {
        List<ProductInfo> list = new ArrayList<>();
        for (ResultsItem result : results) {
            List<MobileImagesItemModel> mobileImages = ProductMapper.toMobileImageModels(
                result.getMobileImages());
            List<AttributesModel> attributes = ProductMapper.toAttributeModels(
                result.getAttributes());
            ProductInfo productInfo = ProductInfo.builder()
                .groupedColorProducts(null)
                .images(null)
                .brand(result.getBrand())
                .categories(result.getCategories())
                .deliveryDescription(result.getDeliveryDescription())
                .deliveryType(result.getDeliveryType())
                .description(result.getDescription())
                .simples(convertSimples(result.getSimples()))
                .mobileImages(mobileImages)
                .attributes(attributes)
                .name(result.getName())
                .sku(result.getSku())
                .imageOrientation(result.getImageOrientation())
                .build();
            list.add(productInfo);
        }
        return list;
    }

    /**
     * Same mapping as convertResults for recommendation items, using the detail-image mapper and
     * convertSimplesItems.
     */
    private List<ProductInfo> convertProductsItems(List<ProductsItem> productsItems) {
        List<ProductInfo> list = new ArrayList<>();
        for (ProductsItem productsItem : productsItems) {
            List<MobileImagesItemModel> mobileImages = ProductMapper.toDetailMobileImageModels(
                productsItem.getMobileImages());
            List<AttributesModel> attributes = ProductMapper.toAttributeModels(
                    productsItem.getAttributes());
            ProductInfo productInfo = ProductInfo.builder()
                    .groupedColorProducts(null)
                    .images(null)
                    .brand(productsItem.getBrand())
                    .categories(productsItem.getCategories())
                    .deliveryDescription(productsItem.getDeliveryDescription())
                    .deliveryType(productsItem.getDeliveryType())
                    .description(productsItem.getDescription())
                    .simples(convertSimplesItems(productsItem.getSimples()))
                    .mobileImages(mobileImages)
                    .attributes(attributes)
                    .name(productsItem.getName())
                    .sku(productsItem.getSku())
                    .imageOrientation(productsItem.getImageOrientation())
                    .build();
            list.add(productInfo);
        }
        return list;
    }

    /**
     * nearestPrice comes from AppUtils.getPriceForUser for the current user, not from the raw
     * schema field.
     */
    private List<SimplesItem> convertSimples(List<SimpleItemSchema> simples) {
        List<SimplesItem> list = new ArrayList<>();
        for (SimpleItemSchema simple : simples) {
            SimplesItem item = SimplesItem.builder()
                .availableQuantity(simple.getAvailableQuantity())
                .nearestPrice(AppUtils.getPriceForUser(simple,userRepository))
                .price(simple.getPrice())
                .packSize(simple.getPackSize())
                .specialPrice(simple.getSpecialPrice())
                .images(simple.getImages())
                .mobileImages(simple.getMobileImages())
                .promotions(simple.getPromotions())
                .sku(simple.getSku())
                .shipmentType(simple.getShipmentType())
                .storeCode(simple.getStoreCode())
                .nonMemberNearestPrice(simple.getNonMemberNearestPrice())
                .build();
            list.add(item);
        }
        return list;
    }

    /**
     * Unlike convertSimples, nearestPrice is copied straight from the item with no per-user
     * pricing.
     */
    private List<SimplesItem> convertSimplesItems(List<future.feature.productdetail.network.schema.SimplesItem> simples) {
        List<SimplesItem> list = new ArrayList<>();
        for (future.feature.productdetail.network.schema.SimplesItem simple : simples) {
            SimplesItem item = SimplesItem.builder()
                    .availableQuantity(simple.getAvailableQuantity())
                    .nearestPrice(simple.getNearestPrice())
                    .price(simple.getPrice())
                    .storeCode(simple.getStoreCode())
                    .packSize(simple.getPackSize())
                    .shipmentType(simple.getShipmentType())
                    .specialPrice(simple.getSpecialPrice())
                    .images(simple.getImages())
                    .mobileImages(simple.getMobileImages())
                    .promotions(simple.getPromotions())
                    .sku(simple.getSku())
                    .nonMemberNearestPrice(simple.getNonMemberNearestPrice())
                    .build();
            list.add(item);
        }
        return list;
    }

    @Override
    public void onProductClicked(ProductInfo productInfo, int position) {
        // Position is zero-based in the params, and the analytics call adds 1. The first row is
        // sent to openProductDetails as 0 and tracked as 1.
        ProductDetailsParams params = new ProductDetailsParams(itemData.searchTerm(), searchType,
            listView.getScreenName(), position, listView.isFiltersApplied());
        productListController.openProductDetails(
            productInfo,
            sourceType,
            params
        );
        getComponent().createProductDetailAnalytics().trackProductView(productInfo,params.pageSelection,params.position + 1);
    }

    @Override
    public void onViewItemClicked(View view, int position) {

    }

    @Override
    public void onSuggestionClicked(String query) {

    }


    @Override
    public void onLoadMore() {
        // The page number is raised before the request. onLoadFailed steps it back if this page
        // fails, so the next load-more asks for the same page again.
        pageNumber++;
        fetchProducts();
    }

    @Override
    public void onSortChanged(String sortOption) {
        Toast.makeText(getContext(), sortOption, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onScrollIdle() {
        // requireNonNull throws if the fragment is no longer attached to an activity. The keyboard
        // is hidden only while a view exists.
        InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getActivity())
            .getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null && getView() != null) {
            imm.hideSoftInputFromWindow(
                getView().getWindowToken(), 0);
        }
    }

    @Override
    public void onFilterClicked() {
        // Only the first call takes a copy. Every later open passes that same snapshot, even after
        // onFilterApplied has replaced itemData.
        if (pendingItemData == null) {
            pendingItemData = itemData;
        }
        listView.trackFilterOpened();
        productListController.openFilter(pendingItemData, filterData, clearFilters, newInStore, this);
    }

    @Override
    public void onProductList(ProductList productList,
                              ProductListRepository.ListRequestSource requestSource) {
        // An empty first page shows the empty state and records a search with a count of "0". An
        // empty later page still goes through showProductList, adding no rows. The filter button
        // follows whether this response has filters.
        if (CollectionUtils.isEmpty(productList.getResults()) && pageNumber == 1) {
            showEmptyState();
            searchEventTracker.trackSearchResult(itemData.searchTerm(), String.valueOf(0),
                searchType, productList.getRequestId(), pageNumber);
        } else {
            showProductList(productList, requestSource);
        }
        if (productList.getFilters() != null && !productList.getFilters().isEmpty()) {
            listView.setFilterButtonVisible(true);
        } else {
            listView.setFilterButtonVisible(false);
        }
    }

    /**
     * Search analytics are sent only when there is a search term and the result came from the
     * repository (PRODUCT_LIST). Filter-dialog results arrive as DEFAULT and are not tracked.
     */
    private void showProductList(ProductList productList,
                                 ProductListRepository.ListRequestSource requestSource) {
        if (productList != null) {
            List<ProductInfo> productInfo = convertResults(productList.getResults());
            PlpInfo plpInfo = toPlpInfo(productList);
            showProducts(productInfo, plpInfo);
            if (itemData != null && !TextUtils.isEmpty(itemData.searchTerm()) && requestSource ==
                                                                              ProductListRepository.ListRequestSource.PRODUCT_LIST) {
                searchEventTracker.trackSearchResult(itemData.searchTerm(),
                    String.valueOf(plpInfo.getTotalCount()), searchType,
                    productList.getRequestId(), pageNumber);
            }
        }
    }

    /**
     * Recommendation lists never show the filter button on page 1. Non-empty results are tracked
     * as SearchType.RECOMMENDED along with the product term ("similar" or "interested").
     */
    @Override
    public void onRecommendations(List<ProductsItem> productsItems,
                                  ProductListRepository.ListRequestSource requestSource,
                                  String requestId, String productTerm) {
        if (pageNumber == 1) {
            listView.setFilterButtonVisible(false);
        }
        if (CollectionUtils.isEmpty(productsItems) && pageNumber == 1) {
            showEmptyState();
        } else {
            PlpInfo plpInfo = toSimilarPlpInfo(productsItems);
            showProducts(convertProductsItems(productsItems), plpInfo);
            if (itemData != null && !TextUtils.isEmpty(itemData.searchTerm()) && requestSource ==
                                                                              ProductListRepository.ListRequestSource.PRODUCT_LIST) {
                searchEventTracker.trackRecommendedResult(itemData.searchTerm(),
                    String.valueOf(plpInfo.getTotalCount()), SearchType.RECOMMENDED
                    , requestId, pageNumber, productTerm);
            }
        }
    }

    @Override
    public void onError(HttpError error,
                        ProductListRepository.ListRequestSource requestSource) {
        // Errors are tracked only for repository searches that have a term. Every error then goes
        // through onLoadFailed's page-based handling.
        if (itemData != null && !TextUtils.isEmpty(itemData.searchTerm()) && requestSource ==
                                                                             ProductListRepository.ListRequestSource.PRODUCT_LIST) {
            searchEventTracker.trackSearchError(itemData.searchTerm(), searchType, error,
                getContext(), pageNumber);
        }
        onLoadFailed();
    }

    /**
     * Marks the first load finished. The placeholder and zero-result text appear only when no rows
     * have been collected on any earlier page.
     */
    private void showEmptyState() {
        listView.setInitialLoad(false);
        if (pageNumber == 1) {
            listView.setFilterButtonVisible(false);
        } else {
            pageNumber = pageNumber - 1;
        }
        if (products.isEmpty()) {
            listView.updateResultText(0, itemData.searchTerm(), title);
            listView.showEmptyState();
        }
    }

    /**
     * Recently viewed and previous bought report an empty first page to the host instead of
     * showing the placeholder. Nothing happens if no listener was set.
     */
    private void notifyEmpty() {
        if (emptyListener != null) {
            emptyListener.onEmpty();
        }
    }

    @Override
    public void onViewedProductsLoaded(List<ProductInfo> products, PlpInfo plpInfo) {
        // Only an empty first page is reported as empty. A later empty page goes to showProducts
        // and adds nothing.
        if (CollectionUtils.isEmpty(products) && pageNumber == 1) {
            notifyEmpty();
        } else {
            showProducts(products, plpInfo);
        }
    }

    @Override
    public void onViewedProductsFailed() {
        onLoadFailed();
    }

    @Override
    public void onPreviousBoughtLoaded(Products products) {
        // Uses the same first-page-only empty rule as onViewedProductsLoaded, with previous-bought
        // data.
        if (CollectionUtils.isEmpty(products.productList()) && pageNumber == 1) {
            notifyEmpty();
        } else {
            showProductsResponse(products);
        }
    }

    @Override
    public void onPreviousBoughtFailed() {
        onLoadFailed();
    }

    @Override
    public void onStop() {
        // The receiver, the repository requests and the recently-viewed listener are all released
        // here, mirroring onStart.
        getComponent().getBroadcastManager().unregisterReceiver(cartUpdateReceiver);
        productListRepository.cancelRequests();
        productListRepository.unregisterListener(this);
        recentlyViewedPresenter.unregisterListener(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // onCreateView loads again, so the recently-viewed request is cancelled only with the view.
        recentlyViewedPresenter.cancelRequests();
        super.onDestroyView();
    }

    @Override
    public void onPrivacyPending() {
    }

    /**
     * The controller gets the updated user before loadProducts refreshes the view and fetches.
     */
    @Override
    public void onPrivacyAccepted() {
        storeCode = userRepository.getPreferredStore().getStoreCode();
        productListController.updateUser(userRepository);
        loadProducts();
    }

    /**
     * Applies the same "ed" rule as applyNewInStoreFilter, but from the passed flag instead of the
     * switch. Rows are cleared and page 1 is fetched directly, with no network check and no slot
     * reload.
     */
    @Override
    public void onInStoreChanged(boolean inStore) {
        pageNumber = 1;
        prepareFilters(inStore);
        if (inStore) {
            storeFormats.clear();
            storeFormats.add("ed");
        } else {
            storeFormats.clear();
        }
        products.clear();
        listView.clearProducts();
        listView.refreshAdapter();
        fetchProducts();
    }

    /**
     * Implemented by the host to react when a recently-viewed or previous-bought list is empty on
     * its first page.
     */
    public interface EmptyListener {

        void onEmpty();
    }

    /**
     * The switch is read only by applyNewInStoreFilter, so it takes effect on the next
     * loadProducts.
     */
    @Override
    public void bindInStoreSwitch(SwitchCompat inStoreSwitch) {
        this.newInSwitch = inStoreSwitch;
    }

    @Override
    public void onKnowMoreClicked() {
        navigator.openExtendedCatalog();
    }

    /**
     * The dialog has already fetched the first filtered page, so it is shown directly and not
     * requested again. A null list leaves the screen unchanged. The new itemData is used by later
     * load-more requests.
     */
    @Override
    public void onFilterApplied(ProductList productList, FilterData filterData,
                                ItemData itemData, boolean filtersApplied) {
        if (productList != null) {
            pageNumber = 1;
            this.filterData = filterData;
            listView.showLoading();
            this.itemData = itemData;
            if (filtersApplied) {
                listView.setFiltersApplied(true);
                // Tracks the applied filters using the same FiltersItem list that the repository
                // would send.
                listView.trackFiltersApplied(productListRepository.toFilterItems(this.itemData));
            } else {
                listView.setFiltersApplied(false);
            }
            products.clear();
            listView.clearProducts();
            listView.setSearchState(this.itemData.searchTerm(), searchType);
            listView.setSearchMode(true);
            // DEFAULT keeps this filter result out of search analytics in showProductList.
            showProductList(productList, ProductListRepository.ListRequestSource.DEFAULT);
        }
    }

    @Override
    public void onRetry() {
        loadProducts();
    }

    /**
     * Whatever this returns becomes filterData in prepareFilters, which onFilterClicked then
     * passes to the filter dialog.
     */
    private FilterData getFilterData() {
        return null;
    }
}
