/*
 * Fragment that shows one did-you-forget list, chosen by the id in its arguments: recently viewed
 * items, items priced 1 to 99, or items with offers. onAttach clears all three flags in the cart
 * preferences. onCreateView builds or reuses its view, creates the list controller and loads page
 * 1 unless the flag for its id is set; onStart then ties the list controller to the fragment
 * lifecycle. nextPage and onRetry move through pages, and the same id picks the request each time.
 */
package future.feature.basket;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.cart.CartPreferences;
import app.ui.BaseFragment;
import future.feature.basket.network.model.FilterValueData;
import future.feature.basket.network.model.ItemData;
import future.feature.basket.network.model.PriceFilterData;
import future.feature.basket.ui.DidYouForgetView;

import java.util.ArrayList;
import java.util.List;

public class DidYouForgetFragment extends BaseFragment
        implements DidYouForgetView.DidYouForgetListener {

    /**
     * Holds the three per-list flags read in consumeFilterFlag.
     */
    CartPreferences filterStore;
    DidYouForgetListController listController;
    BasketController controller;
    private DidYouForgetView view;
    private String didYouForgetId;
    private String baseUrl;
    /**
     * Starts at 1 and grows with each later page. It is reset to 1 for each first load.
     */
    private int page = 1;
    private boolean isMember;
    private ItemData itemData;

    public DidYouForgetFragment() {}

    public static DidYouForgetFragment newInstance(
            String didYouForgetId, String baseUrl, BasketController controller, boolean isMember) {
        final DidYouForgetFragment didYouForgetFragment = new DidYouForgetFragment();
        // The controller is kept as a field; only the id, base URL and member flag go into the
        // arguments.
        didYouForgetFragment.setController(controller);
        final Bundle bundle = new Bundle();
        bundle.putString("did_you_forget_id", didYouForgetId);
        bundle.putString("baseUrl", baseUrl);
        bundle.putBoolean("is_member", isMember);
        didYouForgetFragment.setArguments(bundle);
        return didYouForgetFragment;
    }

    private void setController(BasketController controller) {
        this.controller = controller;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With all three flags cleared, consumeFilterFlag loads the list on the first view
        // creation unless a flag is set again in between.
        filterStore = getCartScreen().provideCartPreferences();
        filterStore.setFlag("recently_viewed", false);
        filterStore.setFlag("under_99", false);
        filterStore.setFlag("offers", false);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            didYouForgetId = getArguments().getString("did_you_forget_id");
            baseUrl = getArguments().getString("baseUrl");
            isMember = getArguments().getBoolean("is_member");
        }
        // The view is built once and kept across view recreation; onDestroyView does not clear it.
        if (view == null) {
            view =
                    getCartScreen()
                            .createBasketItemsView(
                                    inflater,
                                    container,
                                    getFragmentManager(),
                                    this,
                                    getCartScreen().getCart(),
                                    baseUrl,
                                    controller);
        } else {
            // A view can have only one parent, so the kept root is detached from any old parent
            // before it is returned again.
            if (view.getRootView().getParent() != null) {
                ((ViewGroup) view.getRootView().getParent()).removeView(view.getRootView());
            }
        }
        listController = getCartScreen().createDidYouForgetList(view, isMember, didYouForgetId);
        // Starts each view with empty item data; under_99 and offers replace it when they load.
        itemData = ItemData.builder().build();
        consumeFilterFlag(didYouForgetId);
        return view.getRootView();
    }

    // Loads the list unless the flag is set; a set flag is only cleared.
    private void consumeFilterFlag(String forgetId) {
        // An id other than the three cases loads nothing, and a null id makes the switch throw.
        switch (forgetId) {
            case "offers":
                if (!filterStore.getFlag("offers")) {
                    loadFilteredItems(true);
                } else {
                    filterStore.setFlag("offers", false);
                }
                break;
            case "under_99":
                if (!filterStore.getFlag("under_99")) {
                    loadFilteredItems(true);
                } else {
                    filterStore.setFlag("under_99", false);
                }
                break;
            case "recently_viewed":
                if (!filterStore.getFlag("recently_viewed")) {
                    loadFilteredItems(true);
                } else {
                    filterStore.setFlag("recently_viewed", false);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, with this fragment's lifecycle.
        listController.observeLifecycle(this.getLifecycle());
    }

    @Override
    public void onFilterSelected(String id) {}

    public void refreshView() {
        // A page the pager has not laid out yet (the cart answered in the frame that set a new
        // adapter) has no view; it shows the cart as it is once created.
        if (view != null) {
            view.refreshAdapter();
        }
    }

    private void loadFilteredItems(boolean feature) {
        // A first load restarts at page 1; later pages keep the page count that nextPage raised.
        if (feature) page = 1;

        switch (didYouForgetId) {
            case "recently_viewed":
                // Recently viewed needs no item data, only the page and first-load flag.
                listController.loadDidYouForget(page, feature);
                break;

            case "under_99":
                final List<PriceFilterData> priceFilters = new ArrayList<>();
                // One price filter from 1 to 99, given as strings.
                priceFilters.add(
                        PriceFilterData.create("price", FilterValueData.create("1", "99")));
                itemData =
                        ItemData.builder()
                                .searchTerm("")
                                .priceFilterList(priceFilters)
                                .allFilterList(null)
                                .plpTitle("")
                                .id("under_99")
                                .build();
                // under_99 goes through refreshEasyDayItems and offers through fetchEasyDayItems,
                // with the same page and flag.
                listController.refreshEasyDayItems(itemData, page, feature);
                break;

            case "offers":
                itemData =
                        ItemData.builder()
                                .searchTerm("")
                                .priceFilterList(null)
                                .allFilterList(null)
                                .plpTitle("")
                                .offersAvailable(true)
                                .id("offers")
                                .build();
                listController.fetchEasyDayItems(itemData, page, feature);
                break;
        }
    }

    public void nextPage() {
        // Example: after page 1 has loaded, this asks for page 2 with feature false, so the page
        // is not reset.
        page += 1;
        loadFilteredItems(false);
    }

    @Override
    public void onDestroyView() {
        // This removes only this fragment's root from its parent. The view
        // field is kept for reuse in onCreateView.
        if (view != null) {
            ViewGroup parentViewGroup = (ViewGroup) view.getRootView().getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(view.getRootView());
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onRetry() {
        // A tap after a failed load asks for that page again; otherwise it moves on a page.
        if (view.hasLoadFailed()) {
            // page == 1 makes a failed first page reload as a first load; a failed page 3 is asked
            // for again as page 3 with feature false.
            loadFilteredItems(page == 1);
        } else {
            nextPage();
        }
    }
}
