/*
 * Immutable chat user: an id, a name, a Role and a conversation id, built directly or through the
 * Builder. DirectLine's Config carries it as its sender.
 */
package future.chat.network.model;

/** The chatting user; conversationId is null until the bot service has given one. */
public class Sender {
    private final String userId;
    private final String userName;
    private final Role role;
    /**
     * The field is final, so learning the id means building a new Sender with the same userId,
     * userName and role.
     */
    private final String conversationId;

    public Sender(String userId, String userName, Role role, String conversationId) {
        this.userId = userId;
        this.userName = userName;
        this.role = role;
        this.conversationId = conversationId;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getUserName() {
        return userName;
    }

    public final Role getRole() {
        return role;
    }

    public final String getConversationId() {
        return conversationId;
    }

    /**
     * Each setter returns the builder so calls chain. Fields that are never set stay null, and
     * nothing is validated.
     */
    public static final class Builder {
        private String userId;
        private String userName;
        private Role role;
        private String conversationId;

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder role(Role role) {
            this.role = role;
            return this;
        }

        public Builder conversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        /**
         * Each call makes a new Sender from the current values, so later setter calls do not
         * change Senders already built.
         */
        public Sender build() {
            return new Sender(userId, userName, role, conversationId);
        }
    }
}
