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

import io.reactivex.c.e_2;
import io.reactivex.c.f_2;
import io.reactivex.c.h;
import io.reactivex.l;

import java.util.Locale;

/**
 * Listeners get readiness and failure of the direct line, plus each incoming message as a
 * ChatModel.
 */
public class DirectLineUseCase extends BaseInteractor<DirectLineUseCase.Listener> {

    /**
     * Holds the readiness chain from setDirectLine. It is kept apart from
     * connectionAndMessageDisposable so that a Closed or Failed status can reset only the
     * per-connection subscriptions.
     */
    private final  io.reactivex.b.a_2 directlineDisposable = new io.reactivex.b.a_2();
    /**
     * Per-connection subscriptions: messages, status logging and sends. This is reset on Closed or
     * Failed and by removeObservers.
     */
    private final  io.reactivex.b.a_2 connectionAndMessageDisposable = new io.reactivex.b.a_2();

    private DirectLine directLine;

    /**
     * Waits for READY, then follows connection status. Only Opened starts message and status
     * observation. A setup error is reported through onDirectLineFail.
     */
    public void setDirectLine (DirectLine directLine) {
        this.directLine = directLine;
        // Get notified once the directline is ready and its connection has opened
        directlineDisposable.a(directLine.getDirectLineStatus().a(
                (h<BotlineStatus>) status -> status == BotlineStatus.READY)
                .a((f_2) ((f_2<BotlineStatus, l>) status -> directLine.connectionStatus().h()))
                .a((e_2<ConnectionStatus>) status -> {
                            if (status == ConnectionStatus.Opened) {
                                e.a.a_2.b("directline is ready");
                                // Listeners hear about readiness before message observation
                                // starts.
                                onDirectLineSuccess();
                                observeMessages();
                                observeConnectionStatus();
                            }
                            else if (status == ConnectionStatus.Closed || status == ConnectionStatus.Failed) {
                                connectionAndMessageDisposable.b();
                            }},
                        (e_2<Throwable>) error -> {
                    e.a.a_2.c(error," failed to get the directline");
                            onDirectLineFail();
                        })
        );
    }

    private void observeMessages(){
        connectionAndMessageDisposable.a(directLine.messageObservable()
                .a((e_2<Message>) message -> {
                            e.a.a_2.b(
                                    "message received =>\nTemplate = %s id = %s, timestamp = %s",
                                    message.getTemplate(),
                                    message.getId(),
                                    message.getTimeStamp()
                            );

                            // The role is upper-cased with Locale.ENGLISH so the enum lookup does
                            // not change with the device locale. A role with no matching UserRole
                            // constant makes valueOf throw.
                            onSuccess(ChatModel.create(message.getData(), UserRole.valueOf(message.getFrom().getRole().toUpperCase(Locale.ENGLISH)),
                                    message.getTimeStamp(),
                                    message.getTemplate(),
                                    message.getId()));

                        },
                        (e_2<Throwable>) error -> {
                    e.a.a_2.c(error," :error in message");
                        }));
    }

    /**
     * This only drops subscriptions. The connection stays open until close is called.
     */
    public void removeObservers(){
        e.a.a_2.b("removeObservers");
        connectionAndMessageDisposable.b();
        directlineDisposable.b();
    }

    public void close(){
        directLine.close();
    }

    private void observeConnectionStatus() {
        connectionAndMessageDisposable.a(directLine.connectionStatus().a(
                (e_2<ConnectionStatus>) connectionStatus -> {
                    e.a.a_2.b("connectionStatus - %s", connectionStatus);
                },
                (e_2<Throwable>) error ->{
                    // A status stream error reaches listeners through the same callback as a
                    // failed setup.
                    onDirectLineFail();
                    e.a.a_2.c(error, "connectionStatus error");
                }));
    }

    public void sendMessage(BotRequest request){
        // The send is tied to connectionAndMessageDisposable, so a Closed or Failed status also
        // drops it. Only the returned id is logged, and listeners are not told the outcome.
        connectionAndMessageDisposable.a(directLine.sendMessage(request).a((e_2<Id>) id -> e.a.a_2.b("message sent conv id %s", id),
                error -> e.a.a_2.c(error,"error in sendMessage")));
    }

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

    public static interface Listener {
        void onMessageReceive(ChatModel chatModel);
        void onDirectLineFail();
        void onDirectLineSuccess();
    }
}
