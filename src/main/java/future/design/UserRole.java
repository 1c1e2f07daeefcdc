package future.design;

/**
 * Who sent a chat message. The names match the roles the chat service sends, upper-cased.
 */
public enum UserRole {
    BOT,
    CUSTOMER,
    STOREMANAGER
}
