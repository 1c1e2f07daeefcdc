/*
 * Drives the search result screen: it listens to the view for typed queries, cart taps and item
 * actions, and to SearchChatHandler for results and failed sends. On each lifecycle start it
 * registers both listeners and watches the handler's connection status; an Opened status dismisses
 * the progress dialog, subscribes to search results and, when the search info carries an EAN,
 * sends an EAN search right away. Requests are built from one shared parameter map, and the last
 * result received is kept so it can be redrawn after cart calls.
 */
package future.chat.plugin.search.searchresult;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.chat.network.model.ConnectionStatus;
import future.chat.network.model.Template;
import future.chat.network.schema.CommandRequest;
import future.chat.plugin.ChatAction;
import future.chat.plugin.chathistory.ChatHistoryModel;
import future.chat.plugin.common.entry.ChatNavigator;
import future.chat.plugin.search.SearchChatHandler;
import future.chat.plugin.search.SearchInfo;
import future.chat.plugin.search.SearchLogger;
import future.chat.plugin.search.SearchResult;
import future.chat.plugin.search.searchresult.ui.SearchResultView;
import future.commons.network.model.MessageHttpError;
import future.design.template.TemplateListener;
import future.design.template.t6.product.Product;
import future.feature.cart.CartRepository;
import future.feature.cart.remote.CartRemoteClient;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SearchResultPresenter implements SearchChatHandler.SearchListener,
        SearchResultView.SearchResultViewListener {

    private final CartRepository cartManager;

    private final SearchInfo searchInfo;
    private final SearchChatHandler searchHandler;

    private SearchResultView view;
    /**
     * Shared by every request and returned as is, so keys from earlier calls stay: after an EAN
     * search, a later term search sends customerId, storeId, ean and searchTerm together.
     * ConcurrentHashMap rejects null values, so a null customer id, store id or search term throws
     * NullPointerException.
     */
    private final Map searchParams = new ConcurrentHashMap<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final ChatNavigator navigator;
    /**
     * Latest result from the handler; it stays null until the first one arrives, and showResult
     * does nothing while it is null.
     */
    SearchResult searchResult;
    private final SearchLogger analytics;


    public SearchResultPresenter(SearchInfo searchInfo,
                                 SearchChatHandler searchHandler,
                                 ChatNavigator navigator,
                                 CartRepository cartManager,
                                 SearchLogger analytics){

        this.searchInfo = searchInfo;
        this.searchHandler = searchHandler;
        this.navigator = navigator;
        this.cartManager = cartManager;
        this.analytics = analytics;

        initSearchParams();
    }

    public void attachView(SearchResultView view){
        this.view = view;
        view.showProgressDialog();
        // The scan again action is only offered when the search info carries an EAN.
        if (searchInfo.getEan() != null) {
            view.showScanAgain();
        }
    }

    public void observeLifecycle(Lifecycle lifecycle){
        // Subscriptions live only between start and stop: clear disposes them but keeps the
        // composite usable for the next start, while dispose on destroy makes it dispose at once
        // anything added later.
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                timber.log.Timber.d("Search Start observing the lifecycle");

                searchHandler.registerListener(SearchResultPresenter.this);
                view.registerListener(SearchResultPresenter.this);
                // The subject replays its latest status, so if the line is already Opened the
                // search starts again at once on each start, resubscribing to results and
                // resending any EAN search.
                observeDirectLine();
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                timber.log.Timber.d("Stopping observables");

                searchHandler.unregisterListener(SearchResultPresenter.this);
                view.unregisterListener(SearchResultPresenter.this);
                disposables.clear();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                disposables.dispose();
            }
        });
    }


    private void initSearchParams() {
        searchParams.put("customerId", searchInfo.getCustomerId());
        searchParams.put("storeId", searchInfo.getUserInfo().getStoreId());
    }

    public Map buildSearchParams(String searchTerm) {

        searchParams.put("searchTerm", searchTerm);
        return searchParams;
    }

    @Override
    public void onSearchQuery(String query) {
        analytics.logSearch("search_triggered", searchInfo.getConversationId(), query);
        sendTermSearch(query);
    }

    @Override
    public void onShowMessage(String message) {

    }

    @Override
    public void onAddToCart(String itemId, int quantity, String storeCode) {
        // With no cart repository the tap is ignored; otherwise either outcome redraws the stored
        // result, and a failure also shows the cart failure message.
        if(cartManager != null) {
            cartManager.deleteItem(itemId, quantity, storeCode, new CartRemoteClient.RequestListener() {
                @Override
                public void onSuccess(String itemId, int quantity) {
                    showResult();
                }

                @Override
                public void onError(String itemId, int statusCode, MessageHttpError message, Throwable error) {
                    view.showAddToCartFailure();
                    showResult();
                }
            });
        }
    }

    @Override
    public void onItemAction(Product product, String baseUrl, TemplateListener listener) {
        navigator.showVariantDialog(product, baseUrl, listener);
    }

    @Override
    public void onSearchResult(SearchResult searchResult) {
        timber.log.Timber.d("Got the Search result");

        this.searchResult = searchResult;
        // The handler passes on T6 results and no-results C1 messages, so anything other than T6
        // here is shown as no results; both branches log whether results were found.
        if (searchResult.getContent().getTemplate().equals(Template.T6.name())) {
            analytics.logSearchResult("search_result", true);
            timber.log.Timber.d("T6 found");

            showResult();
        } else {
            analytics.logSearchResult("search_result", false);
            timber.log.Timber.d("C1 found");

            showNoResults();
        }
    }

    @Override
    public void onSendFailed() {
        showError();
    }

    private void onDirectLineReady() {
        startSearch();
    }

    private void startSearch() {
        timber.log.Timber.d("Directline is ready");
        // Only the progress dialog from attachView is closed here; the list's own progress is
        // driven by resetView and the show methods.
        view.dismissProgressDialog();

        disposables.add(searchHandler.subscribeSearchResults());
        timber.log.Timber.d("Performing Ean search %b",hasEan());
        // Without an EAN nothing is sent, and the screen waits for a typed query through
        // onSearchQuery.
        if(hasEan()) {
            sendEanSearch();
        }
    }

    private void onDirectLineFailed() {

        timber.log.Timber.d("DirectLine is Failed");
        view.dismissProgressDialog();
        showError();
    }

    private void sendEanSearch() {
        // resetView hides the old results and shows progress until onSearchResult or onSendFailed
        // replaces it.
        resetView();
        CommandRequest commandRequest = new CommandRequest(ChatAction.SEARCH.toString(), buildEanParams());
        disposables.add(searchHandler.sendRequest(commandRequest));

    }

    private void sendTermSearch(String term){

        resetView();
        CommandRequest commandRequest = new CommandRequest(ChatAction.SEARCH.toString(), buildSearchParams(term));
        disposables.add(searchHandler.sendRequest(commandRequest));

    }

    private boolean hasEan() {
        return searchInfo.getEan() != null;
    }

    private Map buildEanParams(){

        // Only reached when hasEan is true, so the value put here is never null.
        searchParams.put("ean", searchInfo.getEan());
        return searchParams;
    }


    private void observeDirectLine() {
        disposables.add(searchHandler.getConnectionStatus().subscribe(connectionStatus -> {
            handleConnectionStatus(connectionStatus);
        }, error -> handleConnectionError(error)));
    }

    private void handleConnectionStatus(ConnectionStatus connectionStatus) throws Exception {
        // Closed and Others also come when the socket closes with the screen's stop and reopens
        // with its start, so only Failed ends the wait with the error.
        if(connectionStatus.name().equals(ConnectionStatus.Opened.name())) {
            onDirectLineReady();
        } else if (connectionStatus.name().equals(ConnectionStatus.Failed.name())) {
            onDirectLineFailed();
        }
    }

    /**
     * SearchChatHandler never calls onError on the subject, turning its errors into a Failed
     * status instead, so in practice failures reach onDirectLineFailed through
     * handleConnectionStatus.
     */
    private void handleConnectionError(Throwable throwable) throws Exception {
        timber.log.Timber.d("direct line error");
        onDirectLineFailed();
    }


    private void showResult(){

        if(searchResult != null) {
            view.hideProgress();
            view.hideErrorMessage();
            view.showSearchResult(searchResult);
        }
    }



    private void resetView(){
        view.hideSearchResults();
        view.showProgress();
        view.hideErrorMessage();

    }

    /**
     * showError and showNoResults both clear the list and the progress before showing their
     * message, so neither leaves stale results on screen.
     */
    private void showError(){
        view.hideSearchResults();
        view.hideProgress();
        view.showSendMessageFailure();

    }

    private void showNoResults() {
        view.hideSearchResults();
        view.hideProgress();
        view.showNoResults();
    }

    @Override
    public void onChatItem(ChatHistoryModel model) {

    }

    @Override
    public void onScanAgain() {

    }

}
