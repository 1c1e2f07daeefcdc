/*
 * Fetches a user's conversation list over the network and hands the result, mapped to design-layer
 * Conversation models, to every registered listener. Requests are tagged with the
 * CONVERSATION_LIST endpoint so the CallQueue can cancel them by that tag. Failures reach
 * listeners as the raw Throwable.
 */
package future.chat.plugin.conversation;

import future.chat.plugin.common.network.Endpoints;
import future.chat.plugin.conversation.model.ConversationItem;
import future.chat.plugin.conversation.network.ConversationApi;
import future.chat.plugin.conversation.schema.ConversationSchema;
import future.commons.factory.ListenerBase;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.design.conversation.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationRepository extends ListenerBase<ConversationRepository.Listener> {
    private final CallQueue callQueue;
    private final ConversationApi api;
    private final String baseUrl;

    public ConversationRepository(ConversationApi api, CallQueue callQueue, String baseUrl) {
        this.api = api;
        this.callQueue = callQueue;
        this.baseUrl = baseUrl;
    }

    public void loadConversations(final String userId) {
        // The base URL must end with a slash. Example: base "base/" and user "42" give
        // "base/v1/42/conversationList".
        String url = baseUrl + "v1/" + userId + "/conversationList";
        // The endpoint constant is the tag that cancelRequests uses to cancel this call.
        api.getConversationList(url).enqueue(Endpoints.CONVERSATION_LIST, new CallbackX<ConversationSchema, HttpError>() {
            @Override
            public void onResponse(ConversationSchema response) {
                notifyListeners(response);
            }

            @Override
            public void onFailure(HttpError error, Throwable throwable) {
                notifyError(throwable);
            }
        });
    }

    private void notifyListeners(ConversationSchema value) {
        for (final Listener listener : getListeners()) {
            // The mapping runs again for each listener, so each one receives its own list.
            listener.onConversationsLoaded(toConversationViews(value.getConversation()));
        }
    }

    private void notifyError(Throwable throwable) {
        for (final Listener listener : getListeners()) {
            listener.onError(throwable);
        }
    }

    void cancelRequests() {
        callQueue.cancel(Endpoints.CONVERSATION_LIST);
    }

    private List<Conversation> toConversationViews(List<ConversationItem> schema) {
        if (schema == null) {
            // A response with no conversation list reaches listeners as null, not as an empty
            // list; an empty schema list yields an empty result.
            return null;
        }
        List<Conversation> result = new ArrayList<>();
        for (ConversationItem item : schema) {
            // The fields are copied one to one.
            result.add(Conversation.builder()
                    .unreadCount(item.getUnreadCount())
                    .conversationId(item.getConversationId())
                    .title(item.getTitle())
                    .lastMessageTime(item.getLastMessageTime())
                    .id(item.getId())
                    .lastMessage(item.getLastMessage())
                    .imageUrl(item.getImageUrl())
                    .tag(item.getTag())
                    .build());
        }
        return result;
    }

    public interface Listener {
        void onConversationsLoaded(List<Conversation> models);

        void onError(Throwable throwable);
    }
}
