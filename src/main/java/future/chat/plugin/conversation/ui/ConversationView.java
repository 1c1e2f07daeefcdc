/*
 * Screen contract for the conversation list: callers push list or error states in, and registered
 * Listeners receive refresh, row-click and back events.
 */
package future.chat.plugin.conversation.ui;

import future.commons.factory.ListenerRegistry;
import future.design.conversation.model.Conversation;

import java.util.List;

public interface ConversationView extends ListenerRegistry<ConversationView.Listener> {
    void showError();

    void showConversations(List<Conversation> conversationResponse);

    void showNetworkError();

    interface Listener {
        void onRefresh();

        void onConversationClick(Conversation model);

        void onBack();
    }
}
