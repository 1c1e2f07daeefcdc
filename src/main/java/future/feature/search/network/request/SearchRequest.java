package future.feature.search.network.request;

/**
 * Body of the suggestions call: what was typed, in which store.
 */
public class SearchRequest {

    private final String keyword;

    private final String storeCode;

    public SearchRequest(String keyword, String storeCode) {
        this.keyword = keyword;
        this.storeCode = storeCode;
    }

    public String getKeyword() {
        return keyword;
    }
}
