/*
 * Interface between the search screen's logic and its view: the logic pushes suggestions, popular
 * searches, errors and the search term in through these methods, and listeners registered through
 * ListenerRegistry hear about voice search. RealSearchListView implements it.
 */
package future.feature.search.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.search.network.model.PopularAtYourClub;
import future.feature.search.network.model.SearchResult;

import java.util.List;

/**
 * The search screen: a search box, its suggestions and the store's popular searches.
 */
public interface SearchView extends ListenerRegistry<SearchView.SearchViewListener> {

    void hideKeyboard();

    /**
     * In RealSearchListView this only records the display for analytics and draws no rows.
     */
    void showResults(String requestId, String count, String searchTerm);

    void showSearchResults(List<SearchResult> results);

    void showPopularSearches(List<PopularAtYourClub> popularSearches);

    void showPopularError();

    void setSearchTerm(String term);

    void clearSearchTerm();

    void resetSuggestions();

    boolean isEmpty();

    interface SearchViewListener {
        void onVoiceSearch();
    }
}
