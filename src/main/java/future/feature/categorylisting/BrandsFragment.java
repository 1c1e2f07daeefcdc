/*
 * Brands tab: shows brands grouped by first letter and reports the chosen brand to the parent
 * fragment. onCreateView builds a new view and a new BrandsController each time. onViewCreated
 * observes brands from the activity-scoped CategoryListingViewModel and passes each list through
 * the controller's groupByLetter before display. onStart rebinds the controller's listener
 * registration to the lifecycle. A selection reaches the parent as OnBrandSelectedListener with
 * fromBanner set to false, followed by a brand_listing analytics event.
 */
package future.feature.categorylisting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import future.commons.fragment.BaseFragment;
import future.feature.categorylisting.ui.BrandsView;
import future.feature.categorylisting.ui.RealBrandsView;
import future.feature.product.network.model.ListModel;

import java.util.Objects;

public class BrandsFragment extends BaseFragment implements RealBrandsView.BrandsListener {

    private OnBrandSelectedListener listener;
    private BrandsView view;
    private BrandsController controller;
    private CategoryListingAnalytics analytics;

    public interface OnBrandSelectedListener {
        void onBrandSelected(String brandName, String brandId, Boolean fromBanner);
    }

    public static BrandsFragment newInstance() {
        return new BrandsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment must implement OnBrandSelectedListener or this cast throws. A null
        // parent makes onBrandSelected do nothing.
        this.listener = (OnBrandSelectedListener) getParentFragment();
        this.analytics = getComponent().getCategoryListingAnalytics();

        // This covers a tab that is already visible when it attaches; later changes in visibility
        // are handled in setUserVisibleHint.
        if (getUserVisibleHint()) {
            analytics.trackEvent("shop_by_brands");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // The hint can be set before onAttach has assigned analytics, hence the null check.
            if(analytics!=null)
                analytics.trackEvent("shop_by_brands");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is rebuilt on every call, so the controller is recreated to wrap the new view
        // instance.
        this.view = getComponent().getViewFactory().createBrandsView(container, this);
        this.controller = getComponent().createBrandsController(view);
        return view.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(CategoryListingViewModel.class).getBrands()
                .observe(this, this::showBrands);
    }

    private void showBrands(final ListModel listModel) {
        // The controller is assigned in onCreateView, before onViewCreated starts this
        // observation, so it is set by the time data arrives.
        view.showBrands(controller.groupByLetter(listModel));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The controller's observer removes itself on stop, so binding again on each start
        // restores registration for the next start/stop cycle.
        controller.bindLifecycle(getLifecycle());
    }

    @Override
    public void onBrandSelected(String brandName, String brandId) {
        if (listener != null) {
            // This tab always reports fromBanner as false.
            listener.onBrandSelected(brandName, brandId,false);
            if (analytics != null)
                analytics.trackBrandListing(brandName,"shop_by_brands");
        }
    }

}
