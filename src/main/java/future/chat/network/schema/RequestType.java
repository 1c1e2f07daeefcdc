package future.chat.network.schema;

/** The kind of request sent to the bot. */
public enum RequestType {
    TEXT, IMAGE, COMMAND, TRACE
}
