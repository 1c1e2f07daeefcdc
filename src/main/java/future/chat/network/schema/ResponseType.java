package future.chat.network.schema;

/** The kind of content the bot answers with. */
public enum ResponseType {
    CONVERSATION
}
