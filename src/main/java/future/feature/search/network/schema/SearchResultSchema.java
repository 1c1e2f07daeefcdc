/*
 * Mirrors the suggestions answer: a response code and message, and responseData holding the list
 * of ResultSchema rows plus the requestId of the call. Each row carries the count, display text
 * and search term that match the fields of SearchResult, and an optional FilterSchema that matches
 * the fields of Filters. The annotation lets the validator from RaveValidatorFactory check the
 * parsed object.
 */
package future.feature.search.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

/**
 * Search suggestions for a keyword.
 */
@Validated(factory = RaveValidatorFactory.class)
public class SearchResultSchema {

    private int responseCode;

    private String responseMessage;

    private ResponseData responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public static class ResponseData {

        private List<ResultSchema> results;

        private String requestId;

        public List<ResultSchema> getResults() {
            return results;
        }

        public String getRequestId() {
            return requestId;
        }
    }

    /**
     * One suggestion; filters is null unless the suggestion narrows a term by one filter.
     */
    public static class ResultSchema {

        /**
         * A plain int, so it reads 0 when nothing fills it.
         */
        private int count;

        private String displayText;

        private String searchTerm;

        private FilterSchema filters;

        public int getCount() {
            return count;
        }

        public String getDisplayText() {
            return displayText;
        }

        public String getSearchTerm() {
            return searchTerm;
        }

        public FilterSchema getFilters() {
            return filters;
        }
    }

    public static class FilterSchema {

        private String name;

        /**
         * One name can carry several values, such as a single filter that lists two brands.
         */
        private List<String> values;

        public String getName() {
            return name;
        }

        public List<String> getValues() {
            return values;
        }
    }
}
