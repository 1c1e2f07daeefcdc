/*
 * Builds the product-listing screen: a toolbar with search and cart actions, a basket button, and
 * a ViewPager of ProductListFragment tabs with a TabLayout strip. Each show method sets the title,
 * builds one or more fragments through createProductFragment and installs a fresh TabPagerAdapter.
 * Only the category path keeps the tab strip visible and tracks tab selection. Fragments capture
 * searchType, searchQuery and sourceType when they are created, and setTitle reads searchType, so
 * those setters must run before a show call to take effect. Toolbar and basket clicks go to the
 * registered listeners or to the navigator, and an empty fragment leads to navigator.showRetry.
 */
package future.feature.plp.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.tabs.TabLayout;

import future.commons.adapter.TabPagerAdapter;
import future.commons.factory.ListenerBase;
import future.feature.category.network.model.ChildrenItem;
import future.feature.category.network.schema.Category;
import future.feature.categorylisting.CategoryListingAnalytics;
import future.feature.home.network.model.CategoryName;
import future.feature.home.network.model.CategoryNameItem;
import future.feature.basket.network.model.FiltersData;
import future.feature.basket.network.model.ItemData;
import future.feature.plp.ApiRequestType;
import future.feature.plp.ScreenTracker;
import future.feature.plp.SourceType;
import future.feature.product.ProductListFragment;
import future.feature.search.SearchType;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RealPlpView extends ListenerBase<PlpView.PlpViewListener> implements PlpView,
        ProductListFragment.EmptyListener {
    @BindView(R.id.go_to_basket)
    AppCompatButton proceedToBasket;

    @BindView(R.id.tabs_product_list)
    TabLayout tabs;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.viewpager_product_list)
    ViewPager viewPager;

    /**
     * Receives this view's back-navigation and retry requests.
     */
    private final RealPlpViewListener navigator;
    private final CategoryListingAnalytics listingAnalytics;
    /**
     * Starts as NA; any other value turns the search menu item, and the title, into back actions.
     */
    private SearchType searchType = SearchType.NA;
    private String searchQuery = "";
    /**
     * Null until setSourceType is called, so fragments created before that receive a null source.
     */
    private SourceType sourceType;

    protected RealPlpView(LayoutInflater layoutInflater, ViewGroup parent,
            RealPlpViewListener navigator, CategoryListingAnalytics listingAnalytics) {
        this.navigator = navigator;
        this.listingAnalytics = listingAnalytics;

        // setupToolbar uses the toolbar and basket button of this layout, so it must follow
        // setRootView.
        setRootView(layoutInflater.inflate(R.layout.fragment_product_list_dialog, parent, false));
        setupToolbar();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupToolbar() {
        toolbar.inflateMenu(R.menu.menu_toolbar_search);
        // A custom action view does not trigger the menu item click listener, so the cart's view
        // gets its own listener.
        toolbar.getMenu().findItem(R.id.menu_cart).getActionView()
                .setOnClickListener(this::onCartClicked);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClicked);
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);

        proceedToBasket.setOnClickListener(this::onProceedClicked);
    }

    private void onCartClicked(View v) {
        notifyBasketListeners();
    }

    private boolean onMenuItemClicked(MenuItem menuItem) {
        // Only the search item is handled, and every click returns true, marking it consumed. With
        // searchType NA the listeners are asked to open search; otherwise the item navigates back.
        switch (menuItem.getItemId()) {
            case R.id.menu_search:
                if (searchType == SearchType.NA) {
                    notifySearchListeners();
                } else {
                    navigator.navigateBack();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void onNavigationClicked(View v) {
        navigator.navigateBack();
    }

    private void onProceedClicked(View view) {
        notifyBasketListeners();
    }

    @Override
    public void setCartCount(int count) {
        MenuItem cartItem = toolbar.getMenu().findItem(R.id.menu_cart);
        AppCompatTextView orderCartText = cartItem.getActionView()
                .findViewById(R.id.tv_cart_quantity);
        // A count of zero or less hides both the basket button and the badge. For a count of 3,
        // both show and the badge reads 3.
        if (count > 0) {
            proceedToBasket.setVisibility(View.VISIBLE);
            orderCartText.setVisibility(View.VISIBLE);
            orderCartText.setText(String.valueOf(count));

        } else {
            proceedToBasket.setVisibility(View.GONE);
            orderCartText.setVisibility(View.GONE);
        }
    }

    private void showCategoryTabs(ItemData inParam, Category category, String searchTerm,
            CategoryName categoryName, int position, FragmentManager childFragmentManager) {
        setTitle(searchTerm);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(childFragmentManager);

        // Category-id filter, used only when no inParam was passed.
        List<String> containsList = new ArrayList<>();
        containsList.add(category.getIdCatalogCategory());
        List<FiltersData> allFiltersData = new ArrayList<>();
        allFiltersData.add(FiltersData.create("category", containsList));

        if (inParam == null) {
            inParam = ItemData.builder().allFilterList(allFiltersData).build();
        }

        // The first tab lists the whole category, or the caller's own filters, and is labelled
        // with the all-categories string.
        ProductListFragment fragment = createProductFragment(inParam, ApiRequestType.DEFAULT, searchType, null,
                getString(R.string.all_categories_tab));

        tabPagerAdapter.addFragment(fragment, getString(R.string.all_categories_tab));

        List<ChildrenItem> children = category.getChildren();
        // Each child tab replaces the parent's filters with its own category id and copies only
        // id, price filters, request type, title and search term from the parent model.
        final ItemData parentModel = inParam;
        if (children != null) {
            for (ChildrenItem childrenItem : children) {
                List<String> childIds = new ArrayList<>();
                childIds.add(childrenItem.getIdCatalogCategory());
                List<FiltersData> childFilters = new ArrayList<>();
                childFilters.add(FiltersData.create("category", childIds));

                ItemData modelForChildren = ItemData.builder()
                        .allFilterList(childFilters)
                        .id(parentModel.id())
                        .priceFilterList(parentModel.priceFilterList())
                        .apiRequestType(parentModel.apiRequestType())
                        .plpTitle(parentModel.plpTitle())
                        .searchTerm(parentModel.searchTerm())
                        .build();

                // The child fragment's title is the child's own name, while its tab label may come
                // from categoryName instead.
                ProductListFragment childFragment = createProductFragment(modelForChildren,
                        ApiRequestType.DEFAULT, searchType, null, childrenItem.getName());

                String tabTitile = getChildTabTitle(childrenItem, categoryName) ;
                tabPagerAdapter.addFragment(childFragment, tabTitile);
            }
        }
        // The current item is set before the tabs are linked. Position 0 opens the all-categories
        // tab, and position k opens the k-th child.
        viewPager.setAdapter(tabPagerAdapter);
        viewPager.setCurrentItem(position);
        tabs.setupWithViewPager(viewPager);
        // Tab-selection analytics is attached only on this path, not for brand, search or request
        // listings.
        setupTabSelection();
    }

    /**
     * Uses the name of the first categoryName tree item whose categoryId equals the child's parsed
     * id; for child id "42" and a tree item with categoryId 42, that item's name wins.
     * Integer.parseInt throws NumberFormatException for a non-numeric id, but it only runs when a
     * non-empty tree is given.
     */
    private String getChildTabTitle(ChildrenItem childrenItem, CategoryName categoryName) {
        String tabTitle= childrenItem.getName(); // bydefault use it.
        if (categoryName!=null && categoryName.categoryTree().size() >0) {
            for (CategoryNameItem categoryNameItem : categoryName.categoryTree()) {
                if ( Integer.parseInt(childrenItem.getIdCatalogCategory()) == categoryNameItem.categoryId()) {
                    tabTitle = categoryNameItem.name();
                    break;
                }
            }
        }
        return tabTitle;
    }

    private void showBrandTabs(ItemData model, String brandName, String brandId,
            FragmentManager childFragmentManager) {
        setTitle(brandName);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(childFragmentManager);

        List<String> containsList = new ArrayList<>();
        containsList.add(brandId);
        List<FiltersData> allFiltersData = new ArrayList<>();
        allFiltersData.add(FiltersData.create("brand", containsList));

        // Same fallback as the category path: without a model, the listing filters on the brand id
        // alone.
        if (model == null) {
            model = ItemData.builder().allFilterList(allFiltersData).build();
        }

        // The brand name is both the fragment title and the single tab's label, and the tab strip
        // is hidden afterwards.
        ProductListFragment fragment = createProductFragment(model, ApiRequestType.DEFAULT, searchType, null,
                brandName);

        tabPagerAdapter.addFragment(fragment, brandName);
        viewPager.setAdapter(tabPagerAdapter);
        tabs.setupWithViewPager(viewPager);

        tabs.setVisibility(View.GONE);
    }

    /**
     * For a model whose only filter is a single category or brand value, the label is that
     * filter's name. Otherwise it is the search term, or an empty string when that is null or
     * empty.
     */
    private String resolveTabTitle(ItemData model, String searchTerm) {
        if (isCategoryOnly(model) || isBrandOnly(model)) {
            return model.allFilterList().get(0).name();
        }
        return !TextUtils.isEmpty(searchTerm) ? searchTerm : "";
    }

    private void showSearchTabs(ItemData model, FragmentManager childFragmentManager) {
        // model must be non-null, since its search term is read first.
        String searchTerm = model.searchTerm();
        setTitle(searchTerm);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(childFragmentManager);

        // A null request type selects the plain fragment, so the sku argument is not
        // used.
        ProductListFragment fragment = createProductFragment(model, null, searchType, "", searchTerm);

        tabPagerAdapter.addFragment(fragment, resolveTabTitle(model, searchTerm));
        viewPager.setAdapter(tabPagerAdapter);
        tabs.setupWithViewPager(viewPager);

        tabs.setVisibility(View.GONE);
    }

    private void notifySearchListeners() {
        // Every registered listener receives the same callback.
        final Set<PlpViewListener> listeners = getListeners();
        for (final PlpViewListener l : listeners) {
            l.onSearchRequested();
        }
    }

    private void notifyBasketListeners() {
        final Set<PlpViewListener> listeners = getListeners();
        for (final PlpViewListener l : listeners) {
            l.onBasketClicked();
        }
    }

    @Override
    public void showCategory(ItemData inParam, Category category, String pdpCategory,
            CategoryName categoryName, int position, FragmentManager childFragmentManager) {
        showCategoryTabs(inParam, category, pdpCategory, categoryName, position, childFragmentManager);
    }

    @Override
    public void showBrand(ItemData inParam, String brandName, String brandId,
            FragmentManager childFragmentManager) {
        showBrandTabs(inParam, brandName, brandId, childFragmentManager);
    }

    @Override
    public void setSourceType(SourceType sourceType) {
        this.sourceType = sourceType;
        // Only CHAT hides the search and cart items, and no other value shows them again. A null
        // argument throws NullPointerException from equals.
        if(sourceType.equals(SourceType.CHAT)){
            toolbar.getMenu().findItem(R.id.menu_search).setVisible(false);
            toolbar.getMenu().findItem(R.id.menu_cart).setVisible(false);
        }
    }

    @Override
    public void showRequestTab(ItemData inParam, ApiRequestType apiRequestType,
            FragmentManager childFragmentManager, String sku, final ScreenTracker screenTracker) {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(childFragmentManager);
        final String searchTerm;
        // apiRequestType must be non-null, because a switch on a null enum throws
        // NullPointerException. Each named type sets its own title and adds one fragment with that
        // type and the given sku but no fragment title; the tab labels stay unseen because the
        // strip is hidden below.
        switch (apiRequestType) {
            case PREVIOUS_BOUGHT:
                setTitle(getString(R.string.previously_bought));

                tabPagerAdapter
                        .addFragment(createProductFragment(inParam, ApiRequestType.PREVIOUS_BOUGHT,
                                searchType, sku, null), "previously_bought");
                break;

            case RECENTLY_VIEWED:
                setTitle(getString(R.string.recently_viewed));
                tabPagerAdapter.addFragment(
                        createProductFragment(inParam, ApiRequestType.RECENTLY_VIEWED, searchType,
                                sku, null), "recently_viewed");

                break;

            case OFFERS_FOR_YOU:
                setTitle(getString(R.string.offers_for_you));
                tabPagerAdapter.addFragment(
                        createProductFragment(inParam, ApiRequestType.OFFERS_FOR_YOU, searchType,
                                sku, null), "offers_for_you");
                break;

            case NEW_IN_STORE:
                setTitle(getString(R.string.new_in_store));
                tabPagerAdapter.addFragment(
                        createProductFragment(inParam, ApiRequestType.NEW_IN_STORE, searchType,
                                sku, null), "new_in_store");
                break;

            case SIMILAR_PRODUCT:
                setTitle(getString(R.string.similar_products));
                tabPagerAdapter.addFragment(
                        createProductFragment(inParam, ApiRequestType.SIMILAR_PRODUCT, searchType,
                                sku, null), "Similar Products");
                // Only the similar-product and members-also-buy listings report a screen view; for
                // the other types screenTracker is not touched and may be null.
                screenTracker.trackScreen("similar_product");
                break;

            case MEMBERS_ALSO_BUY:
                setTitle(getString(R.string.members_also_buy));
                tabPagerAdapter.addFragment(
                        createProductFragment(inParam, ApiRequestType.MEMBERS_ALSO_BUY, searchType,
                                sku, null), "Members Also Buy");
                screenTracker.trackScreen("members_also_buy");
                break;

            case DEFAULT:
            default:
                // The title falls back from plpTitle to searchTerm to an empty string. For
                // plpTitle "" and searchTerm "milk" it is "milk"; for a null inParam it is empty,
                // and setTitle then shows the generic products string. Unlike the other cases,
                // this value is also passed on as the fragment title.
                searchTerm = inParam != null
                        ? TextUtils.isEmpty(inParam.plpTitle())
                        ? inParam.searchTerm()
                        : inParam.plpTitle()
                        : "";
                setTitle(searchTerm);

                tabPagerAdapter.addFragment(
                        createProductFragment(inParam, ApiRequestType.DEFAULT, searchType,
                                sku, searchTerm), "default");
        }

        // Every request listing has exactly one tab, so the strip is hidden.
        viewPager.setAdapter(tabPagerAdapter);
        tabs.setupWithViewPager(viewPager);
        tabs.setVisibility(View.GONE);
    }

    private void setupTabSelection() {
        // Only the first callback reports to listingAnalytics, passing the tab's values. The other
        // two do nothing.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listingAnalytics
                        .trackSubCategoryListing(String.valueOf(tab.getText()), tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * A non-null request type selects newInstanceForApi, which receives the type and sku; null
     * selects newInstance, which takes neither. Both read sourceType and searchQuery from this
     * view at this moment and register this view for empty results.
     */
    private ProductListFragment createProductFragment(ItemData model,
            ApiRequestType apiRequestType,
            SearchType searchType, String sku, String pdpTitle) {
        ProductListFragment fragment;

        if (apiRequestType != null) {
            fragment = ProductListFragment
                    .newInstanceForApi(apiRequestType,
                            sourceType,
                            sku, searchQuery, pdpTitle, model, searchType);
            fragment.setEmptyListener(this);
        } else {
            fragment = ProductListFragment
                    .newInstance(sourceType, searchQuery, pdpTitle, model, searchType);
            fragment.setEmptyListener(this);
        }
        return fragment;
    }

    public interface RealPlpViewListener {
        void navigateBack();

        void showRetry();
    }

    @Override
    public void showSearch(ItemData inParam, FragmentManager childFragmentManager) {
        showSearchTabs(inParam, childFragmentManager);
    }

    /**
     * An empty listing in any tab asks the navigator for the retry state.
     */
    @Override
    public void onEmpty() {
        showRetry();
    }

    @Override
    public void showRetry() {
        navigator.showRetry();
    }

    @Override
    public void setCartIcon(boolean enableCartIcon) {
        // Resets the cart image on every call and only changes whether it is enabled.
        MenuItem cartItem = toolbar.getMenu().findItem(R.id.menu_cart);
        ImageView cartIcon = cartItem.getActionView().findViewById(R.id.iv_cart);
        cartIcon.setImageResource(R.drawable.svg_cart);
        cartIcon.setEnabled(enableCartIcon);
    }

    /**
     * Falls back to the products string when the term is null or empty. The title click listener
     * is added only when searchType is not NA and is never removed, so setSearchType must precede
     * the show call.
     */
    private void setTitle(String searchTerm) {
        AppCompatTextView title = toolbar.findViewById(R.id.title);
        title.setText(TextUtils.isEmpty(searchTerm) ? getString(R.string.products) : searchTerm);

        if (searchType != SearchType.NA) {
            title.setOnClickListener(this::onTitleClicked);
        }
    }

    private void onTitleClicked(View v) {
        navigator.navigateBack();
    }

    @Override
    public boolean isCategoryOnly(ItemData inParam) {
        // True for a null model, or for exactly one filter named category, case-insensitively,
        // holding exactly one value, with no price filters; CollectionUtils.isEmpty treats a null
        // list as empty. Example: [category: 12] with no price filters gives true, while
        // [category: 12, 13] or an added brand filter gives false.
        return inParam == null || (!CollectionUtils.isEmpty(inParam.allFilterList())
                && CollectionUtils.isEmpty(inParam.priceFilterList())
                && inParam.allFilterList().size() == 1
                && "category".equalsIgnoreCase(inParam.allFilterList().get(0).name())
                && inParam.allFilterList().get(0).values().size() == 1);
    }

    @Override
    public boolean isBrandOnly(ItemData inParam) {
        // Same test as isCategoryOnly with the filter name brand. A null model returns true here
        // too, so a null model counts as both.
        return inParam == null || (!CollectionUtils.isEmpty(inParam.allFilterList())
                && CollectionUtils.isEmpty(inParam.priceFilterList())
                && inParam.allFilterList().size() == 1
                && "brand".equalsIgnoreCase(inParam.allFilterList().get(0).name())
                && inParam.allFilterList().get(0).values().size() == 1);
    }

    @Override
    public void setSearchQuery(String searchQuery) {
        // Read by createProductFragment, so it only reaches fragments created after this call.
        this.searchQuery = searchQuery;
    }

    @Override
    public void setSearchType(SearchType searchType) {
        // Read at click time by onMenuItemClicked, and by setTitle and createProductFragment when
        // a show method runs.
        this.searchType = searchType;
    }
}
