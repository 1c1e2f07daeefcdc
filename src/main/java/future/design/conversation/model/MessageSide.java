package future.design.conversation.model;

/** Which side of the chat a bubble sits on: the current user's own messages are on the right. */
public enum MessageSide {
    LEFT, RIGHT
}
