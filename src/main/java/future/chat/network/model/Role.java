package future.chat.network.model;

/** Who sent a message; the names match future.design.UserRole. */
public enum Role {
    BOT, CUSTOMER, STOREMANAGER
}
