/*
 * Coordinates the search screen by listening to the view, SearchService and PopularSearchService
 * at once. The lifecycle observer registers all three listeners on start, then fetches popular
 * searches, and on stop unregisters them, hides the keyboard and detaches itself. Each text change
 * becomes a suggestions request, and results or an empty list go back to the view. Without a
 * network connection a retry dialog opens, and its retry runs the initial fetch again. Clicking a
 * result builds an ItemData from its term and filter and opens product listing.
 */
package future.feature.search;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.factory.AppNavigator;
import future.feature.basket.network.model.FiltersData;
import future.feature.basket.network.model.ItemData;
import future.feature.retrydialog.RetryDialogListener;
import future.feature.search.network.model.Filters;
import future.feature.search.network.model.PopularAtYourClub;
import future.feature.search.network.model.SearchResult;
import future.feature.search.network.request.SearchRequest;
import future.feature.search.ui.SearchView;
import future.feature.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchListController implements RetryDialogListener, SearchService.SearchListener, PopularSearchService.PopularSearchListener, SearchView.SearchViewListener {

    private final AppNavigator navigator;
    /**
     * Created once in the constructor, but it removes itself on stop, so bindLifecycle must run
     * again at each start.
     */
    private final LifeCycleObserver lifecycleObserver;
    private final SearchView searchView;
    private final String storeCode;
    private final SearchService searchService;
    private final PopularSearchService popularSearchService;
    private final VoiceSearchListener voiceSearchListener;

    public SearchListController(AppNavigator navigator, SearchView searchView, String storeCode, SearchService searchService, PopularSearchService popularSearchService, VoiceSearchListener voiceSearchListener) {
        this.navigator = navigator;
        this.searchView = searchView;
        this.storeCode = storeCode;
        this.searchService = searchService;
        this.popularSearchService = popularSearchService;
        this.voiceSearchListener = voiceSearchListener;

        lifecycleObserver = new LifeCycleObserver();
    }

    void bindLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    /**
     * Listeners are registered before the fetch, so the popular-search response has this
     * controller to report to.
     */
    private void registerListeners() {
        searchView.registerListener(this);
        searchService.registerListener(SearchListController.this);
        popularSearchService.registerListener(SearchListController.this);
        fetchInitialSuggestions();
    }

    private void unregisterListeners() {
        searchView.unregisterListener(this);
        searchService.unregisterListener(SearchListController.this);
        popularSearchService.unregisterListener(SearchListController.this);
        searchView.hideKeyboard();
    }

    @Override
    public void onVoiceSearch() {
        voiceSearchListener.startVoiceSearch();
    }

    public void search(String keyword) {
        // Every call sends a new request with the store code fixed at construction; the keyword is
        // echoed back as the search term in onResults.
        SearchRequest searchRequest = new SearchRequest(keyword, storeCode);
        searchService.fetchSuggestions(searchRequest);
    }

    @Override
    public void onResults(List<SearchResult> results, String requestId, String searchTerm) {
        // The count is sent as text; for example, three results are reported as "3".
        searchView.showResults(requestId, String.valueOf(results.size()), searchTerm);
        searchView.showSearchResults(results);
    }

    void openProductListing(SearchResult model, SearchType searchType) {
        String term = model.searchTerm();
        // The filter list holds at most one entry, taken from the result's filter when it has one.
        List<FiltersData> allFilterList = new ArrayList<>();
        Filters filters = model.filters();
        if (filters != null)
            allFilterList.add(FiltersData.create(filters.name(), filters.values()));
        ItemData item = ItemData.builder()
                .searchTerm(term)
                .allFilterList(allFilterList)
                .build();
        navigator.openProductListingBySearch(item, searchType);
    }

    @Override
    public void onPopularLoaded(List<PopularAtYourClub> popularResults) {
        searchView.showPopularSearches(popularResults);
    }

    @Override
    public void onPopularFailed() {
        searchView.showPopularError();
    }

    @Override
    public void onNoResults() {
        // Empty results and service errors both arrive here, and both leave the view with an empty
        // list.
        searchView.showSearchResults(Collections.emptyList());
    }

    void displaySearchTerm(String term) {
        searchView.setSearchTerm(term);
    }

    void resetView() {
        searchView.clearSearchTerm();
        searchView.resetSuggestions();
    }

    @Override
    public void onRetry() {
        fetchInitialSuggestions();
    }

    /**
     * Popular searches are fetched only with a network and when the view's isEmpty returns false.
     * The fixed literal matches neither of the two named types in PopularSearchService, so the
     * third list is shown.
     */
    private void fetchInitialSuggestions() {
        if (AppUtils.isNetworkAvailable(searchView.getRootView().getContext())) {
            if (!searchView.isEmpty())
                popularSearchService.fetchPopularSearches("easyday");
        } else {
            showNoNetwork();
        }
    }

    private void showNoNetwork() {
        // Network availability is checked again and passed to the dialog, with this controller as
        // the retry listener.
        navigator.openRetryDialog(AppUtils.isNetworkAvailable(searchView.getRootView().getContext()), "Search Page", this);
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onStart(LifecycleOwner source) {
            registerListeners();
        }

        @Override
        public void onStop(LifecycleOwner source) {
            unregisterListeners();
            // The observer detaches itself here, which is why the fragment binds it again on every
            // start.
            source.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    public interface VoiceSearchListener {
        void startVoiceSearch();
    }
}
