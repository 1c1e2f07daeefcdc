package future.chat.network.schema;

/** The bot service's answer: the conversation id and whether it is NEW or EXISTING. */
public class ConversationInfo {
    private final String id;
    private final String type;

    public ConversationInfo(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public final String getId() {
        return id;
    }

    public final String getType() {
        return type;
    }
}
