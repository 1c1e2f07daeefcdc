/*
 * Content for template T9: one line of text, with the base fields fixed to T9, the CONVERSATION
 * response type and a bot From with empty ids.
 */
package future.chat.network.model;

import com.squareup.moshi.JsonClass;
import future.chat.network.schema.Content;
import future.chat.network.schema.From;
import future.chat.network.schema.ResponseType;

/** Template T9: an information line. */
@JsonClass(generateAdapter = true)
public class T9 extends Content {
    private final String text;

    public T9(String text) {
        super(Template.T9.name(), ResponseType.CONVERSATION.name(), new From("", "", Role.BOT.name()), "");
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
