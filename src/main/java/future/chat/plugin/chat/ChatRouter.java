package future.chat.plugin.chat;

import android.os.Bundle;

import future.commons.analytics.EventTracker;
import future.feature.basket.PageSelection;

/**
 * Maps chat actions to EventTracker calls. Some event names come from the caller, and others are
 * fixed strings here.
 */
public class ChatRouter {
    private final EventTracker analytics;

    public ChatRouter(EventTracker analytics) {
        this.analytics = analytics;
    }

    /**
     * aCase is used as the event name. The customer ID and the initiation source go in the
     * parameters.
     */
    public void trackChatOpened(final String aCase, final String aCustomerId, final boolean fromNotification) {
        analytics.logEventWithParams(aCase, buildInitiationBundle(aCustomerId, fromNotification));
    }

    public void trackMessage(final String aCase, final String aMessage) {
        analytics.logEventWithParams(aCase, buildMessageBundle(aMessage));
    }

    /**
     * Logs only the event name, with no parameters. trackChatDismissed does the same.
     */
    public void trackChatViewed(final String event) {
        analytics.logEvent(event);
    }

    public void trackChatDismissed(final String event) {
        analytics.logEvent(event);
    }

    /**
     * Prepare Bundle with parameters for chat initiation event.
     *
     * @param customerId Customer ID.
     * @param fromNotification true if the chat was initiated from a notification, false if from home.
     * @return bundle of parameters.
     */
    private Bundle buildInitiationBundle(final String customerId, final boolean fromNotification) {
        final Bundle bundle = new Bundle();

        // The same value is sent as both conversation ID and customer ID.
        bundle.putString("conversation_id", customerId);
        // The key strings are the parameter names the analytics side receives, so changing one
        // changes what gets reported.
        bundle.putString("costumer_id", customerId);

        // Exactly one of two values is sent: "notification" when true, "home" when false.
        if (fromNotification) {
            bundle.putString("initiation", "notification");
        }
        else {
            bundle.putString("initiation", "home");
        }

        return bundle;
    }

    /**
     * Prepare Bundle with parameters for chat message event.
     *
     * @param message Text of the message.
     * @return bundle of parameters.
     */
    private Bundle buildMessageBundle(final String message) {
        final Bundle bundle = new Bundle();
        bundle.putString("message", message);
        return bundle;
    }

    public void openBasketFromChat(final String action) {
        final Bundle bundle = new Bundle();
        // The enum name is sent as text, so renaming CHAT_BASKET changes the reported value. The
        // caller's action is the event name.
        bundle.putString("page_selection", PageSelection.CHAT_BASKET.name());
        analytics.logEventWithParams(action, bundle);
    }

    /**
     * Track opening of the basket from chat.
     *
     * @param conversationId Conversation ID.
     */
    public void openMyBasket(final String conversationId) {
        // Fixed event name. It is paired with the conversation ID, unlike openBasketFromChat.
        final Bundle bundle = new Bundle();
        bundle.putString("page_selection", PageSelection.CHAT_BASKET.name());
        bundle.putString("conversation_id", conversationId);
        analytics.logEventWithParams("my_basket", bundle);
    }

    /**
     * Track a reorder from chat.
     *
     * @param conversationId Conversation ID.
     */
    public void reorderChat(final String conversationId) {
        final Bundle bundle = new Bundle();
        bundle.putString("page_selection", PageSelection.CHAT_BASKET.name());
        bundle.putString("conversation_id", conversationId);
        analytics.logEventWithParams("reorder_chat", bundle);
    }

    /**
     * Track placing an order from chat.
     *
     * @param conversationId Conversation ID.
     */
    public void placeOrderChat(final String conversationId) {
        final Bundle bundle = new Bundle();
        bundle.putString("page_selection", PageSelection.CHAT_BASKET.name());
        bundle.putString("conversation_id", conversationId);
        analytics.logEventWithParams("place_order_chat", bundle);
    }

    /**
     * Track a chat query.
     *
     * @param query The query.
     */
    public void openChatQuery(final String query) {
        // Only the raw query text is sent, under the fixed event "chat_query".
        final Bundle bundle = new Bundle();
        bundle.putString("query", query);
        analytics.logEventWithParams("chat_query", bundle);
    }
}
