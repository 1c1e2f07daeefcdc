package future.chat.network.model;

/** Set once the direct line has its websocket service. */
public enum BotlineStatus {
    READY
}
