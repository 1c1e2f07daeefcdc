/*
 * Shows a scrollable product list with a shimmer placeholder while loading and an error panel when
 * there is nothing to show. Each call to showProducts replaces the whole list, hands it to the
 * adapter and re-arms the scroll listener. The scroll listener watches for the end of the list and
 * then reveals the title view. A tap on that view asks the listener to retry. The loadingFinished
 * and loadingMore flags are shared between the scroll listener and the public setters, and decide
 * whether a scroll to the end does anything.
 */
package future.feature.basket.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import future.app.res.R;
import future.commons.factory.ListenerBase;
import future.feature.basket.AnalyticsTracker;
import future.feature.basket.BasketController;
import future.feature.basket.ProductListAdapter;
import future.feature.product.network.model.PlpInfo;
import future.feature.product.network.model.ProductInfo;
import future.feature.cart.CartRepository;
import future.feature.connectivity.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class DidYouForgetView extends ListenerBase<Object> implements ProductListView {

    private final RecyclerView productRecyclerView;
    private final ShimmerFrameLayout shimmerLayout;
    private final AppCompatTextView titleView;
    private final LinearLayout errorLayout;
    /**
     * Written only by setRefreshing; while true, the scroll listener ignores reaching the end.
     */
    private boolean loadingMore;
    private LinearLayoutManager layoutManager;
    /**
     * Starts true, so scrolling does nothing until the first showProducts call clears it.
     */
    private boolean loadingFinished = true;
    private boolean loadFailed;
    private final DidYouForgetListener listener;
    /**
     * Owned list that is cleared and refilled on every display; the same instance is passed to the
     * adapter each time.
     */
    private final List<ProductInfo> products = new ArrayList<>();
    /**
     * Stays null when no listener is given; the list then has no adapter and refreshAdapter does
     * nothing.
     */
    private ProductListAdapter adapter;
    private final FragmentManager fragmentManager;
    private final String sourceName;
    private final BasketController controller;
    private final AnalyticsTracker tracker;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Nothing runs before setupRecyclerView has assigned the layout manager.
            if (layoutManager != null) {
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItems = layoutManager.findFirstVisibleItemPosition();
                if (!loadingFinished && !loadingMore) {
                    // Example: 5 items, first visible position 2 and 3 visible gives 2 + 3 >= 5,
                    // so the end is reached. A first position of -1 (no visible item) is excluded.
                    if (firstVisibleItems >= 0 && visibleItemCount + firstVisibleItems >= totalItemCount) {
                        // Lists shorter than 4 items never trigger this, even when fully visible.
                        if (totalItemCount >= 4 && listener != null) {
                            // This sets loadingFinished, so the block fires at most once until
                            // showProducts clears the flag again.
                            setLoadingMore(true);
                            titleView.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        }
    };

    public DidYouForgetView(LayoutInflater inflater, ViewGroup root, FragmentManager fragmentManager, DidYouForgetListener listener,
                            CartRepository cartRepository, String sourceName, BasketController controller, AnalyticsTracker tracker) {
        this.fragmentManager = fragmentManager;
        this.listener = listener;
        this.sourceName = sourceName;
        this.controller = controller;
        this.tracker = tracker;

        // Inflated without attaching; the root only supplies layout params, and setRootView hands
        // the view over.
        View view = inflater.inflate(R.layout.layout_did_you_forget_listing, root, false);
        titleView = view.findViewById(R.id.filter_button);
        productRecyclerView = view.findViewById(R.id.rv_product_listing);
        shimmerLayout = view.findViewById(R.id.sl_product_listing);
        errorLayout = view.findViewById(R.id.ll_refill_error_state);
        setRootView(view);
        setupRecyclerView(cartRepository);
        bindClickListeners();
    }

    private void bindClickListeners() {
        titleView.setOnClickListener(view -> onFilterClicked(view));
    }

    /**
     * Offline taps are ignored with no feedback; online taps forward onRetry only when a listener
     * exists.
     */
    private void onFilterClicked(View view) {
        if (NetworkUtils.isNetworkConnected(getContext())) {
            if (listener != null) {
                listener.onRetry();
            }
        }
    }

    private void setupRecyclerView(CartRepository cartRepository) {
        if (listener != null) {
            adapter = new ProductListAdapter(getContext(), fragmentManager, listener, cartRepository, sourceName, controller, tracker);
        }
        layoutManager = new ProductListLayoutManager(getContext());
        productRecyclerView.setLayoutManager(layoutManager);
        productRecyclerView.setAdapter(adapter);
        productRecyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * The error panel is hidden first, so a non-empty list always replaces an earlier error state.
     */
    private void displayProducts(List<ProductInfo> products, boolean fromFilter) {
        errorLayout.setVisibility(View.GONE);
        this.products.clear();
        this.products.addAll(products);

        if (adapter != null) {
            adapter.setProducts(this.products, fromFilter);
        }

        // An empty result goes through showError, which also stops the shimmer.
        if (this.products.isEmpty()) {
            showError();
        }
    }

    private void showError() {
        hideLoading();
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProducts(List<ProductInfo> productList, PlpInfo plpInfo, int totalElementCount, boolean fromPLP) {
        // Clearing loadingFinished re-arms the end-of-list trigger for the new data.
        loadingFinished = false;
        loadFailed = false;
        displayProducts(productList, fromPLP);
    }

    @Override
    public void showLoading() {
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
    }

    @Override
    public void hideLoading() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }

    /**
     * Forces a full rebind of every row, for example after cart quantities change elsewhere.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRetry() {
        // A retry from outside shows the error state. It does not reload; hasLoadFailed tells the
        // next tap on the button to ask for the failed page again.
        loadFailed = true;
        showError();
    }

    public boolean hasLoadFailed() {
        return loadFailed;
    }

    /**
     * Despite its name this writes loadingFinished: true disables the end-of-list trigger and
     * false re-arms it.
     */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingFinished = loadingMore;
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        this.loadingMore = isRefresh;
    }

    public interface DidYouForgetListener {

        void onFilterSelected(String filterName);

        void onRetry();
    }
}
