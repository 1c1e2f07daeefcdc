package future.chat.network.model;

/** The websocket's state as the chat screens see it. */
public enum ConnectionStatus {
    Opened, Closed, Failed, Others
}
