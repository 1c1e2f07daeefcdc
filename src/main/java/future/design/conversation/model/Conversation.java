/*
 * Immutable row data for the conversation list, assembled through a fluent Builder. The Builder
 * collects values one by one, and build() passes the Builder itself to a private constructor that
 * copies every field across. Later changes to the Builder do not reach Actions already built.
 * Unset strings stay null and an unset unread count stays 0.
 */
package future.design.conversation.model;

/** One conversation of the conversation list as its row shows it. */
public class Conversation {
    private final String id;
    private final String conversationId;
    private final String title;
    private final String lastMessage;
    /**
     * Kept as text rather than parsed into a number or date.
     */
    private final String lastMessageTime;
    private final String imageUrl;
    private final String tag;
    /**
     * A primitive, so a conversation with no count given reads as 0 unread.
     */
    private final int unreadCount;

    /**
     * Copies each of the eight builder fields at build time, so reusing or changing the builder
     * afterwards leaves this instance untouched.
     */
    private Conversation(Builder b) {
        this.id = b.id;
        this.conversationId = b.conversationId;
        this.title = b.title;
        this.lastMessage = b.lastMessage;
        this.lastMessageTime = b.lastMessageTime;
        this.imageUrl = b.imageUrl;
        this.tag = b.tag;
        this.unreadCount = b.unreadCount;
    }

    /**
     * Each call returns a new, empty builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getTitle() {
        return title;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    /** Seconds since the epoch, as the server sends it. */
    public String getLastMessageTime() {
        return lastMessageTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTag() {
        return tag;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public static final class Builder {
        private String id;
        private String conversationId;
        private String title;
        private String lastMessage;
        private String lastMessageTime;
        private String imageUrl;
        private String tag;
        /**
         * Starts at 0 until unreadCount() is called.
         */
        private int unreadCount;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder conversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder lastMessage(String lastMessage) {
            this.lastMessage = lastMessage;
            return this;
        }

        public Builder lastMessageTime(String lastMessageTime) {
            this.lastMessageTime = lastMessageTime;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder unreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
            return this;
        }

        /**
         * Does no validation; a conversation without an id or title still builds.
         */
        public Conversation build() {
            return new Conversation(this);
        }
    }
}
