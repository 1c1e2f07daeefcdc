/*
 * Bridges a DirectLine connection to search screens: connect stores the line, waits for it to
 * report READY and an Opened connection, then republishes every later connection status through a
 * BehaviorSubject that callers read with getConnectionStatus. The two subscribe methods filter the
 * line's shared message stream, one for customer text messages and one for search outcomes, and
 * fan each match out to the registered SearchListeners, which also hear about failed sends.
 * connect must run before subscribeBotMessages, subscribeSearchResults, sendRequest or close,
 * since each of them dereferences the stored line.
 */
package future.chat.plugin.search;

import future.chat.network.DirectLine;
import future.chat.network.model.BotlineStatus;
import future.chat.network.model.C1;
import future.chat.network.model.ConnectionStatus;
import future.chat.network.model.Message;
import future.chat.network.model.Role;
import future.chat.network.model.Template;
import future.chat.network.schema.BotRequest;
import future.chat.network.schema.Id;
import future.chat.plugin.chathistory.ChatHistoryModel;
import future.commons.factory.ListenerBase;
import future.design.UserRole;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

public class SearchChatHandler extends ListenerBase<SearchChatHandler.SearchListener> {

    /**
     * Created without a seed value, so subscribers get nothing until the first status arrives, and
     * afterwards each new subscriber at once receives the latest one.
     */
    private final BehaviorSubject<ConnectionStatus> connectionStatusSubject = BehaviorSubject.create();
    private DirectLine directLine;
    /**
     * Holds the long-lived status subscription started once the line opens; close disposes it.
     */
    private Disposable statusDisposable;

    /**
     * Subscribe chat messages.
     *
     * @return {@link Disposable}
     */
    public Disposable subscribeBotMessages() {

        // Keeps only T1 messages sent from the CUSTOMER role; an error on the stream is only
        // logged, and under the Rx contract it ends this subscription.
        return directLine.messageObservable().filter(message ->
                isCustomerTextMessage(message))
                .subscribe(message -> notifyChatItem(message), error -> logMessageError(error));
    }

    private static boolean isCustomerTextMessage(Message message) throws Exception {
        return message.getTemplate().name().equals(Template.T1.name()) &&
                message.getFrom().getRole().equals(Role.CUSTOMER.name());
    }

    private void notifyChatItem(Message message) throws Exception {
        timber.log.Timber.d("T1 message %s", message);
        for (SearchListener listener : getListeners()) {
            // A fresh model is built for each listener from the message's data, timestamp,
            // template and id, tagged with the BOT role.
            ChatHistoryModel model = ChatHistoryModel.create(message.getData(), UserRole.BOT, message.getTimeStamp(),
                    message.getTemplate(), message.getId());
            listener.onChatItem(model);
        }
    }

    private static void logMessageError(Throwable error) throws Exception {
        timber.log.Timber.d("error in message");
    }

    /**
     * Subscribe the Search results
     * Flow will be controlled by search presenter
     *
     * @return {@link Disposable}
     */
    public Disposable subscribeSearchResults() {

        return directLine.messageObservable().filter(message ->
                isSearchResultMessage(message)).
                subscribe(message -> notifySearchResult(message), error -> logSearchError(error));
    }

    private static boolean isSearchResultMessage(Message message) throws Exception {

        // Because && binds tighter than ||, this matches any T6 message, or a C1 message whose
        // command is no-results-found; the cast to C1 only runs once the template is known to be
        // C1.
        return (message.getTemplate().name().equals(Template.T6.name()) ||
                message.getTemplate().name().equals(Template.C1.name()) &&
                        ((C1) message.getData()).getCommand().
                                equals("no-results-found"));
    }

    private void notifySearchResult(Message message) throws Exception {
        timber.log.Timber.d("T6 message %s", message);
        for (SearchListener listener : getListeners()) {
            // The raw message data is passed on, and the presenter later tells a result from a
            // no-results C1 by the content's template.
            listener.onSearchResult(SearchResult.create(message.getId(), (message.getData())));
        }
    }

