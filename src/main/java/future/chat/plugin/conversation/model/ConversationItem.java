/*
 * One row of the store manager's conversation list, filled from JSON by field name: the customer's
 * id, name and phone, the conversation id, a tag, a title and text, and the last message with its
 * time and an unread count. The fields are non-final but have no setters, so only the JSON reader
 * fills them.
 */
package future.chat.plugin.conversation.model;

import com.squareup.moshi.Json;

/** One conversation of the store manager's conversation list. */
public class ConversationItem {
    /**
     * id and conversationId are read from two separate JSON keys, and the class keeps both.
     */
    @Json(name = "id")
    private String id;
    @Json(name = "conversationId")
    private String conversationId;
    @Json(name = "customerId")
    private String customerId;
    @Json(name = "name")
    private String name;
    @Json(name = "phone")
    private String phone;
    @Json(name = "tag")
    private String tag;
    @Json(name = "text")
    private String text;
    @Json(name = "title")
    private String title;
    @Json(name = "lastMessage")
    private String lastMessage;
    @Json(name = "lastMessageTime")
    private String lastMessageTime;
    @Json(name = "imageUrl")
    private String imageUrl;
    /**
     * A primitive int, so a missing unreadCount reads as 0.
     */
    @Json(name = "unreadCount")
    private int unreadCount;

    public String getId() {
        return id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public String getLastMessageTime() {
        return lastMessageTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
