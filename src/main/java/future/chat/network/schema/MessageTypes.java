package future.chat.network.schema;

/** Direct Line activity types. */
public enum MessageTypes {
    message, conversationUpdate
}
