package future.chat.network.schema;

/** Whether the bot service started a new conversation or reuses one. */
public enum Type {
    NEW, EXISTING
}
