/*
 * Content for template T3: text with a single Action. The base fields are fixed to T3, the
 * CONVERSATION response type and a bot From with empty ids.
 */
package future.chat.network.model;

import future.chat.network.schema.Content;
import future.chat.network.schema.From;
import future.chat.network.schema.ResponseType;

/** Template T3: text with one button. */
public class T3 extends Content {
    private final String text;
    private final Action action;

    /**
     * Decoded T3s come from Moshi's reflective adapter without this constructor running; the
     * Action field is read through Action's own adapter.
     */
    public T3(String text, Action action) {
        super(Template.T3.name(), ResponseType.CONVERSATION.name(), new From("", "", Role.BOT.name()), "");
        this.text = text;
        this.action = action;
    }

    public final String getText() {
        return text;
    }

    public final Action getAction() {
        return action;
    }
}
