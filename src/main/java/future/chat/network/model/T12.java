/*
 * Content for template T12: text followed by a list of buttons, with the base fields fixed to T12,
 * the CONVERSATION response type and a bot From with empty ids.
 */
package future.chat.network.model;

import com.squareup.moshi.JsonClass;
import future.chat.network.schema.Content;
import future.chat.network.schema.From;
import future.chat.network.schema.ResponseType;
import java.util.List;

/** Template T12: text with a list of action buttons. */
@JsonClass(generateAdapter = true)
public class T12 extends Content {
    private final String text;
    /**
     * Same field types as T4, but the template name differs, so TemplateFactory decodes the two as
     * different classes.
     */
    private final List<Action> actions;

    public T12(String text, List<Action> actions) {
        super(Template.T12.name(), ResponseType.CONVERSATION.name(), new From("", "", Role.BOT.name()), "");
        this.text = text;
        this.actions = actions;
    }

    public final String getText() {
        return text;
    }

    public final List<Action> getActions() {
        return actions;
    }
}
