/*
 * Shows the category list as a child tab and passes taps up to the parent fragment. onAttach takes
 * the parent fragment as the selection listener and fetches analytics. onCreateView builds the
 * view only once and binds a ViewLifecycleBinder to this fragment's lifecycle. onViewCreated
 * observes categories from the activity-scoped CategoryListingViewModel, which
 * CategoryListingFragment fills. The "shop_by_categories" event is logged at attach time if the
 * tab is already visible, and later whenever the visibility hint turns true.
 */
package future.feature.categorylisting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import future.commons.fragment.BaseFragment;
import future.feature.categorylisting.ui.AllCategoriesView;
import future.feature.categorylisting.ui.RealAllCategoriesView;
import future.feature.product.network.model.ListModel;

import java.util.Objects;

public class AllCategoriesFragment extends BaseFragment implements RealAllCategoriesView.AllCategoriesListener {

    private OnCategorySelectedListener listener;
    private AllCategoriesView view;
    private CategoryListingAnalytics analytics;

    public interface OnCategorySelectedListener {
        void onCategorySelected(String parentId, String activeId);
    }

    public static AllCategoriesFragment newInstance() {
        return new AllCategoriesFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment must implement OnCategorySelectedListener, or this cast throws
        // ClassCastException. A null parent leaves listener null, and selections are then ignored.
        this.listener = (OnCategorySelectedListener) getParentFragment();
        this.analytics = getComponent().getCategoryListingAnalytics();

        // setUserVisibleHint can run before attach, while analytics is still null, so a tab that
        // is already visible gets its event logged here instead.
        if (getUserVisibleHint())
            if(analytics!=null)
                analytics.trackEvent("shop_by_categories");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser)
            if(analytics!=null)
                analytics.trackEvent("shop_by_categories");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view outlives view recreation. On reuse its root must first be removed from the old
        // parent, because a View that still has a parent cannot be returned for a new container.
        if (view == null) {
            view = getComponent().getViewFactory().createAllCategoriesView(container, this);
            final ViewLifecycleBinder binder = getComponent().getViewLifecycleBinder();
            binder.setView(view);
            binder.bindLifecycle(getLifecycle());
        } else if (view.getRootView().getParent() != null) {
            ((ViewGroup) view.getRootView().getParent()).removeView(view.getRootView());
        }

        return view.getRootView();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to the activity, so this is the same instance that
        // CategoryListingFragment fills in onFiltersLoaded.
        ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(CategoryListingViewModel.class).getCategories()
                .observe(this, this::showCategories);

    }

    private void showCategories(final ListModel listModel) {
        view.showCategories(listModel);
    }

    @Override
    public void onCategorySelected(final String parentId, final String categoryId, final String categoryName) {
        if (listener != null) {
            listener.onCategorySelected(parentId, categoryId);
            // The "-1" position makes buildCategoryBundle leave out the position parameter.
            getComponent().getCategoryListingAnalytics().trackProductListing(categoryName,"Shop By Categories","-1");
        }
    }

}
