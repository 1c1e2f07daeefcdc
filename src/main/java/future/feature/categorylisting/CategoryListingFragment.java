/*
 * Hosts the category and brand tabs, loads the category tree for the preferred store, and turns
 * selections into navigation. onCreate collects collaborators from the component and the
 * activity-scoped CategoryListingViewModel. On the first view creation only, onViewCreated resets
 * the view, registers with CategoryFiltersPresenter and starts a fetch. onFiltersLoaded splits the
 * result into categories and brands on the ViewModel, where the child tabs observe them. While the
 * fragment is shown, preferred-store changes trigger a reload. Tab and toolbar events arrive
 * through the listener interfaces and end in AppNavigator calls. onDestroy cancels pending
 * presenter requests and drops both listeners.
 */
package future.feature.categorylisting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import future.commons.factory.AppNavigator;
import future.commons.fragment.BaseFragment;
import future.commons.network.model.HttpError;
import future.commons.schema.PreferredStoreDetails;
import future.feature.cart.CartRepository;
import future.feature.category.CategoryFiltersPresenter;
import future.feature.categorylisting.ui.CategoriesView;
import future.feature.product.network.model.FiltersModel;
import future.feature.userrespository.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class CategoryListingFragment extends BaseFragment implements CategoryFiltersPresenter.Listener,
        AllCategoriesFragment.OnCategorySelectedListener, BrandsFragment.OnBrandSelectedListener, CategoriesView.CategoriesListener {

    private AppNavigator navigator;
    private CartRepository cartRepository;
    private UserRepository userRepository;

    private CategoriesView view;
    private CategoryFiltersPresenter categoryPresenter;
    private CategoryListingViewModel viewModel;
    private boolean firstLoad = true;

    public static CategoryListingFragment newInstance() {
        return new CategoryListingFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cartRepository = getComponent().getCartRepository();
        userRepository = getComponent().getUserRepository();
        navigator = getComponent().createFlowRouter();
        categoryPresenter = getComponent().getCategoryFiltersPresenter();

        // The fragment is the owner, so values arrive only once it is started, which is after
        // onCreateView has set view.
        getComponent().getLoggedInState()
                .observe(this, this::updateCartIcon);

        // The activity scope lets AllCategoriesFragment and BrandsFragment read the same instance
        // this fragment fills.
        viewModel = ViewModelProviders.of(getActivity()).get(CategoryListingViewModel.class);

    }

    private void updateCartIcon(Boolean loggedIn) {
        view.setCartIcon(loggedIn);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view survives view recreation. On reuse its root is detached from the old parent,
        // because a View with a parent cannot be returned again.
        if (this.view == null) {
            this.view = getComponent().getViewFactory().createCategoriesView(container, getChildFragmentManager());
            this.view.registerListener(this);
        } else if (this.view.getRootView().getParent() != null) {
            ((ViewGroup) this.view.getRootView().getParent()).removeView(view.getRootView());
        }
        return this.view.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view and the presenter registration outlive view recreation, so they are set up once
        // per fragment instance. Later reloads come only from store changes.
        if (firstLoad) {
            firstLoad = false;
            this.view.reset();
            categoryPresenter.registerListener(this);
            loadCategories();
        }

        // The view lifecycle owner ends this observation when the view is destroyed, so
        // re-observing on recreation does not pile up observers.
        cartRepository.getCartCount().observe(getViewLifecycleOwner(),
                this::updateCartCount);

        // New tab fragments are created on every view creation and handed to showTabs.
        AllCategoriesFragment categoriesFragment = AllCategoriesFragment.newInstance();
        BrandsFragment brandsFragment = BrandsFragment.newInstance();

        this.view.showTabs(categoriesFragment, brandsFragment);
    }

    private void updateCartCount(Integer cartCount) {
        this.view.setCartCount(cartCount);
    }

    private void onStoreChanged(PreferredStoreDetails preferredStoreDetails) {
        loadCategories();
    }

    private void observeStoreDetails() {
        // The fragment is the owner, and LiveData gives a newly active observer its current value.
        // So if a store is already set, resubscribing on show reloads categories at once.
        userRepository.getPreferredStoreLiveData()
                .observe(this, this::onStoreChanged);
    }

    private void stopObservingStore() {
        // Both checks matter because this can run on a hide event that comes before onCreate has
        // assigned userRepository.
        if (userRepository != null && userRepository.getPreferredStoreLiveData() != null)
            userRepository.getPreferredStoreLiveData().removeObservers(this);
    }

    private void loadCategories() {
        String storeCode = userRepository.getPreferredStore().getStoreCode();
        // The selected category may be null if the ViewModel never had one set.
        categoryPresenter.fetchCategoryTree(storeCode, viewModel.getSelectedCategory().getValue());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Store changes are followed only while the fragment is visible; hiding it stops the
        // observation.
        if (!hidden) {

            view.selectAllCategories();

            observeStoreDetails();

        } else {
            stopObservingStore();
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view.unregisterListener(this);
        }

        // Cancelling before unregistering stops in-flight requests from reporting back into this
        // fragment.
        categoryPresenter.cancelRequests();
        categoryPresenter.unregisterListener(this);

        super.onDestroy();
    }

    @Override
    public void onCategorySelected(String parentId, String activeId) {
        // The parent id becomes the single category filter and activeId marks the chosen child.
        // Brand fields stay empty.
        List<String> categoryIdList = new ArrayList<>();
        categoryIdList.add(parentId);
        openProductListing(categoryIdList, activeId, "", new ArrayList<>());
    }

    @Override
    public void onBrandSelected(String brandName, String brandId, Boolean fromBanner) {
        List<String> brandIdList = new ArrayList<>();
        brandIdList.add(brandId);
        // A brand selection sends an empty category list and an empty activeId. fromBanner is not
        // passed on.
        openProductListing(new ArrayList<>(), "", brandName, brandIdList);
    }

    @Override
    public void onSearchClicked() {
        navigator.openSearch();
        getComponent().getSearchAnalytics().trackPageSelection("Shop By Categories");
    }

    @Override
    public void onCartClicked() {
        navigator.openBasket(false, false);
    }

    void openProductListing(List<String> categoryList, String activeId, String brandName, List<String> brandIdList) {

        // Brand ids come before activeId in the navigator's argument order, unlike in this
        // method's parameters.
        navigator.openProductListing(categoryList, brandIdList,activeId ,brandName, "", "Shop By Categories");

    }

    @Override
    public void onFiltersLoaded(FiltersModel filtersModel) {

        if (filtersModel != null) {

            // Index 0 holds categories and index 1 holds brands. A list with fewer than two
            // entries throws IndexOutOfBoundsException.
            viewModel.setCategories(filtersModel.getListValues().get(0));
            viewModel.setBrands(filtersModel.getListValues().get(1));

        } else {
            // A null result is treated the same as a network error, but without the analytics
            // event.
            view.showErrorState();
        }
    }

    @Override
    public void onError(HttpError error) {
        getComponent().getCategoryListingAnalytics().trackError("Shop By Categories",error);
        view.showErrorState();
    }
}
