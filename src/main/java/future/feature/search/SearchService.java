/*
 * Requests product search suggestions for a SearchRequest and reports the outcome to each
 * registered listener. Each call builds its own callback, which captures the request so the
 * keyword can be echoed back with the results. A null or empty results list and any request
 * failure are both reported as onNoResults. Otherwise every schema entry becomes a SearchResult,
 * with a Filters value only when the entry has filters.
 */
package future.feature.search;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.search.network.model.Filters;
import future.feature.search.network.model.SearchResult;
import future.feature.search.network.request.SearchRequest;
import future.feature.search.network.schema.SearchResultSchema;

import java.util.ArrayList;
import java.util.List;

public class SearchService extends BaseInteractor<SearchService.SearchListener> {
    private final ConfigApi configApi;
    private final CallQueue callQueue;

    public SearchService(ConfigApi configApi, CallQueue callQueue) {
        this.configApi = configApi;
        this.callQueue = callQueue;
    }

    void fetchSuggestions(SearchRequest request) {
        CallbackX callbackX = new CallbackX() {
            @Override
            public void onFailure(Object error, Throwable e) {
                handleError((HttpError) error, e);
            }

            @Override
            public void onResponse(Object schema) {
                handleResponse((SearchResultSchema) schema);
            }

            public void handleResponse(SearchResultSchema body) {
                List<SearchResultSchema.ResultSchema> results = body.getResponseData().getResults();
                // CollectionUtils.isEmpty is true for both null and empty lists, so both count as
                // no results.
                if (CollectionUtils.isEmpty(results)) {
                    notifyNoResults();
                } else {
                    notifyResults(results, body.getResponseData().getRequestId(), request.getKeyword());
                }
            }

            // Failures are reported exactly like an empty response, so listeners cannot tell the
            // two apart.
            public void handleError(HttpError error, Throwable throwable) {
                notifyNoResults();
            }
        };
        // The request is queued under this path, and the response or failure comes back through
        // callbackX.
        configApi.getSearchResult(request)
                .enqueue("api/v1/product/suggestions", callbackX);
    }

    private void notifyNoResults() {
        for (SearchListener listener :
                getListeners()) {
            listener.onNoResults();
        }
    }

    private void notifyResults(List<SearchResultSchema.ResultSchema> resultSchemas, String requestId, String keyword) {
        for (SearchListener listener :
                getListeners()) {
            // The schemas are converted inside the loop, so each listener gets its own new list
            // and the conversion runs once per listener.
            listener.onResults(toSearchResults(resultSchemas), requestId, keyword);
        }
    }

    /**
     * Builds one SearchResult per schema entry, in the same order; filters stays null when the
     * entry has none.
     */
    private List<SearchResult> toSearchResults(List<SearchResultSchema.ResultSchema> resultSchemas) {
        List<SearchResult> results = new ArrayList<>();
        for (SearchResultSchema.ResultSchema resultSchema : resultSchemas) {
            Filters filters = null;
            if (resultSchema.getFilters() != null) {
                filters = Filters.builder(resultSchema.getFilters().getName(), resultSchema.getFilters().getValues());
            }
            results.add(SearchResult.builder()
                    .setCount(resultSchema.getCount())
                    .setDisplayText(resultSchema.getDisplayText())
                    .setSearchTerm(resultSchema.getSearchTerm())
                    .setFilters(filters)
                    .build());
        }
        return results;
    }

    public interface SearchListener {
        void onNoResults();

        void onResults(List<SearchResult> results, String requestId, String keyword);
    }
}
