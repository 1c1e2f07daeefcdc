/*
 * Drives the conversation list screen: it loads the list through the repository, passes results or
 * errors to the view, and turns list clicks into navigation. Listeners are registered on start and
 * removed on stop of the bound lifecycle, and while started a handler reloads the list every
 * minute. setView and bindLifecycle must be called before the lifecycle starts, since the start
 * callback uses the view.
 */
package future.chat.plugin.conversation;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.chat.network.model.Role;
import future.chat.plugin.ChatPayload;
import future.chat.plugin.chat.ChatMetaInfo;
import future.chat.plugin.chat.UserInfo;
import future.chat.plugin.common.entry.ChatNavigator;
import future.chat.plugin.conversation.ui.ConversationView;
import future.design.conversation.model.Conversation;

import java.net.UnknownHostException;
import java.util.List;

public class ConversationPresenter implements ConversationRepository.Listener, ConversationView.Listener {
    private ConversationView view;
    private final ChatPayload managerInfo;
    private final ChatNavigator chatNavigator;
    private final ConversationRepository repository;
    private Handler handler;
    private Runnable refreshRunnable;
    boolean launchedFromNotification;

    public ConversationPresenter(ChatNavigator chatNavigator, ChatPayload managerInfo, ConversationRepository repository, boolean launchedFromNotification) {
        this.chatNavigator = chatNavigator;
        this.managerInfo = managerInfo;
        this.repository = repository;
        this.launchedFromNotification = launchedFromNotification;
        // Builds the handler here, so the presenter must be created on a thread with a Looper (the
        // main thread in practice); new Handler() throws otherwise.
        setupRefresh();
    }

    void setView(ConversationView view) {
        this.view = view;
    }

    void bindLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                view.registerListener(ConversationPresenter.this);
                repository.registerListener(ConversationPresenter.this);
                // The first tick is posted, not run, so it runs after onStart returns and then
                // reschedules itself.
                startRefresh();
            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                // Resume loads again on top of the start tick; the tick cancels queued requests
                // before its own load.
                onRefresh();
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                view.unregisterListener(ConversationPresenter.this);
                repository.unregisterListener(ConversationPresenter.this);
                // Cancelling on stop keeps a late response from reaching a view that no longer has
                // listeners attached.
                repository.cancelRequests();
                stopRefresh();
            }
        });
    }

    private void setupRefresh() {
        handler = new Handler();
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                // Pending list requests are cancelled first so ticks do not pile up overlapping
                // loads; then the list is requested and the next tick set 60000 ms (one minute)
                // later.
                repository.cancelRequests();
                onRefresh();
                handler.postDelayed(this, 60000);
            }
        };
    }

    private void startRefresh() {
        handler.post(refreshRunnable);
    }

    private void stopRefresh() {
        // Removes any queued tick, so the loop stops until the next start posts it again.
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onRefresh() {
        // The payload title is used as the user id in the request path.
        repository.loadConversations(managerInfo.getTitle());
    }

    @Override
    public void onBack() {
        chatNavigator.popBackStack();
    }

    @Override
    public void onConversationClick(Conversation conversation) {
        // The clicked conversation's id and the notification flag are carried into the chat
        // screen.
        chatNavigator.openConversation(toChatManagerInfo(conversation.getId()), toChatMessage(conversation), launchedFromNotification);
    }

    @Override
    public void onConversationsLoaded(List<Conversation> value) {
        view.showConversations(value);
    }

    @Override
    public void onError(Throwable t) {
        // An UnknownHostException means the host name could not be resolved, usually no network,
        // and gets the network-specific message; any other failure shows the generic error.
        if (t instanceof UnknownHostException) {
            view.showNetworkError();
        } else {
            view.showError();
        }
    }

    private ChatMetaInfo toChatMessage(Conversation model) {
        return ChatMetaInfo.builder()
                .setId(model.getConversationId())
                .setName(model.getTitle())
                .setPhone(model.getImageUrl())
                .build();
    }

    /**
     * The payload title becomes the user id and the clicked conversation's id becomes the
     * conversation id, with the STOREMANAGER role.
     */
    private UserInfo toChatManagerInfo(String id) {
        return UserInfo.builder()
                .setId(managerInfo.getTitle())
                .setName(managerInfo.getUrl())
                .setRole(Role.STOREMANAGER)
                .setConversationId(id)
                .setStoreCode(managerInfo.getDescription())
                .build();
    }
}
