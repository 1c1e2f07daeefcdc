/*
 * Carries one Direct Line message activity; all ten fields are final and set only through the
 * constructor in the order type, id, timestamp, localTimestamp, channelId, from, conversation,
 * text, inputHint, replyToId. MessageReceived holds a list of these as one page.
 */
package future.chat.network.schema;

import com.squareup.moshi.JsonClass;

/** A Direct Line message activity. */
@JsonClass(generateAdapter = true)
public class MessageActivity {
    private final String type;
    private final String id;
    /**
     * An ISO-8601 instant string; TimeFormatter.formatTime shows such a value as local "hh:mm a"
     * and returns it unchanged if it does not parse.
     */
    private final String timestamp;
    private final String localTimestamp;
    private final String channelId;
    /**
     * Sender and conversation are bare Id objects here, unlike BotActivity, whose sender is a From
     * with name and role.
     */
    private final Id from;
    private final Id conversation;
    private final String text;
    private final String inputHint;
    private final String replyToId;

    public MessageActivity(String type, String id, String timestamp, String localTimestamp, String channelId, Id from, Id conversation, String text, String inputHint, String replyToId) {
        this.type = type;
        this.id = id;
        this.timestamp = timestamp;
        this.localTimestamp = localTimestamp;
        this.channelId = channelId;
        this.from = from;
        this.conversation = conversation;
        this.text = text;
        this.inputHint = inputHint;
        this.replyToId = replyToId;
    }

    public final String getType() {
        return type;
    }

    public final String getId() {
        return id;
    }

    public final String getTimestamp() {
        return timestamp;
    }

    public final String getLocalTimestamp() {
        return localTimestamp;
    }

    public final String getChannelId() {
        return channelId;
    }

    public final Id getFrom() {
        return from;
    }

    public final Id getConversation() {
        return conversation;
    }

    public final String getText() {
        return text;
    }

    public final String getInputHint() {
        return inputHint;
    }

    public final String getReplyToId() {
        return replyToId;
    }
}
