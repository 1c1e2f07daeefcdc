/*
 * Contract between the search result screen and whatever controls it: callers drive the screen
 * through the show and hide methods and register SearchResultViewListener instances to hear user
 * events.
 */
package future.chat.plugin.search.searchresult.ui;

import future.chat.plugin.search.SearchResult;
import future.commons.factory.ListenerRegistry;
import future.design.template.TemplateListener;
import future.design.template.t6.product.Product;

public interface SearchResultView extends ListenerRegistry<SearchResultView.SearchResultViewListener> {

    void showSearchResult(SearchResult searchResult);

    void showScanAgain();

    void showProgress();

    void hideProgress();

    void showProgressDialog();

    void dismissProgressDialog();

    void showNoResults();

    void showSendMessageFailure();

    void showAddToCartFailure();

    void hideErrorMessage();

    void hideSearchResults();

    /**
     * RealSearchResultView delivers each event to every registered listener in turn; onItemAction
     * receives the view itself as the TemplateListener, so later template events can come back
     * through it.
     */
    interface SearchResultViewListener {

        void onSearchQuery(String query);
        void onItemAction(Product product, String baseUrl, TemplateListener listener);
        void onScanAgain();

        /**
         * The name storeCode stands for the value forwarded from RealSearchResultView.updateCart.
         */
        void onAddToCart(String sku, int quantity, String storeCode);
        void onShowMessage(String message);
    }
}
