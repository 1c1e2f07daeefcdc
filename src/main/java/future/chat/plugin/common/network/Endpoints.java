/*
 * Relative endpoint paths for the chat plugin's API calls, also used as request tags.
 */
package future.chat.plugin.common.network;

import future.chat.plugin.common.entry.ChatSession;

public final class Endpoints {
    public static final String SECRET_TOKEN = "api/v1/configuration/token";
    public static final String STORE_INFO = "api/v1/stores/{store_code}";
    public static final String IMAGE_UPLOAD = "api/v1/customer/reorder-cart/api/v1/customer/{customerId}/file";
    /**
     * Unlike the other constants, this value is computed from ChatSession once, when the class is
     * first loaded, and does not follow later session changes.
     */
    public static final String SEND_IMAGE = ChatSession.getInstance().getSessionToken() + "media/";
    /**
     * ConversationRepository uses this as the tag under which the conversation list request is
     * enqueued and later cancelled.
     */
    public static final String CONVERSATION_LIST = "api/v1/{userId}/conversationList";
    public static final String REORDER = "api/v1/customer/reorder-cart";
}
