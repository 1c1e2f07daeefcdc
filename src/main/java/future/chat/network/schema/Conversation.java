/*
 * Record of a Direct Line conversation: its id, the token that goes with it, and the websocket
 * stream URL. All three values are final and stored exactly as passed.
 */
package future.chat.network.schema;

/** Direct Line's conversation: its id and websocket stream url. */
public class Conversation {
    private final String conversationId;
    private final String token;
    private final String streamUrl;

    public Conversation(String conversationId, String token, String streamUrl) {
        this.conversationId = conversationId;
        this.token = token;
        this.streamUrl = streamUrl;
    }

    public final String getConversationId() {
        return conversationId;
    }

    public final String getToken() {
        return token;
    }

    public final String getStreamUrl() {
        return streamUrl;
    }
}
