/*
 * Presenter for the chat history screen. With no initial query, it registers for search callbacks
 * while started and watches the connection status. Once the connection opens, it subscribes to bot
 * messages and shows text messages as a growing transcript. With an initial query it only shows
 * that query as an image. bindView must run before observeLifecycle, since the lifecycle callbacks
 * use the view.
 */
package future.chat.plugin.chathistory;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.chat.network.model.ConnectionStatus;
import future.chat.network.model.T1;
import future.chat.network.model.Template;
import future.chat.plugin.chathistory.ui.ChatHistoryView;
import future.chat.plugin.common.entry.ChatNavigator;
import future.chat.plugin.search.SearchChatHandler;
import future.chat.plugin.search.SearchResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ChatHistoryPresenter implements ChatHistoryView.Listener, SearchChatHandler.SearchListener {

    private ChatHistoryView view;
    /**
     * Accumulated transcript text, newest entry first; it lives as long as the presenter, not the
     * view.
     */
    private String transcript = "";
    private final CompositeDisposable disposables = new CompositeDisposable();


    private final ChatNavigator navigator;
    private final SearchChatHandler searchHandler;
    private final String initialQuery;

    public ChatHistoryPresenter(ChatNavigator navigator, SearchChatHandler searchHandler, String initialQuery) {
        this.navigator = navigator;
        this.searchHandler = searchHandler;
        this.initialQuery = initialQuery;
    }

    public void bindView(ChatHistoryView view) {
        this.view = view;
        // With an initial query set, the presenter never registers with the search handler or
        // subscribes to the connection.
        if (initialQuery != null)
            view.showImage(initialQuery);
    }

    public void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                timber.log.Timber.d("Start observing the lifecycle");
                // Search and connection setup depends on the same condition in onStart and onStop,
                // so registrations stay paired.
                if (initialQuery == null) {
                    searchHandler.registerListener(ChatHistoryPresenter.this);
                    subscribeConnection();
                }
                view.registerListener(ChatHistoryPresenter.this);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                if (initialQuery == null) {
                    timber.log.Timber.d("Stopping observables");
                    searchHandler.unregisterListener(ChatHistoryPresenter.this);
                    // Clearing disposes the current subscriptions but keeps the CompositeDisposable
                    // usable, so subscriptions made if the first callback runs again stay
                    // active.
                    disposables.clear();
                }
                view.unregisterListener(ChatHistoryPresenter.this);
            }
        });
    }

    @Override
    public void onChatItem(ChatHistoryModel model) {
        // Only T1 text content is shown; any other template is ignored.
        if (model.getContent().getTemplate().equals(Template.T1.name())) {
            T1 textMessage = (T1) model.getContent();
            timber.log.Timber.d("Adding to chat history: %s : ", model.getContent().getTemplate());
            view.showMessage(appendText(textMessage.getText()));
        }
    }

    @Override
    public void onSendFailed() {
        view.reset();
        view.showSendMessageFailure();
    }

    private void onDirectLineReady() {
        loadHistory();
    }

    private void loadHistory() {
        // Each Opened status adds another bot-message subscription, and all of them are disposed
        // by the clear in onStop.
        disposables.add(searchHandler.subscribeBotMessages());
        view.reset();
    }

    private void onDirectLineError() {
        timber.log.Timber.d("Directline is error");
        view.hideProgress();
    }

    // Prepends the text so the newest entry comes first.
    private String appendText(String text) {
        // For example, transcript "a\n" plus text "b" becomes "b\na\n".
        transcript = text.concat("\n").concat(transcript);
        return transcript;
    }

    @Override
    public void onSearchResult(SearchResult searchResult) {

    }

    @Override
    public void onImageClick(String imageUrl) {
        navigator.showFullScreenImage(imageUrl);
    }

    private void subscribeConnection() {
        Disposable connectionDisposable = searchHandler.getConnectionStatus()
                .subscribe(this::onConnectionStatus, this::onConnectionError);
        disposables.add(connectionDisposable);
    }

    private void onConnectionStatus(ConnectionStatus connectionStatus) throws Exception {
        // Opened counts as ready; every other status is handled like an error and hides the
        // progress indicator.
        if (connectionStatus.name().equals(ConnectionStatus.Opened.name())) {
            timber.log.Timber.d("Directline is ready");
            onDirectLineReady();
        } else {
            onDirectLineError();
        }
    }

    private void onConnectionError(Throwable throwable) throws Exception {
        timber.log.Timber.d("directline error");
        onDirectLineError();
    }
}
