/*
 * Builds parameter Bundles for search analytics events and logs each through the tracker under a
 * fixed event name. Every bundle starts from the base bundle, which holds the preferred store's
 * name and code and the channel. Builders for search results, errors, autosuggest displays and
 * suggestion clicks add event-specific keys on top of it.
 */
package future.feature.search;

import android.content.Context;
import android.os.Bundle;

import future.commons.analytics.EventTrackerImpl;
import future.commons.network.model.HttpError;
import future.feature.search.network.model.SearchResult;
import future.feature.userrespository.UserRepository;

import in.pkd.easyday.futuregroup.R;

import java.util.Locale;

public class SearchAnalytics {
    private final EventTrackerImpl tracker;
    private final UserRepository userRepository;

    public SearchAnalytics(EventTrackerImpl tracker, UserRepository userRepository) {
        this.tracker = tracker;
        this.userRepository = userRepository;
    }

    /**
     * Logs the "search" event with the page the user came from.
     */
    public void trackPageSelection(String from) {
        Bundle bundle = buildBaseBundle();
        bundle.putString("page_selection", from);
        tracker.logEventWithParams("search", bundle);
    }

    /**
     * count is passed in already as a string and is logged unchanged under "Number Of Results".
     */
    public void trackSearchResult(String value, String count, SearchType searchType, String requestId, int pageNo) {
        Bundle bundle = buildSearchBundle(value, count, searchType, requestId, pageNo);
        tracker.logEventWithParams("search_result", bundle);
    }

    /**
     * Same keys as a search result, plus the product term, under a separate event name.
     */
    public void trackRecommendedResult(String value, String count, SearchType searchType, String requestId, int pageNo, String productTerm) {
        Bundle bundle = buildSearchBundle(value, count, searchType, requestId, pageNo);
        bundle.putString("productTerm", productTerm);
        tracker.logEventWithParams("recommended_result", bundle);
    }

    /**
     * pageNo is added after the error bundle is built, so error events carry the page but no
     * request id.
     */
    public void trackSearchError(String keyword, SearchType searchType, HttpError error, Context context, int pageNo) {
        Bundle bundle = buildErrorBundle(keyword, searchType, error, context);
        bundle.putString("pageNo", String.valueOf(pageNo));
        tracker.logEventWithParams("search_error", bundle);
    }

    /**
     * The page number is logged as text, for example 2 becomes "2". search_type is the enum name
     * lowercased with the English locale, for example AUTO_SUGGEST becomes "auto_suggest", so the
     * value does not depend on the device locale. A null searchType leaves the key out.
     */
    private Bundle buildSearchBundle(String keyword, String count, SearchType searchType, String requestId, int pageNo) {
        Bundle bundle = buildBaseBundle();
        bundle.putString("Keyword", keyword);
        bundle.putString("request_id", requestId);
        bundle.putString("pageNo", String.valueOf(pageNo));
        if (searchType != null)
            bundle.putString("search_type", searchType.name().toLowerCase(Locale.ENGLISH));
        bundle.putString("Number Of Results", count);
        return bundle;
    }

    /**
     * Context is used only when error is null; then the log holds the no-internet string resource
     * instead of the error's text.
     */
    private Bundle buildErrorBundle(String keyword, SearchType searchType, HttpError error, Context context) {
        Bundle bundle = buildBaseBundle();
        bundle.putString("Keyword", keyword);
        if (searchType != null)
            bundle.putString("search_type", searchType.name().toLowerCase(Locale.ENGLISH));
        if (error != null)
            bundle.putString("Search Error Log", error.toString());
        else
            bundle.putString("Search Error Log", context.getResources().getString(R.string.search_no_internet));
        return bundle;
    }

    public void trackAutosuggestDisplay(String keyword, String size, String requestId) {
        Bundle bundle = buildAutosuggestBundle(keyword, size, requestId);
        tracker.logEventWithParams("autosuggest_display", bundle);
    }

    public void trackSuggestionClicked(String keyword, String position, SearchResult model) {
        Bundle bundle = buildSuggestionBundle(keyword, position, model);
        tracker.logEventWithParams("suggestion_clicked", bundle);
    }

    /**
     * Suggestion count and request id are logged as given, with no conversion.
     */
    private Bundle buildAutosuggestBundle(String keyword, String size, String requestId) {
        Bundle bundle = buildBaseBundle();
        bundle.putString("Keyword", keyword);
        bundle.putString("request_id", requestId);
        bundle.putString("no_of_suggestion", size);
        return bundle;
    }

    /**
     * With filters present the term is the filter name, a hyphen, and the string form of its
     * values; otherwise the result's display text is logged.
     */
    private Bundle buildSuggestionBundle(String keyword, String position, SearchResult result) {
        Bundle bundle = buildBaseBundle();
        bundle.putString("Keyword", keyword);
        bundle.putString("position", position);
        if (result.filters() != null)
            bundle.putString("search_term", result.filters().name() + "-" + result.filters().values());
        else
            bundle.putString("search_term", result.displayText());
        return bundle;
    }


    /**
     * Every event carries the store name, store code and a fixed channel value.
     * getPreferredStore() is called for each field.
     */
    private Bundle buildBaseBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("store_name", userRepository.getPreferredStore().getStoreName());
        bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
        bundle.putString("channel", "Android App");
        return bundle;
    }

}
