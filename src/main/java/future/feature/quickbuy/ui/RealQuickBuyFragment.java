/*
 * Implements the quick-buy screen as a view wrapper that inflates its layout, wires the toolbar,
 * cart icon and proceed button, and shows products in a two-column grid through a QuickBuyAdapter.
 * Data enters by addItems, which records the page and either replaces or extends the shared items
 * list before refreshing the adapter. A scroll listener asks the Navigator for the next page when
 * the last item is visible, the network is up, no load is in flight and pages remain. The caller
 * must call setLoading(false) and setTotalPages for later pages to be requested; cart and proceed
 * clicks both notify registered listeners.
 */
package future.feature.quickbuy.ui;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import future.commons.factory.ListenerBase;
import future.feature.basket.AnalyticsTracker;
import future.feature.cart.CartRepository;
import future.feature.product.network.model.ProductInfo;
import future.feature.quickbuy.adapter.QuickBuyAdapter;
import future.feature.storeconfig.StoreConfigRepository;
import future.feature.util.AppUtils;
import future.feature.util.SpacingItemDecoration;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class RealQuickBuyFragment extends ListenerBase<QuickBuyView.QuickBuyListener> implements QuickBuyView {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.quick_buy_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.proceed_to_basket)
    AppCompatButton proceedButton;
    private final FragmentManager fragmentManager;
    private final CartRepository cart;
    private final AnalyticsTracker analyticsTracker;
    private final StoreConfigRepository storeConfig;
    private final Navigator navigator;
    /**
     * Starts true, so scrolling requests no page until the caller calls setLoading(false).
     */
    private boolean loading = true;
    /**
     * Updated by addItems; onLoadMore fires only while currentPage < totalPages.
     */
    private int currentPage = 1;
    private int totalPages = 1;
    /**
     * Built on the first refreshAdapter call and reused after, so it stays the adapter set on the
     * RecyclerView.
     */
    private QuickBuyAdapter adapter;
    /**
     * The one list handed to the adapter at creation and on each update; addItems and clearItems
     * change it in place.
     */
    private final List<ProductInfo> items = new ArrayList<>();

    public RealQuickBuyFragment(LayoutInflater inflater, ViewGroup parent,
                                FragmentManager fragmentManager,
                                CartRepository cart,
                                AnalyticsTracker analyticsTracker,
                                StoreConfigRepository storeConfig,
                                Navigator navigator) {
        // The root view is set first because setupViews uses the view fields and getContext
        // straight after.
        setRootView(inflater.inflate(R.layout.fragment_quick_buy, parent, false));
        this.fragmentManager = fragmentManager;
        this.navigator = navigator;
        this.cart = cart;
        this.analyticsTracker = analyticsTracker;
        this.storeConfig = storeConfig;
        setupViews();
    }


    private void setupViews() {
        toolbar.inflateMenu(R.menu.menu_cart);
        toolbar.setTitle(R.string.quick_buy);
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setNavigationOnClickListener(this::onBackClicked);
        MenuItem cartMenuItem = toolbar.getMenu().findItem(R.id.menu_cart);
        cartMenuItem.getActionView().setOnClickListener(this::onCartClicked);
        proceedButton.setOnClickListener(this::onProceedClicked);

        // The adapter exists from here on, before the span lookup is installed, so the lookup's
        // null branch only applies if the adapter is unset.
        refreshAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter != null) {
                    // Header positions take layoutManager.getSpanCount() as their span and every other item
                    // takes 1 of the 2 columns.
                    return adapter.isHeaderPosition(position) ? layoutManager.getSpanCount() : 1;
                }
                // With no adapter every position takes the full row.
                return layoutManager.getSpanCount();
            }
        });
        // One dp_8 dimension, converted to pixels, sets the spacing between grid items.
        int dimens = getContext().getResources().getDimensionPixelSize(R.dimen.dp_8);
        recyclerView.addItemDecoration(new SpacingItemDecoration(dimens));
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging is skipped while offline; the next scroll after the network returns
                // repeats the check.
                if (AppUtils.isNetworkAvailable(getContext())) {
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (!loading) {
                        // Example: with 20 items and the last visible position 19, 20 <= 20 holds,
                        // so the end of the list counts as reached.
                        if (totalItemCount <= (lastVisiblePosition + 1)) {
                            if (currentPage < totalPages) {
                                navigator.onLoadMore();
                                // Set right after the request so further scroll events do not fire
                                // more onLoadMore calls until the caller clears it.
                                loading = true;
                            }
                        }
                    }
                }
            }

        });

    }

    private void onBackClicked(View view) {
        navigator.onNavigateBack();
    }

    private void onCartClicked(View view) {
        // The cart icon and the proceed button lead to the same listener callback.
        notifyProceedListeners();
    }

    private void onProceedClicked(View view) {
        notifyProceedListeners();
    }

    private void notifyProceedListeners() {
        // Every registered listener gets onProceed, in the order getListeners returns them.
        for (QuickBuyListener quickBuyListener : getListeners()) {
            quickBuyListener.onProceed();
        }
    }


    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void clearItems() {
        items.clear();
        refreshAdapter();
    }

    @Override
    public void addItems(int page, List<ProductInfo> items) {
        // Stores whatever page the caller passes; the scroll check compares it with totalPages.
        this.currentPage = page;
        // Page 1 replaces the list and any other page appends, so delivering the same later page
        // twice shows its items twice.
        if (page == 1) {
            this.items.clear();
        }
        this.items.addAll(items);
        refreshAdapter();
    }

    @Override
    public void updateCartCount(int count) {
        // The badge is looked up in the cart menu item's action view on each call.
        MenuItem cartMenuItem = toolbar.getMenu().findItem(R.id.menu_cart);
        AppCompatTextView quantity = cartMenuItem.getActionView().findViewById(R.id.tv_cart_quantity);
        // A count of zero or below hides both the badge and the proceed button; a positive count
        // shows the number and the button.
        if (count > 0) {
            quantity.setVisibility(View.VISIBLE);
            quantity.setText(String.valueOf(count));
            proceedButton.setVisibility(View.VISIBLE);
        } else {
            quantity.setVisibility(View.GONE);
            proceedButton.setVisibility(View.GONE);
        }
    }

    private void refreshAdapter() {
        if (adapter == null) {
            // The ecosystem value is read once, when the adapter is built; later refreshes only
            // pass the items list.
            adapter = new QuickBuyAdapter(getContext(), fragmentManager, navigator, this.cart, this.analyticsTracker, this.storeConfig.getEcosystem().getValue(), items);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateItems(items);
        }
    }

    /**
     * Callbacks supplied by the screen's owner; this class calls onNavigateBack and onLoadMore
     * itself and passes the navigator on to the adapter.
     */
    public interface Navigator {
        void onError(String error);

        void onNavigateBack();

        void onLoadMore();
    }


}
