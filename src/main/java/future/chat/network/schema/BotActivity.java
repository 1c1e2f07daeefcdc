/*
 * Holds one bot activity with final fields filled only through the constructor. The sender comes
 * as a From with name and role, the conversation as a bare Id, and the message content sits in the
 * attachments list.
 */
package future.chat.network.schema;

import com.squareup.moshi.JsonClass;
import java.util.List;

/** An activity of the bot; the message is the first attachment's content. */
@JsonClass(generateAdapter = true)
public class BotActivity {
    private final String type;
    private final String id;
    private final String timestamp;
    private final From from;
    private final Id conversation;
    /**
     * Stored as passed rather than copied, so this field and the caller's list are the same
     * object; it may be null or empty, so check before taking the first element.
     */
    private final List<Attachment> attachments;

    public BotActivity(String type, String id, String timestamp, From from, Id conversation, List<Attachment> attachments) {
        this.type = type;
        this.id = id;
        this.timestamp = timestamp;
        this.from = from;
        this.conversation = conversation;
        this.attachments = attachments;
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

    public final From getFrom() {
        return from;
    }

    public final Id getConversation() {
        return conversation;
    }

    public final List<Attachment> getAttachments() {
        return attachments;
    }
}
