/*
 * Drives one ListView under an EditText. Every edit is trimmed: an empty term puts the cached
 * popular searches back, and a non-empty one goes to SearchListListener, whose suggestions come
 * back through showSearchResults. show replaces both the shown results and the adapter's texts, so
 * row positions map one to one onto shown, and shownType records which kind of list is on screen.
 * A row click or the keyboard's search action hides the keyboard and reports a SearchResult with
 * its SearchType, while voice search goes to the registered SearchViewListeners.
 */
package future.feature.search.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import future.commons.factory.ListenerBase;
import future.feature.search.SearchAnalytics;
import future.feature.search.SearchType;
import future.feature.search.network.model.PopularAtYourClub;
import future.feature.search.network.model.SearchResult;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A search box over one list: the store's popular searches while the box is empty, the
 * suggestions for the typed term otherwise. Picking a row, or the keyboard's search action,
 * reports the search with the way it was made.
 */
public class RealSearchListView extends ListenerBase<SearchView.SearchViewListener> implements SearchView {

    private final SearchListListener listener;
    private final SearchAnalytics searchAnalytics;
    private final EditText searchText;
    private final ArrayAdapter<String> adapter;
    /**
     * Results in the same order as the adapter's rows; onRowClicked looks a row up here by its
     * position.
     */
    private final List<SearchResult> shown = new ArrayList<>();
    /**
     * Popular searches already turned into results, kept so that an emptied box can show them
     * again without a new fetch.
     */
    private final List<SearchResult> popular = new ArrayList<>();
    /**
     * Kind of list on screen; it starts as POPULAR and is reported along with any clicked row.
     */
    private SearchType shownType = SearchType.POPULAR;

    public RealSearchListView(LayoutInflater inflater, ViewGroup parent, SearchListListener listener, SearchAnalytics searchAnalytics) {
        this.listener = listener;
        this.searchAnalytics = searchAnalytics;
        setRootView(inflater.inflate(R.layout.fragment_search, parent, false));
        searchText = getRootView().findViewById(R.id.search_text);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        ListView list = getRootView().findViewById(R.id.search_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parentView, view, position, id) -> onRowClicked(position));
        getRootView().findViewById(R.id.search_back).setOnClickListener(v -> listener.onBackClicked());
        getRootView().findViewById(R.id.search_voice).setOnClickListener(v -> notifyVoiceSearch());
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a box holding only spaces counts as empty and shows popular
                // searches, and " rice" and "rice" both send "rice".
                onTermChanged(s.toString().trim());
            }
        });
        // Only the search action is handled; returning false for other actions, or for an empty
        // term, leaves the editor's default behaviour.
        searchText.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_SEARCH && onKeyboardSearch());
    }

    private void onTermChanged(String term) {
        if (term.isEmpty()) {
            resetSuggestions();
        } else {
            listener.onSearchTextChanged(term);
        }
    }

    private boolean onKeyboardSearch() {
        String term = searchText.getText().toString().trim();
        if (term.isEmpty()) return false;
        listener.hideKeyboard();
        // A typed term becomes a result with the term as both display text and search term, count
        // 0 and no filters, reported as KEYBOARD.
        listener.onSearchResultClicked(SearchResult.builder().setDisplayText(term).setSearchTerm(term).build(), SearchType.KEYBOARD);
        return true;
    }

    private void onRowClicked(int position) {
        // Safe to index because show keeps shown and the adapter the same size and order.
        SearchResult result = shown.get(position);
        if (shownType == SearchType.AUTO_SUGGEST) {
            // Analytics gets the untrimmed box text and a 1-based rank, so the third row is sent
            // as "3"; popular rows are not tracked here.
            searchAnalytics.trackSuggestionClicked(searchText.getText().toString(), String.valueOf(position + 1), result);
        }
        listener.hideKeyboard();
        listener.onSearchResultClicked(result, shownType);
    }

    private void notifyVoiceSearch() {
        for (SearchViewListener viewListener : getListeners()) {
            viewListener.onVoiceSearch();
        }
    }

    private void show(List<SearchResult> results, SearchType type) {
        // The copy keeps this step correct even if results is the shown list itself, which clear
        // would otherwise empty before addAll.
        List<SearchResult> copy = new ArrayList<>(results);
        shown.clear();
        shown.addAll(copy);
        shownType = type;
        // The adapter is rebuilt in the same order, so a row position indexes shown.
        adapter.clear();
        for (SearchResult result : copy) {
            adapter.add(result.displayText());
        }
    }

    @Override
    public void hideKeyboard() {
        listener.hideKeyboard();
    }

    @Override
    public void showResults(String requestId, String count, String searchTerm) {
        // Only records that suggestions were displayed; the rows themselves arrive through
        // showSearchResults.
        searchAnalytics.trackAutosuggestDisplay(searchTerm, count, requestId);
    }

    @Override
    public void showSearchResults(List<SearchResult> results) {
        // A late answer for a term that was cleared meanwhile is dropped.
        if (TextUtils.isEmpty(searchText.getText().toString().trim())) return;
        show(results, SearchType.AUTO_SUGGEST);
    }

    @Override
    public void showPopularSearches(List<PopularAtYourClub> popularSearches) {
        // A null list leaves popular empty; each tag's term serves as both display text and search
        // term.
        popular.clear();
        if (popularSearches != null) {
            for (PopularAtYourClub item : popularSearches) {
                popular.add(SearchResult.builder().setDisplayText(item.getSearchTerm()).setSearchTerm(item.getSearchTerm()).build());
            }
        }
        // Redrawn only while the box is empty, so popular searches that arrive late do not replace
        // the suggestions for a typed term.
        if (TextUtils.isEmpty(searchText.getText().toString().trim())) resetSuggestions();
    }

    @Override
    public void showPopularError() {
        // After a failure the cached popular searches are dropped, so an empty box then shows an
        // empty list.
        popular.clear();
        if (TextUtils.isEmpty(searchText.getText().toString().trim())) resetSuggestions();
    }

    @Override
    public void setSearchTerm(String term) {
        searchText.setText(term);
        // Moves the cursor after the text; setText also fires the watcher, which asks for
        // suggestions when the term is non-empty.
        searchText.setSelection(searchText.getText().length());
    }

    @Override
    public void clearSearchTerm() {
        // The watcher sees the now empty text and shows popular searches again.
        searchText.setText("");
    }

    @Override
    public void resetSuggestions() {
        // Also reached from the watcher whenever the trimmed text becomes empty.
        show(popular, SearchType.POPULAR);
    }

    /**
     * Whether there is no screen to show popular searches on.
     */
    @Override
    public boolean isEmpty() {
        return getRootView() == null;
    }

    public interface SearchListListener {
        void hideKeyboard();

        void showKeyboard();

        void onBackClicked();

        void onSearchTextChanged(String searchText);

        void onSearchResultClicked(SearchResult model, SearchType searchType);
    }
}
