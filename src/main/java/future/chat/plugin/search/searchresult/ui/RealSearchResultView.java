/*
 * Drives the search result screen: a debounced query box, a one-result carousel list, a progress
 * bar, a blocking progress dialog, an error line and a scan-again button. Typed queries wait 500
 * ms on a handler. When a query is long enough, it goes to every registered
 * SearchResultViewListener, and callers push results and states back through the SearchResultView
 * methods. Product and cart events from the carousel arrive as TemplateListener callbacks and are
 * forwarded to the same listeners. The constructor inflates the layout before initialize runs,
 * because setup uses the bound views.
 */
package future.chat.plugin.search.searchresult.ui;

import android.app.ProgressDialog;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyRecyclerView;

import future.chat.plugin.R;
import future.chat.plugin.search.SearchResult;
import future.chat.plugin.search.searchresult.ui.epoxy.SearchResultEpoxyController;
import future.commons.factory.ListenerBase;
import future.design.conversation.model.Action;
import future.design.template.TemplateListener;
import future.design.template.t6.product.Product;
import future.feature.cart.CartRepository;

import java.util.ArrayList;
import java.util.List;

public class RealSearchResultView extends ListenerBase<SearchResultView.SearchResultViewListener>
        implements SearchResultView, TemplateListener {

    /**
     * Passed to the epoxy controller so each product can show its cart quantity; if null,
     * SearchResultModels leaves every quantity at 0.
     */
    private final CartRepository cartRepository;
    @BindView(R.id.search_epoxy_recycler)
    EpoxyRecyclerView searchEpoxyRecycler;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.scan_again)
    TextView scanAgain;
    @BindView(R.id.search_progress)
    ProgressBar searchProgress;
    @BindView(R.id.search_error_message)
    TextView searchErrorMessage;
    @BindView(R.id.search_result_scroll)
    ScrollView scrollView;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * this view; it is used only for the search debounce.
     */
    private final Handler handler = new Handler();

    private SearchResultEpoxyController controller;

    private ProgressDialog progressDialog;

    /**
     * Last scheduled search, replaced on every text change so it can be withdrawn before it fires;
     * null until the first change.
     */
    private Runnable pendingSearch;

    public RealSearchResultView(LayoutInflater inflater, CartRepository cartRepository) {
        this.cartRepository = cartRepository;

        setRootView(inflater.inflate(R.layout.fragment_search_result, null, false));

        // Runs after inflation because each setup step dereferences the bound view fields.
        initialize();
    }

    private void initialize() {
        // The dialog is built once here and reused by every later show and dismiss call.
        createProgressDialog();
        setupSearchView();
        setupEpoxyController();
    }

    @OnClick(R.id.scan_again)
    public void handleOnClickOfScanAgain() {
        for (SearchResultViewListener listener : getListeners()) {
            listener.onScanAgain();
        }
    }

    private void setupEpoxyController() {
        // Passes this view as the TemplateListener, so product clicks and cart changes from the
        // carousel come back to the overrides at the end of this class.
        controller = new SearchResultEpoxyController(this, cartRepository);
        searchEpoxyRecycler.setController(controller);
    }

    private void setupSearchView() {

        // Uses the visible-password input variation, which typical keyboards treat as plain
        // visible text with suggestions and autocorrect turned off.
        searchView.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // Expands the field at once instead of showing only the search icon.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(final String query) {

                // debounce: only the last query typed within 500 ms is searched
                handler.removeCallbacks(pendingSearch);
                // The runnable captures this call's query, and the trimmed text must be longer
                // than 2 characters: 'ab ' is dropped, while ' milk ' is sent as 'milk'.
                pendingSearch = new Runnable() {
                    @Override
                    public void run() {
                        if (query != null && query.trim().length() > 2) {
                            for (SearchResultViewListener listener : getListeners()) {
                                listener.onSearchQuery(query.trim());
                            }
                        }
                    }
                };

                // If 'm', 'mi' and 'mil' are typed within 500 ms of each other, only the 'mil'
                // runnable survives, and it fires 500 ms after the last keystroke.
                handler.postDelayed(pendingSearch, 500);

                // Returning false leaves the SearchView to apply its default handling of the
                // change.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Submitting starts no search of its own; only the debounced text-change path
                // sends queries.
                return false;
            }
        });
    }

    @Override
    public void showSearchResult(SearchResult searchResult) {
        timber.log.Timber.d("updating search result");

        // The controller is typed on a list, so the single result is wrapped; setData replaces
        // earlier data, so only the newest result is shown.
        final List<SearchResult> searchResults = new ArrayList<>(1);
        searchResults.add(searchResult);

        controller.setData(searchResults);

        // Made visible again in case hideSearchResults hid the list earlier.
        searchEpoxyRecycler.setVisibility(View.VISIBLE);
        scheduleScrollToResults();
    }

    private void scheduleScrollToResults() {
        final RealSearchResultView view = this;
        // The scroll is posted to the scroll view to run 100 ms later rather than at once, after
        // the data and visibility changes above.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.scrollToResultsTop();
            }
        }, 100);
    }

    private void scrollToResultsTop() {
        // Smoothly scrolls to a fixed y of 130 px rather than to a measured child position.
        scrollView.smoothScrollTo(0, 130);
    }

    @Override
    public void showScanAgain() {
        // Nothing in this class shows the search view again once it is hidden here.
        scanAgain.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        searchProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        searchProgress.setVisibility(View.GONE);
    }

    private void createProgressDialog() {
        progressDialog = new ProgressDialog(getContext());
        // Back presses and outside taps cannot close the dialog; only dismissProgressDialog does.
        progressDialog.setCancelable(false);
    }

    @Override
    public void showProgressDialog() {
        // The message is set on every show, so the dialog always reads the same text.
        progressDialog.setMessage(getString(R.string.setting_direct_line));
        progressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // cancel dismisses the dialog; no cancel listener is attached here.
        progressDialog.cancel();
    }

    @Override
    public void showNoResults() {
        // The no-results and send-failure texts share one TextView, so the latest call decides
        // which shows, and hideErrorMessage hides either one.
        searchErrorMessage.setText(getString(R.string.search_response_no_results));
        searchErrorMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSendMessageFailure() {
        searchErrorMessage.setText(getString(R.string.send_message_failure));
        searchErrorMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddToCartFailure() {
        // Shown as a short toast rather than on the error line, so it leaves any no-results text
        // in place.
        Toast.makeText(getContext(), getString(R.string.add_to_cart_failure), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideErrorMessage() {
        searchErrorMessage.setVisibility(View.GONE);
    }

    @Override
    public void hideSearchResults() {
        searchEpoxyRecycler.setVisibility(View.GONE);
    }

    /**
     * Action clicks from the templates are ignored on this screen.
     */
    @Override
    public void onActionClick(Action action) {
    }

    @Override
    public void updateCart(String sku, int quantity, String storeCode) {
        // Carousel cart changes become onAddToCart events for every listener, with the arguments
        // passed unchanged.
        for (SearchResultViewListener listener : getListeners()) {
            listener.onAddToCart(sku, quantity, storeCode);
        }
    }

    @Override
    public void onMaxQuantityReached() {
        for (SearchResultViewListener listener : getListeners()) {
            // The message is resolved here, so listeners receive ready text rather than a resource
            // id.
            listener.onShowMessage(getContext().getString(R.string.qty_not_available));
        }
    }

    @Override
    public void onProductClicked(Product product, String baseUrl) {
        for (SearchResultViewListener listener : getListeners()) {
            // Passes this view as the listener so the receiver can route later template events
            // back through it.
            listener.onItemAction(product, baseUrl, this);
        }
    }
}
