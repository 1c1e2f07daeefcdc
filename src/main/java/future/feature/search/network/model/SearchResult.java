/*
 * Immutable suggestion built through its Builder: each setter stores one value and returns the
 * builder for chaining, and build copies all four values into final fields. Values left unset keep
 * their defaults, so a result made from only a display text and a term, as keyboard and popular
 * searches are in RealSearchListView, has count 0 and null filters.
 */
package future.feature.search.network.model;

/**
 * One search suggestion as the search list shows it.
 */
public final class SearchResult {

    private final int count;

    private final String displayText;

    private final String searchTerm;

    private final Filters filters;

    /**
     * Reads the builder's fields when build runs, so changing the builder afterwards leaves
     * results already built unchanged.
     */
    private SearchResult(Builder builder) {
        count = builder.count;
        displayText = builder.displayText;
        searchTerm = builder.searchTerm;
        filters = builder.filters;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int count() {
        return count;
    }

    public String displayText() {
        return displayText;
    }

    public String searchTerm() {
        return searchTerm;
    }

    public Filters filters() {
        return filters;
    }

    public static final class Builder {

        private int count;

        private String displayText;

        private String searchTerm;

        private Filters filters;

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setDisplayText(String displayText) {
            this.displayText = displayText;
            return this;
        }

        public Builder setSearchTerm(String searchTerm) {
            this.searchTerm = searchTerm;
            return this;
        }

        public Builder setFilters(Filters filters) {
            this.filters = filters;
            return this;
        }

        public SearchResult build() {
            return new SearchResult(this);
        }
    }
}
