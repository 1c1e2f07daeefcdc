/*
 * Connects a DirectLine instance to this interactor's listeners: setDirectLine waits for a READY
 * bot status, then follows connection status, and on Opened tells listeners of success and starts
 * the message and status subscriptions. On Closed or Failed it drops those subscriptions. Two
 * CompositeDisposables split the work: one holds the setup subscription for the life of the use
 * case, the other holds everything tied to one open connection, including sends. setDirectLine
 * must run before sendMessage or close, because both use the directLine field it sets.
 */
package future.chat.plugin.chat.network.usecase;

import future.chat.network.DirectLine;
import future.chat.network.model.BotlineStatus;
import future.chat.network.model.ConnectionStatus;
import future.chat.network.model.Message;
import future.chat.network.schema.BotRequest;
import future.chat.network.schema.Id;
import future.chat.plugin.chat.network.model.ChatModel;
import future.commons.factory.BaseInteractor;
import future.design.UserRole;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.ObservableSource;

import java.util.Locale;

public class DirectLineUseCase extends BaseInteractor<DirectLineUseCase.Listener> {

    /**
     * Holds only the setup subscription made in setDirectLine; only removeObservers clears it.
     */
    private final  io.reactivex.disposables.CompositeDisposable directlineDisposable = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Holds the message, connection-status and send subscriptions. It is cleared on Closed or
     * Failed, so the next Opened status subscribes to messages and status again.
     */
    private final  io.reactivex.disposables.CompositeDisposable connectionAndMessageDisposable = new io.reactivex.disposables.CompositeDisposable();

    private DirectLine directLine;

    public void setDirectLine (DirectLine directLine) {
        this.directLine = directLine;
        // Get notified once the directline is ready and its connection has opened
        directlineDisposable.add(directLine.getDirectLineStatus().filter(
                (Predicate<BotlineStatus>) status -> status == BotlineStatus.READY)
                .flatMap((Function) ((Function<BotlineStatus, ObservableSource>) status -> directLine.connectionStatus().toObservable()))
                .subscribe((Consumer<ConnectionStatus>) status -> {
                            if (status == ConnectionStatus.Opened) {
                                timber.log.Timber.d("directline is ready");
                                // Listeners hear of success before the message subscription
                                // exists, so they are ready before any message is delivered.
                                onDirectLineSuccess();
                                observeMessages();
                                observeConnectionStatus();
                            }
                            else if (status == ConnectionStatus.Closed || status == ConnectionStatus.Failed) {
                                // clear() disposes the current subscriptions but leaves the
                                // composite usable, so later add calls still take effect.
                                connectionAndMessageDisposable.clear();
                            }},
                        (Consumer<Throwable>) error -> {
                    timber.log.Timber.i(error," failed to get the directline");
                            // An error ends this setup chain for good. Nothing here resubscribes,
                            // so a new setDirectLine call is needed to recover.
                            onDirectLineFail();
                        })
        );
    }

    private void observeMessages(){
        connectionAndMessageDisposable.add(directLine.messageObservable()
                .subscribe((Consumer<Message>) message -> {
                            timber.log.Timber.d(
                                    "message received =>\nTemplate = %s id = %s, timestamp = %s",
                                    message.getTemplate(),
                                    message.getId(),
                                    message.getTimeStamp()
                            );

                            // The role is upper-cased with Locale.ENGLISH so the enum lookup does
                            // not change with the device locale. A missing role, or one with no
                            // matching UserRole constant, is logged and that message is skipped.
                            UserRole role;
                            try {
                                role = UserRole.valueOf(message.getFrom().getRole().toUpperCase(Locale.ENGLISH));
                            } catch (IllegalArgumentException | NullPointerException e) {
                                timber.log.Timber.i(e, "unknown sender role, message skipped");
                                return;
                            }
                            // The message payload, resolved role, timestamp, template and id
                            // become one ChatModel for the listeners.
                            onSuccess(ChatModel.create(message.getData(), role,
                                    message.getTimeStamp(),
                                    message.getTemplate(),
                                    message.getId()));

                        },
                        (Consumer<Throwable>) error -> {
                    // Only logged. After an error the message stream has ended, and no more
                    // messages arrive until a later Opened status subscribes again.
                    timber.log.Timber.i(error," :error in message");
                        }));
    }

    public void removeObservers(){
        timber.log.Timber.d("removeObservers");
        // Clears both composites, so the streams send no more listener callbacks. Calling
        // setDirectLine again sets up the chain anew.
        connectionAndMessageDisposable.clear();
        directlineDisposable.clear();
    }

    public void close(){
        // Delegates to DirectLine only. The subscriptions stay until a Closed status arrives or
        // removeObservers runs.
        directLine.close();
    }

    private void observeConnectionStatus() {
        // Normal statuses are only logged here. Only an error in this stream reaches the
        // listeners, as a failure.
        connectionAndMessageDisposable.add(directLine.connectionStatus().subscribe(
                (Consumer<ConnectionStatus>) connectionStatus -> {
                    timber.log.Timber.d("connectionStatus - %s", connectionStatus);
                },
                (Consumer<Throwable>) error ->{
                    onDirectLineFail();
                    timber.log.Timber.i(error, "connectionStatus error");
                }));
    }

    public void sendMessage(BotRequest request){
        // The send is kept in the per-connection composite, so a Closed or Failed status or
        // removeObservers disposes a pending send. Its result and any error are only logged.
        connectionAndMessageDisposable.add(directLine.sendMessage(request).subscribe((Consumer<Id>) id -> timber.log.Timber.d("message sent conv id %s", id),
                error -> timber.log.Timber.i(error,"error in sendMessage")));
    }

    /**
     * Passes each received message to every listener that getListeners returns.
     */
    public void onSuccess(ChatModel model) {
        for(Listener listener : getListeners()) {
            listener.onMessageReceive(model);
        }
    }

    public void onDirectLineFail() {
        for(Listener listener : getListeners()) {
            listener.onDirectLineFail();
        }
    }

    public void onDirectLineSuccess() {
        for(Listener listener : getListeners()) {
            listener.onDirectLineSuccess();
        }
    }

    /**
     * Callbacks for incoming chat messages and for the DirectLine setup succeeding or failing.
     */
    public static interface Listener {
        void onMessageReceive(ChatModel chatModel);
        void onDirectLineFail();
        void onDirectLineSuccess();
    }
}
