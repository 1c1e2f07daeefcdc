/*
 * Declares the contract between the chat screen and whatever drives it. The driver tells the view
 * what to show and asks it to build ChatModel messages, and the view reports user actions back
 * through ChatViewListener. Listener registration comes from ListenerRegistry, so any number of
 * listeners can receive these callbacks.
 */
package future.chat.plugin.chat.ui;

import future.chat.network.schema.BotRequest;
import future.chat.plugin.chat.ChatMetaInfo;
import future.chat.plugin.chat.network.model.ChatModel;
import future.chat.plugin.ContentType;
import future.commons.factory.ListenerRegistry;
import future.design.UserRole;
import future.design.conversation.model.Action;
import future.design.template.TemplateListener;
import future.design.template.t6.product.Product;

import java.util.Set;

public interface ChatView extends ListenerRegistry<ChatView.ChatViewListener> {

    ChatModel createQtyUnavailableMessage();

    void setMessages(Set<ChatModel> messages);

    ChatModel createTextMessage(BotRequest request);

    ChatModel createImageMessage(BotRequest request);

    ChatModel createSenderMessage(String text, UserRole senderRole);

    ChatModel createCartResultMessage(boolean result);

    ChatModel createCartAddedMessage(String name);

    ChatModel createCartFailedMessage(String name);

    void showStoreManager(ChatMetaInfo chatInfo, String conversationName);

    void showCustomer(String name, String id, String conversationName);

    void showRetry();

    void showChat();

    void showToast(String error);

    void setTyping(boolean typing);

    void setCartCount(int count);

    void collapseFab();

    /**
     * Callbacks a ChatView raises for user input: sending text, choosing camera or gallery, the
     * floating-menu actions, the call and back buttons, retry, product-card events and cart
     * additions.
     */
    interface ChatViewListener {
        void onSendText(String text);

        void onCamera();

        void onGallery();

        void onInputModeSelected(ContentType type);

        void onInformMember();

        void onRetry();

        void onCall(String number);

        void onBack();

        void onMessageSelected(Action action);

        void onTemplateAction(Product model, String baseUrl,
                              TemplateListener templateListener);

        void onItemAdded(String id, int qty, String storeId);

        void onChatOpened();

        void onError(String unavailable);
    }
}
