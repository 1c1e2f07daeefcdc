package future.design.conversation.model;

/** What a bot message's button does: open a deep link or send a command. */
public enum ActionType {
    DEEPLINK, COMMAND
}