    private static void logSearchError(Throwable error) throws Exception {
        timber.log.Timber.d("error in message");
    }

    private Disposable observeConnectionStatus() {

        // Errors are not forwarded to subscribers of the subject; they become a Failed status
        // instead, after which this subscription is over.
        return directLine.connectionStatus()
                .subscribe(connectionStatus -> onConnectionStatus(connectionStatus),
                        error -> onConnectionError(error));
    }

    private void onConnectionStatus(ConnectionStatus connectionStatus) throws Exception {
        timber.log.Timber.d("connectionStatus - %s : ", connectionStatus);

        connectionStatusSubject.onNext(connectionStatus);
    }

    private void onConnectionError(Throwable error) throws Exception {
        timber.log.Timber.v(error, "connectionStatus error");
        connectionStatusSubject.onNext(ConnectionStatus.Failed);
    }

    /**
     * Send a message
     *
     * @param messageRequest {@link BotRequest}
     * @return {@link Disposable}
     */
    public Disposable sendRequest(BotRequest messageRequest) {

        // Success is only logged; a failure notifies every listener through onSendFailed so the
        // screen can show an error.
        return directLine.sendMessage(messageRequest)
                .subscribe(id -> logRequestSent(id),
                        exception -> onSendFailed(exception));
    }

    private static void logRequestSent(Id id) throws Exception {
        timber.log.Timber.d("message sent conv id %s", id);

    }

    private void onSendFailed(Throwable exception) throws Exception {
        timber.log.Timber.d("Unable to send the message");
        for (SearchListener listener : getListeners()) {
            listener.onSendFailed();
        }
    }

    /**
     * Waits until the DirectLine is ready and its connection is opened,
     * then observes the connection status
     *
     * @param directLine {@link DirectLine}
     * @return {@link Disposable}
     */
    public Disposable connect(DirectLine directLine) {

        this.directLine = directLine;
        // Each READY status triggers one read of the first value from the line's connection status
        // stream; if that value is not Opened, nothing is published for that READY and the chain
        // waits for the next one. An error anywhere in the chain publishes Failed.
        return directLine.getDirectLineStatus()
                .filter(status -> isBotReady(status))
                .flatMapMaybe(status -> directLine.connectionStatus().firstElement())
                .filter(status -> isConnectionOpened(status))
                .subscribe(status -> onConnectionOpened(status),
                        exception -> onConnectFailed(exception));
    }

    private static boolean isBotReady(BotlineStatus status) throws Exception {
        return status == BotlineStatus.READY;
    }

    private static boolean isConnectionOpened(ConnectionStatus status) throws Exception {
        return status == ConnectionStatus.Opened;
    }

    private void onConnectionOpened(ConnectionStatus status) throws Exception {
        connectionStatusSubject.onNext(status);
        timber.log.Timber.d("directline is ready");

        // A second successful connect would otherwise leave two status subscriptions pushing
        // duplicate values into the subject.
        if (statusDisposable != null) {
            statusDisposable.dispose();
        }
        statusDisposable = observeConnectionStatus();
    }

    private void onConnectFailed(Throwable exception) throws Exception {

        timber.log.Timber.d("failed to get the directline");
        connectionStatusSubject.onNext(ConnectionStatus.Failed);
    }

    /**
     * @return {@link BehaviorSubject<ConnectionStatus>}
     */
    public BehaviorSubject<ConnectionStatus> getConnectionStatus() {
        return connectionStatusSubject;
    }

    public void close() {
        // Nulling the field lets a later onConnectionOpened skip the dispose step.
        if (statusDisposable != null) {
            statusDisposable.dispose();
            statusDisposable = null;
        }
        directLine.close();
    }

    /**
     * No observeOn is applied upstream, so these callbacks arrive on whichever thread the
     * DirectLine stream emits on.
     */
    public interface SearchListener {

        void onChatItem(ChatHistoryModel chatItem);

        void onSearchResult(SearchResult searchResult);

        void onSendFailed();

    }


}
